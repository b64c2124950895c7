/*
 * Plain mutable holder for one desktop export request: an XML location, a source file path and
 * type, and a target location and type, each kept as a String.
 */
package com.prilenex.lassen.txs.model;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

/**
 * Desktop txs- helper class to abstract the desktop txs logic
 */
public class DesktopTxsExportOption {

  /**
   * Every field starts as an empty string, so getters return "" rather than null until a setter
   * stores something else.
   */
  private String xMLLocation    = "";
  private String sourceFilePath = "";
  private String sourceFileType = "";

  private String targetFileLocation = "";
  private String targetFileType       = "";


  public String getXMLLocation() {
    return xMLLocation;
  }

  public void setXMLLocation(String xMLLocation) {
    this.xMLLocation = xMLLocation;
  }

  public String getSourceFilePath() {
    return sourceFilePath;
  }

  public void setSourceFilePath(String sourceFilePath) {
    this.sourceFilePath = sourceFilePath;
  }

  public String getSourceFileType() {
    return sourceFileType;
  }

  public void setSourceFileType(String sourceFileType) {
    this.sourceFileType = sourceFileType;
  }

  public String getTargetFileLocation() {
    return targetFileLocation;
  }

  public void setTargetFileLocation(String targetFileLocation) {
    this.targetFileLocation = targetFileLocation;
  }

  public String getTargetFileType() {
    return targetFileType;
  }

  public void setTargetFileType(String targetFileType) {
    this.targetFileType = targetFileType;
  }

  /**
   * Multi-line output labels each of the five fields by its field name, one per line.
   */
  public String toString() {
    return new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE)
      .append("xMLLocation", xMLLocation)
      .append("sourceFilePath", sourceFilePath)
      .append("sourceFileType", sourceFileType)
      .append("targetFileLocation", targetFileLocation)
      .append("targetFileType", targetFileType)
      .toString();
  }

}
