/*
 * Mirrors the ap:PdfExportOptions element for XStream. Nearly every field is an XML attribute, and
 * they fall into four groups: export behaviour flags, document info strings, page size and layout,
 * and security and permission settings. Each field uses a boxed or String type, so an attribute
 * missing from the XML leaves null, and a null field is left out when written. Code that unboxes a
 * Boolean, Long or Float getter must check for null first. The accessors do no validation or
 * cross-checking, so a custom size alongside IsPageStandard true, or permission flags without
 * UseSecurity, are stored exactly as given.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

@XStreamAlias("ap:PdfExportOptions")
public class PdfExportOptions extends BaseMapObject {

  /**
   * Both export behaviour flags stay null unless their attribute is present in the XML or a setter
   * is called.
   */
  @XStreamAlias("OpenPdfAfterExport") @XStreamAsAttribute
  private Boolean openPdfAfterExport;

  @XStreamAlias("PreserveCompatibility") @XStreamAsAttribute
  private Boolean preserveCompatibility;

  /**
   * Title through Producer are free strings copied to and from attributes of the same names, with
   * no length or character checks.
   */
  @XStreamAlias("Title") @XStreamAsAttribute
  private String title;

  @XStreamAlias("Subject") @XStreamAsAttribute
  private String subject;

  @XStreamAlias("Author") @XStreamAsAttribute
  private String author;

  @XStreamAlias("Keyword") @XStreamAsAttribute
  private String keyword;

  @XStreamAlias("Creator") @XStreamAsAttribute
  private String creator;

  @XStreamAlias("Producer") @XStreamAsAttribute
  private String producer;

  /**
   * Kept as text rather than a number, so any version label read from XML is written back
   * unchanged.
   */
  @XStreamAlias("PdfVersion") @XStreamAsAttribute
  private String pdfVersion;

  /**
   * Parsed as a Long, so attribute text that is not a whole number makes XStream's conversion fail
   * while reading.
   */
  @XStreamAlias("StandardPageType") @XStreamAsAttribute
  private Long standardPageType;

  /**
   * The annotation order differs from the fields above but has no effect, and this is still the
   * IsPageStandard attribute.
   */
  @XStreamAsAttribute @XStreamAlias("IsPageStandard")
  private Boolean isPageStandard;

  /**
   * Custom width, height and margin are Floats parsed from attribute text. Their unit is carried
   * separately as the PdfUnits string, and nothing here converts between units.
   */
  @XStreamAsAttribute @XStreamAlias("CustomWidth")
  private Float customWidth;

  @XStreamAsAttribute @XStreamAlias("CustomHeight")
  private Float customHeight;

  @XStreamAsAttribute @XStreamAlias("PdfUnits")
  private String pdfUnits;

  @XStreamAsAttribute @XStreamAlias("Margin")
  private Float margin;

  /**
   * Resolution is stored as text, not as a number.
   */
  @XStreamAsAttribute @XStreamAlias("PdfResolution")
  private String pdfResolution;

  /**
   * Unlike its neighbours this field has no XStreamAsAttribute, so it is written and read as a
   * Scaling child element holding a whole number.
   */
  @XStreamAlias("Scaling")
  private Long scaling;

  /**
   * Pages per sheet and page order are strings, so any value in the XML is accepted.
   */
  @XStreamAlias("PdfPagePerSheet") @XStreamAsAttribute
  private String pdfPagePerSheet;

  @XStreamAlias("PdfPageOrder") @XStreamAsAttribute
  private String pdfPageOrder;

  /**
   * The security settings from here on are stored independently, so setting UseSecurity neither
   * clears nor requires the password or permission fields.
   */
  @XStreamAlias("UseSecurity") @XStreamAsAttribute
  private Boolean useSecurity;

  @XStreamAlias("PasswordRequiredOpenDocument") @XStreamAsAttribute
  private Boolean passwordRequiredOpenDocument;

  @XStreamAlias("PasswordRequiredChangePermissions") @XStreamAsAttribute
  private Boolean passwordRequiredChangePermissions;

  @XStreamAlias("PasswordOpenDocument") @XStreamAsAttribute
  private String passwordOpenDocument;

  @XStreamAlias("PasswordChangePermissions") @XStreamAsAttribute
  private String passwordChangePermissions;

  /**
   * The encryption level is kept as text, not as a number or enum.
   */
  @XStreamAlias("PdfEncryptionLevel") @XStreamAsAttribute
  private String pdfEncryptionLevel;

  /**
   * Each Allow flag is a separate Boolean attribute. Null, true and false are three distinct
   * states, and none is derived from another flag or from UseSecurity.
   */
  @XStreamAlias("AllowPrinting") @XStreamAsAttribute
  private Boolean allowPrinting;

  /**
   * The attribute name AllowingChangingDocument is matched literally, so the XML must spell it
   * this way to fill this field.
   */
  @XStreamAlias("AllowingChangingDocument") @XStreamAsAttribute
  private Boolean allowingChangingDocument;

  @XStreamAlias("AllowContentCopying") @XStreamAsAttribute
  private Boolean allowContentCopying;

  @XStreamAlias("AllowChangingComments") @XStreamAsAttribute
  private Boolean allowChangingComments;

  @XStreamAlias("AllowContentAccess") @XStreamAsAttribute
  private Boolean allowContentAccess;

  @XStreamAlias("AllowContentCopyingAndExtraction") @XStreamAsAttribute
  private Boolean allowContentCopyingAndExtraction;

  /**
   * The changes-allowed and printing choices are stored as strings alongside the Allow flags, with
   * no check that the two agree.
   */
  @XStreamAlias("PdfChangesAllowed") @XStreamAsAttribute
  private String pdfChangesAllowed;

  @XStreamAlias("PdfPrintingDocument") @XStreamAsAttribute
  private String pdfPrintingDocument;

  /**
   * Returns null when the attribute was absent, so unboxing the result straight into a boolean
   * throws NullPointerException.
   */
  public Boolean getOpenPdfAfterExport() {
    return openPdfAfterExport;
  }

  public void setOpenPdfAfterExport(Boolean openPdfAfterExport) {
    this.openPdfAfterExport = openPdfAfterExport;
  }

  public Boolean getPreserveCompatibility() {
    return preserveCompatibility;
  }

  public void setPreserveCompatibility(Boolean preserveCompatibility) {
    this.preserveCompatibility = preserveCompatibility;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getSubject() {
    return subject;
  }

  public void setSubject(String subject) {
    this.subject = subject;
  }

  public String getAuthor() {
    return author;
  }

  public void setAuthor(String author) {
    this.author = author;
  }

  public String getKeyword() {
    return keyword;
  }

  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  public String getCreator() {
    return creator;
  }

  public void setCreator(String creator) {
    this.creator = creator;
  }

  public String getProducer() {
    return producer;
  }

  public void setProducer(String producer) {
    this.producer = producer;
  }

  public String getPdfVersion() {
    return pdfVersion;
  }

  public void setPdfVersion(String pdfVersion) {
    this.pdfVersion = pdfVersion;
  }

  /**
   * May be null, so a caller needing a primitive long must test for null first.
   */
  public Long getStandardPageType() {
    return standardPageType;
  }

  public void setStandardPageType(Long standardPageType) {
    this.standardPageType = standardPageType;
  }

  public Boolean getIsPageStandard() {
    return isPageStandard;
  }

  public void setIsPageStandard(Boolean isPageStandard) {
    this.isPageStandard = isPageStandard;
  }

  public Float getCustomWidth() {
    return customWidth;
  }

  public void setCustomWidth(Float customWidth) {
    this.customWidth = customWidth;
  }

  public Float getCustomHeight() {
    return customHeight;
  }

  public void setCustomHeight(Float customHeight) {
    this.customHeight = customHeight;
  }

  public String getPdfUnits() {
    return pdfUnits;
  }

  public void setPdfUnits(String pdfUnits) {
    this.pdfUnits = pdfUnits;
  }

  public Float getMargin() {
    return margin;
  }

  public void setMargin(Float margin) {
    this.margin = margin;
  }

  public String getPdfResolution() {
    return pdfResolution;
  }

  public void setPdfResolution(String pdfResolution) {
    this.pdfResolution = pdfResolution;
  }

  /**
   * Returns the Scaling child element's value, or null if that element was absent.
   */
  public Long getScaling() {
    return scaling;
  }

  public void setScaling(Long scaling) {
    this.scaling = scaling;
  }

  public String getPdfPagePerSheet() {
    return pdfPagePerSheet;
  }

  public void setPdfPagePerSheet(String pdfPagePerSheet) {
    this.pdfPagePerSheet = pdfPagePerSheet;
  }

  public String getPdfPageOrder() {
    return pdfPageOrder;
  }

  public void setPdfPageOrder(String pdfPageOrder) {
    this.pdfPageOrder = pdfPageOrder;
  }

  public Boolean getUseSecurity() {
    return useSecurity;
  }

  public void setUseSecurity(Boolean useSecurity) {
    this.useSecurity = useSecurity;
  }

  public Boolean getPasswordRequiredOpenDocument() {
    return passwordRequiredOpenDocument;
  }

  public void setPasswordRequiredOpenDocument(Boolean passwordRequiredOpenDocument) {
    this.passwordRequiredOpenDocument = passwordRequiredOpenDocument;
  }

  public Boolean getPasswordRequiredChangePermissions() {
    return passwordRequiredChangePermissions;
  }

  public void setPasswordRequiredChangePermissions(Boolean passwordRequiredChangePermissions) {
    this.passwordRequiredChangePermissions = passwordRequiredChangePermissions;
  }

  public String getPasswordOpenDocument() {
    return passwordOpenDocument;
  }

  public void setPasswordOpenDocument(String passwordOpenDocument) {
    this.passwordOpenDocument = passwordOpenDocument;
  }

  public String getPasswordChangePermissions() {
    return passwordChangePermissions;
  }

  public void setPasswordChangePermissions(String passwordChangePermissions) {
    this.passwordChangePermissions = passwordChangePermissions;
  }

  public String getPdfEncryptionLevel() {
    return pdfEncryptionLevel;
  }

  public void setPdfEncryptionLevel(String pdfEncryptionLevel) {
    this.pdfEncryptionLevel = pdfEncryptionLevel;
  }

  public Boolean getAllowPrinting() {
    return allowPrinting;
  }

  public void setAllowPrinting(Boolean allowPrinting) {
    this.allowPrinting = allowPrinting;
  }

  public Boolean getAllowingChangingDocument() {
    return allowingChangingDocument;
  }

  public void setAllowingChangingDocument(Boolean allowingChangingDocument) {
    this.allowingChangingDocument = allowingChangingDocument;
  }

  public Boolean getAllowContentCopying() {
    return allowContentCopying;
  }

  public void setAllowContentCopying(Boolean allowContentCopying) {
    this.allowContentCopying = allowContentCopying;
  }

  public Boolean getAllowChangingComments() {
    return allowChangingComments;
  }

  public void setAllowChangingComments(Boolean allowChangingComments) {
    this.allowChangingComments = allowChangingComments;
  }

  public Boolean getAllowContentAccess() {
    return allowContentAccess;
  }

  public void setAllowContentAccess(Boolean allowContentAccess) {
    this.allowContentAccess = allowContentAccess;
  }

  public Boolean getAllowContentCopyingAndExtraction() {
    return allowContentCopyingAndExtraction;
  }

  public void setAllowContentCopyingAndExtraction(Boolean allowContentCopyingAndExtraction) {
    this.allowContentCopyingAndExtraction = allowContentCopyingAndExtraction;
  }

  public String getPdfChangesAllowed() {
    return pdfChangesAllowed;
  }

  public void setPdfChangesAllowed(String pdfChangesAllowed) {
    this.pdfChangesAllowed = pdfChangesAllowed;
  }

  public String getPdfPrintingDocument() {
    return pdfPrintingDocument;
  }

  public void setPdfPrintingDocument(String pdfPrintingDocument) {
    this.pdfPrintingDocument = pdfPrintingDocument;
  }
}
