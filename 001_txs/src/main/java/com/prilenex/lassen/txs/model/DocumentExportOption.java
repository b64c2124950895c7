/*
 * Persists one set of document export settings as a JPA entity, adding to what MasterOption holds:
 * heading numbering and indent depth, which task fields and content kinds to include, reference
 * prefixes, map graphic settings, header and footer text, and style names for the central topic,
 * notes and nine heading levels. Every field has a default, so a new instance is usable before any
 * setter runs. getStyleForHeading turns a level number into a style name, getStyleIdForHeading
 * passes that name through StringUtil.getIdFromName, and getStyleMap flattens styles, ids, header
 * font flags and per-level number formats into one String-to-String map.
 */
package com.prilenex.lassen.txs.model;

import com.prilenex.lassen.txs.util.StringUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.hibernate.annotations.Type;

/**
 * getHeaderFont, isHeaderBold and isHeaderItalic, used by getStyleMap, are not declared here and
 * so come from MasterOption or above.
 */
@Entity
@Table(name = "document_export_option")
public class DocumentExportOption extends MasterOption implements Serializable {

  // comma-separated list of numbering formats, one per heading level
  @Column(name = "number_scheme")
  private String  numberScheme = "decimal";

  /**
   * Headings at levels 1 up to and including this value get a style reference id in getStyleMap;
   * deeper levels get an empty string there.
   */
  @Column(name = "number_until")
  private Integer numberUntil  = 3;

  /**
   * Default depth of 3, like numberUntil; apart from toString and its accessors nothing in this
   * class reads it.
   */
  @Column(name = "indent_until")
  private Integer indentUntil  = 3;

  /**
   * Hibernate's yes_no type stores this and each boolean below as a 'Y' or 'N' character column
   * rather than a numeric one.
   */
  @Column(name = "task_start")
  @Type(type = "yes_no")
  private boolean taskStart = true;

  @Column(name = "task_due")
  @Type(type = "yes_no")
  private boolean taskDue = true;

  @Column(name = "task_duration")
  @Type(type = "yes_no")
  private boolean taskDuration = true;

  @Column(name = "task_priority")
  @Type(type = "yes_no")
  private boolean taskPriority = true;

  @Column(name = "task_Resources")
  @Type(type = "yes_no")
  private boolean taskResources = true;

  @Column(name = "task_complete")
  @Type(type = "yes_no")
  private boolean taskComplete = true;

  @Column(name = "export_icons")
  @Type(type = "yes_no")
  private boolean exportIcons = true;

  @Column(name = "export_notes")
  @Type(type = "yes_no")
  private boolean exportNotes = true;

  @Column(name = "export_callouts")
  @Type(type = "yes_no")
  private boolean exportCallouts = true;

  @Column(name = "export_comments")
  @Type(type = "yes_no")
  private boolean exportComments = true;

  @Column(name = "export_markers")
  @Type(type = "yes_no")
  private boolean exportMarkers = true;

  @Column(name = "export_overview")
  @Type(type = "yes_no")
  private boolean exportOverview = true;

  @Column(name = "insert_toc")
  @Type(type = "yes_no")
  private boolean insertToc = true;

  /**
   * skipEmpty and exportSpreadsheet are the only flags here that default to false; every other
   * boolean starts true.
   */
  @Column(name = "skip_empty")
  @Type(type = "yes_no")
  private boolean skipEmpty = false;

  @Column(name = "export_spreadsheet")
  @Type(type = "yes_no")
  private boolean exportSpreadsheet = false;

  @Column(name = "export_links")
  @Type(type = "yes_no")
  private boolean exportLinks = true;

  /**
   * Like the docs and attachments prefixes below, this is a plain string column whose setter
   * stores any value unchanged.
   */
  @Column(name = "export_links_prefix")
  private String  exportLinksPrefix = "See also";

  @Column(name = "export_links_relname")
  @Type(type = "yes_no")
  private boolean exportLinksRelname = true;

  @Column(name = "export_docs")
  @Type(type = "yes_no")
  private boolean exportDocs = true;

  @Column(name = "export_docs_prefix")
  private String  exportDocsPrefix = "See document";
  
  @Column(name = "export_attachments")
  @Type(type = "yes_no")
  private boolean exportAttachments = true;
  
  @Column(name = "export_attachments_prefix")
  private String  exportAttachmentsPrefix = "See attachment";

  /**
   * Free text with default "As shown"; nothing in this class checks it against a fixed set of
   * values.
   */
  @Column(name = "map_graphic_level")
  private String  mapGraphicLevel = "As shown";
  
  /**
   * A primitive int, so unlike numberUntil and indentUntil it can never be null.
   */
  @Column(name = "map_graphic_width")
  private int mapGraphicWidth = 1280;

  /**
   * Header and footer text default to empty strings rather than null.
   */
  @Column(name = "header_text")
  private String  headerText = "";

  @Column(name = "footer_text")
  private String  footerText = "";

  /**
   * getStyleForHeading(0) returns this name, and getStyleMap exposes it as styleCentral and
   * styleCentralId.
   */
  @Column(name = "style_central")
  private String  styleCentral = "MMTitle";

  /**
   * Not tied to a heading level; getStyleMap exposes it as styleNotes and styleNotesId.
   */
  @Column(name = "style_notes")
  private String  styleNotes = "MMNotes";

  /**
   * styleLevel1 to styleLevel9 back heading levels 1 to 9 in getStyleForHeading; defaults are
   * MMTopic followed by the level number.
   */
  @Column(name = "style_level1")
  private String  styleLevel1 = "MMTopic1";

  @Column(name = "style_level2")
  private String  styleLevel2 = "MMTopic2";

  @Column(name = "style_level3")
  private String  styleLevel3 = "MMTopic3";

  @Column(name = "style_level4")
  private String  styleLevel4 = "MMTopic4";

  @Column(name = "style_level5")
  private String  styleLevel5 = "MMTopic5";

  @Column(name = "style_level6")
  private String  styleLevel6 = "MMTopic6";

  @Column(name = "style_level7")
  private String  styleLevel7 = "MMTopic7";

  @Column(name = "style_level8")
  private String  styleLevel8 = "MMTopic8";

  @Column(name = "style_level9")
  private String  styleLevel9 = "MMTopic9";


  /**
   * Builds a multi-line listing through ToStringBuilder, one name and value per line; only fields
   * declared in this class are appended.
   */
  public String toString() {
    return new ToStringBuilder( this, ToStringStyle.MULTI_LINE_STYLE)
      .append( "numberScheme", numberScheme)
      .append( "numberUntil", numberUntil)
      .append( "indentUntil", indentUntil)
      .append( "taskStart", taskStart)
      .append( "taskDue", taskDue)
      .append( "taskDuration", taskDuration)
      .append( "taskPriority", taskPriority)
      .append( "taskResources", taskResources)
      .append( "taskComplete", taskComplete)
      .append( "exportIcons", exportIcons)
      .append( "exportCallouts", exportCallouts)
      .append( "exportMarkers", exportMarkers)
      .append( "insertToc", insertToc)
      .append( "skipEmpty", skipEmpty)
      .append( "exportSpreadsheet", exportSpreadsheet)
      .append( "exportLinks", exportLinks)
      .append( "exportLinksPrefix", exportLinksPrefix)
      .append( "exportLinksRelname", exportLinksRelname)
      .append( "exportDocs", exportDocs)
      .append( "exportDocsPrefix", exportDocsPrefix)
      .append( "exportAttachments", exportAttachments)
      .append( "exportAttachmentsPrefix", exportAttachmentsPrefix)
      .append( "mapGraphicLevel", mapGraphicLevel)
      .append( "mapgraphicWidth", mapGraphicWidth)
      .append( "headerText", headerText)
      .append( "footerText", footerText)
      .append( "styleCentral", styleCentral)
      .append( "styleNotes", styleNotes)
      .append( "styleLevel1", styleLevel1)
      .append( "styleLevel2", styleLevel2)
      .append( "styleLevel3", styleLevel3)
      .append( "styleLevel4", styleLevel4)
      .append( "styleLevel5", styleLevel5)
      .append( "styleLevel6", styleLevel6)
      .append( "styleLevel7", styleLevel7)
      .append( "styleLevel8", styleLevel8)
      .append( "styleLevel9", styleLevel9)
      .toString();
  }

  public String getNumberScheme() {
    return numberScheme;
  }

  public void setNumberScheme(String numberScheme) {
    this.numberScheme = numberScheme;
  }

  public Integer getNumberUntil() {
    return numberUntil;
  }

  /**
   * Keep this non-null: getStyleMap unboxes it when comparing it with each heading level.
   */
  public void setNumberUntil(Integer numberUntil) {
    this.numberUntil = numberUntil;
  }

  public Integer getIndentUntil() {
    return indentUntil;
  }

  public void setIndentUntil(Integer indentUntil) {
    this.indentUntil = indentUntil;
  }

  public boolean isTaskStart() {
    return taskStart;
  }

  public void setTaskStart(boolean taskStart) {
    this.taskStart = taskStart;
  }

  public boolean isTaskDue() {
    return taskDue;
  }

  public void setTaskDue(boolean taskDue) {
    this.taskDue = taskDue;
  }

  public boolean isTaskDuration() {
    return taskDuration;
  }

  public void setTaskDuration(boolean taskDuration) {
    this.taskDuration = taskDuration;
  }

  public boolean isTaskPriority() {
    return taskPriority;
  }

  public void setTaskPriority(boolean taskPriority) {
    this.taskPriority = taskPriority;
  }

  public boolean isTaskResources() {
    return taskResources;
  }

  public void setTaskResources(boolean taskResources) {
    this.taskResources = taskResources;
  }

  public boolean isTaskComplete() {
    return taskComplete;
  }

  public void setTaskComplete(boolean taskComplete) {
    this.taskComplete = taskComplete;
  }

  public boolean isExportIcons() {
    return exportIcons;
  }

  public void setExportIcons(boolean exportIcons) {
    this.exportIcons = exportIcons;
  }

  public boolean isExportNotes() {
    return exportNotes;
  }

  public void setExportNotes(boolean exportNotes) {
    this.exportNotes = exportNotes;
  }

  public boolean isExportComments() {
    return exportComments;
  }

  public void setExportComments(boolean exportComments) {
    this.exportComments = exportComments;
  }

  public boolean isExportCallouts() {
    return exportCallouts;
  }

  public void setExportCallouts(boolean exportCallouts) {
    this.exportCallouts = exportCallouts;
  }

  public boolean isExportMarkers() {
    return exportMarkers;
  }

  public void setExportMarkers(boolean exportMarkers) {
    this.exportMarkers = exportMarkers;
  }

  public boolean isExportOverview() { return exportOverview; }

  public void setExportOverview(boolean exportOverview) { this.exportOverview = exportOverview; }

  public boolean isInsertToc() {
    return insertToc;
  }

  public void setInsertToc(boolean insertToc) {
    this.insertToc = insertToc;
  }

  public boolean isSkipEmpty() {
    return skipEmpty;
  }

  public void setSkipEmpty(boolean skipEmpty) {
    this.skipEmpty = skipEmpty;
  }

  public boolean isExportSpreadsheet() {
    return exportSpreadsheet;
  }

  public void setExportSpreadsheet(boolean exportSpreadsheet) {
    this.exportSpreadsheet = exportSpreadsheet;
  }

  public boolean isExportLinks() {
    return exportLinks;
  }

  public void setExportLinks(boolean exportLinks) {
    this.exportLinks = exportLinks;
  }

  public String getExportLinksPrefix() {
    return exportLinksPrefix;
  }

  public void setExportLinksPrefix(String exportLinksPrefix) {
    this.exportLinksPrefix = exportLinksPrefix;
  }

  public boolean isExportLinksRelname() {
    return exportLinksRelname;
  }

  public void setExportLinksRelname(boolean exportLinksRelname) {
    this.exportLinksRelname = exportLinksRelname;
  }

  public boolean isExportDocs() {
    return exportDocs;
  }

  public void setExportDocs(boolean exportDocs) {
    this.exportDocs = exportDocs;
  }

  public String getExportDocsPrefix() {
    return exportDocsPrefix;
  }

  public void setExportDocsPrefix(String exportDocsPrefix) {
    this.exportDocsPrefix = exportDocsPrefix;
  }

  public boolean isExportAttachments() { return exportAttachments; }

  public void setExportAttachments(boolean exportAttachments) { this.exportAttachments = exportAttachments; }

  public String getExportAttachmentsPrefix() { return exportAttachmentsPrefix; }

  public void setExportAttachmentsPrefix(String exportAttachmentsPrefix) { this.exportAttachmentsPrefix = exportAttachmentsPrefix; }


  public String getMapGraphicLevel() {
    return mapGraphicLevel;
  }

  public void setMapGraphicLevel(String mapGraphicLevel) {
    this.mapGraphicLevel = mapGraphicLevel;
  }

  public int getMapGraphicWidth() {
    return mapGraphicWidth;
  }

  public void setMapGraphicWidth(int mapGraphicWidth) {
    this.mapGraphicWidth = mapGraphicWidth;
  }

  public String getHeaderText() {
    return headerText;
  }

  public void setHeaderText(String headerText) {
    this.headerText = headerText;
  }

  public String getFooterText() {
    return footerText;
  }

  public void setFooterText(String footerText) {
    this.footerText = footerText;
  }

  public String getStyleCentral() {
    return styleCentral;
  }

  public void setStyleCentral(String styleCentral) {
    this.styleCentral = styleCentral;
  }

  public String getStyleNotes() {
    return styleNotes;
  }

  public void setStyleNotes(String styleNotes) {
    this.styleNotes = styleNotes;
  }

  public String getStyleLevel1() {
    return styleLevel1;
  }

  public void setStyleLevel1(String styleLevel1) {
    this.styleLevel1 = styleLevel1;
  }

  public String getStyleLevel2() {
    return styleLevel2;
  }

  public void setStyleLevel2(String styleLevel2) {
    this.styleLevel2 = styleLevel2;
  }

  public String getStyleLevel3() {
    return styleLevel3;
  }

  public void setStyleLevel3(String styleLevel3) {
    this.styleLevel3 = styleLevel3;
  }

  public String getStyleLevel4() {
    return styleLevel4;
  }

  public void setStyleLevel4(String styleLevel4) {
    this.styleLevel4 = styleLevel4;
  }

  public String getStyleLevel5() {
    return styleLevel5;
  }

  public void setStyleLevel5(String styleLevel5) {
    this.styleLevel5 = styleLevel5;
  }

  public String getStyleLevel6() {
    return styleLevel6;
  }

  public void setStyleLevel6(String styleLevel6) {
    this.styleLevel6 = styleLevel6;
  }

  public String getStyleLevel7() {
    return styleLevel7;
  }

  public void setStyleLevel7(String styleLevel7) {
    this.styleLevel7 = styleLevel7;
  }

  public String getStyleLevel8() {
    return styleLevel8;
  }

  public void setStyleLevel8(String styleLevel8) {
    this.styleLevel8 = styleLevel8;
  }

  public String getStyleLevel9() {
    return styleLevel9;
  }

  public void setStyleLevel9(String styleLevel9) {
    this.styleLevel9 = styleLevel9;
  }

  /**
   * Maps a level to its style name: 0 gives styleCentral and 1 to 9 give styleLevel1 to
   * styleLevel9; with defaults, level 4 yields "MMTopic4".
   */
  public String getStyleForHeading( int level) {
    // Levels outside 0 to 9, such as -1 or 10, match no case and return this empty string, since
    // the switch has no default branch.
    String name = "";
    switch ( level) {
      case 0: name = getStyleCentral(); break;
      case 1: name = getStyleLevel1(); break;
      case 2: name = getStyleLevel2(); break;
      case 3: name = getStyleLevel3(); break;
      case 4: name = getStyleLevel4(); break;
      case 5: name = getStyleLevel5(); break;
      case 6: name = getStyleLevel6(); break;
      case 7: name = getStyleLevel7(); break;
      case 8: name = getStyleLevel8(); break;
      case 9: name = getStyleLevel9(); break;
    }
    return name;
  }
  
  /**
   * Follows the same level rules as getStyleForHeading, so an out-of-range level hands the empty
   * string to StringUtil.getIdFromName.
   */
  public String getStyleIdForHeading( int level) {
    return StringUtil.getIdFromName( getStyleForHeading( level));
  }

  /**
   * Builds a fresh HashMap on each call, so callers may change the result without affecting this
   * object; booleans are rendered as "1" or "0" because every value is a String.
   */
  public Map<String,String> getStyleMap() {
    Map<String,String> map = new HashMap<String, String>();
    map.put("styleCentral", this.getStyleCentral());
    // Each style name is paired with an Id key holding StringUtil.getIdFromName of that same name.
    map.put("styleCentralId", StringUtil.getIdFromName(this.getStyleCentral()));
    map.put("styleNotes", this.getStyleNotes());
    map.put("styleNotesId", StringUtil.getIdFromName(this.getStyleNotes()));

    map.put("headerFont", this.getHeaderFont());
    // The inherited header bold and italic flags are written as "1" for true and "0" for false.
    map.put("headerBold", this.isHeaderBold() ? "1" : "0");
    map.put("headerItalic", this.isHeaderItalic() ? "1" : "0");

    // Covers heading levels 1 to 9 only; level 0, the central topic, is stored above under
    // styleCentral.
    for (int i = 1; i < 10; i++) {
      map.put("mmStyle" + i, getStyleForHeading(i));
      map.put("mmStyle" + i + "Id", StringUtil.getIdFromName(getStyleForHeading(i)));
      // With the default numberUntil of 3, mmStyleRef1Id to mmStyleRef3Id hold the ids of MMTopic1
      // to MMTopic3 and mmStyleRef4Id to mmStyleRef9Id are empty; a value of 0 leaves every
      // reference empty.
      String styleRef = (i <= this.getNumberUntil()) ? StringUtil.getIdFromName(getStyleForHeading(i)) : "";
      map.put("mmStyleRef" + i + "Id", styleRef);
    }

    // When the scheme is empty, no format1 to format9 keys are added at all, so readers of the map
    // must allow them to be absent.
    if (!StringUtil.isEmpty(this.getNumberScheme())) {
      // split drops trailing empty entries and keeps spaces, so "decimal,," yields a single format
      // and "decimal, upperLetter" yields " upperLetter" with its leading space.
      String[] schemes = this.getNumberScheme().split(",");
      int length = schemes.length;
      // levels beyond the listed formats reuse the last one
      for (int i = 0; i < 9; i++) {
        // Example: "decimal,lowerLetter" has length 2, so i=0 and i=1 use their own entries and
        // i=2 to 8 use index 1, giving format1=decimal and format2 to format9=lowerLetter; the
        // default "decimal" fills all nine with decimal.
        int index = (i < length) ? i : (length - 1);
        // Keys are 1-based, so loop index 0 writes format1 and index 8 writes format9.
        map.put("format" + (i + 1), schemes[index]);
      }
    }


    return map;
  }
}
