/*
 * Maps a note's XHTML data for XStream: a plain-text preview attribute plus the HTML body, which
 * may arrive under either of two element names.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.prilenex.lassen.txs.model.converters.xstream.HtmlConverter;
import com.prilenex.lassen.txs.model.html.HtmlNode;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamConverter;

@XStreamAlias("ap:NotesXhtmlData")
public class Note extends BasicMapData {
  @XStreamAlias("PreviewPlainText") @XStreamAsAttribute
  private String previewPlainText;
  /**
   * Filled from an html element, and both HTML fields go through HtmlConverter instead of
   * XStream's default field mapping.
   */
  @XStreamAlias("html")
  @XStreamConverter(HtmlConverter.class)
  private HtmlNode htmlNew;
  @XStreamAlias("xhtml:html")
  @XStreamConverter(HtmlConverter.class)
  private HtmlNode htmlOld;

  public String getPreviewPlainText() {
    return previewPlainText;
  }

  public void setPreviewPlainText(String previewPlainText) {
    this.previewPlainText = previewPlainText;
  }

  public HtmlNode getHtmlNew() {
    return htmlNew;
  }

  public void setHtmlNew(HtmlNode htmlNew) {
    this.htmlNew = htmlNew;
  }

  public HtmlNode getHtmlOld() {
    return htmlOld;
  }

  public void setHtmlOld(HtmlNode htmlOld) {
    this.htmlOld = htmlOld;
  }

  /**
   * Prefers htmlNew and falls back to htmlOld, so with only xhtml:html read it returns that, and
   * once htmlNew is set that value wins.
   */
  public HtmlNode getHtml() {
    return htmlNew != null ? htmlNew : htmlOld;
  }

  /**
   * Writes only htmlNew and leaves htmlOld untouched, so setHtml(null) makes getHtml return
   * htmlOld again if one was read.
   */
  public void setHtml(HtmlNode htmlNew) {
    this.htmlNew = htmlNew;
  }
}
