package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * Table payload written as an ap:TableBusinessData element. Every field is nullable and starts
 * null, and XStream leaves null fields out of the XML, so an unset attribute or list is absent
 * rather than written empty.
 */
@XStreamAlias("ap:TableBusinessData")
public class TableBusinessData extends BasicMapData {
  /**
   * Implicit list: each Column is written as a repeated ap:Column element directly inside this
   * one, with no wrapping element. When no such elements are read the field stays null, so callers
   * must check for null before iterating. Every implicit list below behaves the same way.
   */
  @XStreamImplicit(itemFieldName = "ap:Column")
  private List<Column> columns;

  @XStreamImplicit(itemFieldName = "ap:Row")
  private List<Row> rows;

  @XStreamImplicit(itemFieldName = "ap:CellFontRange")
  private List<CellFontRange> cellFontRange;

  @XStreamImplicit(itemFieldName = "ap:CellDataFormatRange")
  private List<CellDataFormatRange> cellDataFormatRange;

  @XStreamImplicit(itemFieldName = "ap:CellTextAlignmentRange")
  private List<CellTextAlignmentRange> cellTextAlignmentRange;

  @XStreamImplicit(itemFieldName = "ap:CellFillColorRange")
  private List<CellFillColorRange> cellFillColorRanges;

  @XStreamImplicit(itemFieldName = "ap:CellBorderRange")
  private List<CellBorderRange> cellBorderRange;

  /**
   * A single nested element, unlike the repeated range lists above.
   */
  @XStreamAlias("ap:ChartDataRange")
  private CellRange chartDataRange;

  /**
   * Kept independently of the rows and columns lists; nothing here makes this count match their
   * sizes.
   */
  @XStreamAlias("NumberOfRows")
  @XStreamAsAttribute
  private Integer numberOfRows;

  @XStreamAlias("NumberOfColumns")
  @XStreamAsAttribute
  private Integer numberOfColumns;

  /**
   * Boxed so that null can mean the attribute was absent, as opposed to an explicit false.
   */
  @XStreamAlias("SortRow")
  @XStreamAsAttribute
  private Boolean sortRow;

  @XStreamAlias("SortColumn")
  @XStreamAsAttribute
  private Boolean sortColumn;

  @XStreamAlias("EnableRowHeader")
  @XStreamAsAttribute
  private Boolean enableRowHeader;

  @XStreamAlias("EnableColumnHeader")
  @XStreamAsAttribute
  private Boolean enableColumnHeader;

  @XStreamAlias("IsTableChartView")
  @XStreamAsAttribute
  private Boolean tableChartView;

  @XStreamAlias("ChartXAxisLabelsRangeAutoGenerate")
  @XStreamAsAttribute
  private Boolean chartXAxisLabelsRangeAutoGenerate;

  /**
   * @return the columns
   */
  public List<Column> getColumns() {
    return columns;
  }

  /**
   * @param columns the columns to set
   */
  public void setColumns(final List<Column> columns) {
    // Stores the caller's list itself, and getColumns returns that same reference, so later
    // changes to the list show up in this object. All list setters and getters here behave the
    // same way.
    this.columns = columns;
  }

  /**
   * @return the rows
   */
  public List<Row> getRows() {
    return rows;
  }

  /**
   * @param rows the rows to set
   */
  public void setRows(final List<Row> rows) {
    this.rows = rows;
  }

  /**
   * @return the numberOfRows
   */
  public Integer getNumberOfRows() {
    return numberOfRows;
  }

  /**
   * @param numberOfRows the numberOfRows to set
   */
  public void setNumberOfRows(final Integer numberOfRows) {
    this.numberOfRows = numberOfRows;
  }

  /**
   * @return the numberOfColumns
   */
  public Integer getNumberOfColumns() {
    return numberOfColumns;
  }

  /**
   * @param numberOfColumns the numberOfColumns to set
   */
  public void setNumberOfColumns(final Integer numberOfColumns) {
    this.numberOfColumns = numberOfColumns;
  }

  /**
   * @return the sortRow
   */
  public Boolean getSortRow() {
    return sortRow;
  }

  /**
   * @param sortRow the sortRow to set
   */
  public void setSortRow(final Boolean sortRow) {
    this.sortRow = sortRow;
  }

  /**
   * @return the sortColumn
   */
  public Boolean getSortColumn() {
    return sortColumn;
  }

  /**
   * @param sortColumn the sortColumn to set
   */
  public void setSortColumn(final Boolean sortColumn) {
    this.sortColumn = sortColumn;
  }

  /**
   * @return the enableRowHeader
   */
  public Boolean getEnableRowHeader() {
    return enableRowHeader;
  }

  /**
   * @param enableRowHeader the enableRowHeader to set
   */
  public void setEnableRowHeader(final Boolean enableRowHeader) {
    this.enableRowHeader = enableRowHeader;
  }

  /**
   * @return the enableColumnHeader
   */
  public Boolean getEnableColumnHeader() {
    return enableColumnHeader;
  }

  /**
   * @param enableColumnHeader the enableColumnHeader to set
   */
  public void setEnableColumnHeader(final Boolean enableColumnHeader) {
    this.enableColumnHeader = enableColumnHeader;
  }

  /**
   * @return the tableChartView
   */
  public Boolean getTableChartView() {
    return tableChartView;
  }

  /**
   * @param tableChartView the tableChartView to set
   */
  public void setTableChartView(final Boolean tableChartView) {
    this.tableChartView = tableChartView;
  }

  /**
   * @return the chartXAxisLabelsRangeAutoGenerate
   */
  public Boolean getChartXAxisLabelsRangeAutoGenerate() {
    return chartXAxisLabelsRangeAutoGenerate;
  }

  /**
   * @param chartXAxisLabelsRangeAutoGenerate the chartXAxisLabelsRangeAutoGenerate to set
   */
  public void setChartXAxisLabelsRangeAutoGenerate(final Boolean chartXAxisLabelsRangeAutoGenerate) {
    this.chartXAxisLabelsRangeAutoGenerate = chartXAxisLabelsRangeAutoGenerate;
  }

  /**
   * @return the cellFontRange
   */
  public List<CellFontRange> getCellFontRange() {
    return cellFontRange;
  }

  /**
   * @param cellFontRange the cellFontRange to set
   */
  public void setCellFontRange(final List<CellFontRange> cellFontRange) {
    this.cellFontRange = cellFontRange;
  }

  /**
   * @return the cellDataFormatRange
   */
  public List<CellDataFormatRange> getCellDataFormatRange() {
    return cellDataFormatRange;
  }

  /**
   * @param cellDataFormatRange the cellDataFormatRange to set
   */
  public void setCellDataFormatRange(final List<CellDataFormatRange> cellDataFormatRange) {
    this.cellDataFormatRange = cellDataFormatRange;
  }

  /**
   * @return the cellTextAlignmentRange
   */
  public List<CellTextAlignmentRange> getCellTextAlignmentRange() {
    return cellTextAlignmentRange;
  }

  /**
   * @param cellTextAlignmentRange the cellTextAlignmentRange to set
   */
  public void setCellTextAlignmentRange(final List<CellTextAlignmentRange> cellTextAlignmentRange) {
    this.cellTextAlignmentRange = cellTextAlignmentRange;
  }

  /**
   * @return the cellBorderRange
   */
  public List<CellBorderRange> getCellBorderRange() {
    return cellBorderRange;
  }

  /**
   * @param cellBorderRange the cellBorderRange to set
   */
  public void setCellBorderRange(final List<CellBorderRange> cellBorderRange) {
    this.cellBorderRange = cellBorderRange;
  }

  /**
   * @return the chartDataRange
   */
  public CellRange getChartDataRange() {
    return chartDataRange;
  }

  /**
   * @param chartDataRange the chartDataRange to set
   */
  public void setChartDataRange(final CellRange chartDataRange) {
    this.chartDataRange = chartDataRange;
  }

  /**
   * @return the cellFillColorRanges
   */
  public List<CellFillColorRange> getCellFillColorRanges() {
    return cellFillColorRanges;
  }

  /**
   * @param cellFillColorRanges the cellFillColorRanges to set
   */
  public void setCellFillColorRanges(final List<CellFillColorRange> cellFillColorRanges) {
    // The accessor name is plural, unlike the other range accessors, but each item is still
    // written as an ap:CellFillColorRange element.
    this.cellFillColorRanges = cellFillColorRanges;
  }
}
