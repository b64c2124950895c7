/*
 * Holds a map's print-layout settings as plain data that XStream converts to and from XML. Every
 * field except the two fonts is marked as an attribute, so orientation, page counts, on/off
 * switches and header and footer text sit on the element itself. The header and footer fonts are
 * written as nested ap:HeaderFont and ap:FooterFont child elements. The class has no logic:
 * callers fill it through the setters before writing and read it back through the getters after
 * parsing, in any order.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

public class PrintingOptions extends DisplayData {
    
    /**
     * Kept as free text. Nothing here checks the value, so any string read from the
     * PageOrientation attribute is stored as is and written back unchanged.
     */
    @XStreamAlias ("PageOrientation")
    @XStreamAsAttribute
    private String pageOrientation;

    /**
     * An int field starts at 0 when the constructor runs and no setter is called. Because it can
     * never be null, XStream still writes it, for example VerticalNumberOfPages="0".
     */
    @XStreamAlias ("VerticalNumberOfPages")
    @XStreamAsAttribute
    private int verticalNumberOfPages;

    @XStreamAlias ("HorizontalNumberOfPages")
    @XStreamAsAttribute
    private int horizontalNumberOfPages;

    /**
     * Like the other boolean switches, this starts as false. It is not reconciled with the page
     * counts: a caller can set fitToPage and both counts at once, and all three are serialised.
     */
    @XStreamAlias ("FitToPage")    
    @XStreamAsAttribute
    private boolean fitToPage;

    @XStreamAlias ("PrintPageSeparators")
    @XStreamAsAttribute
    private boolean printPageSeparators;

    @XStreamAlias ("PrintPageNumbers")
    @XStreamAsAttribute
    private boolean printPageNumbers;

    @XStreamAlias ("PrintBackground")
    @XStreamAsAttribute
    private boolean printBackground;

    @XStreamAlias ("PrintBorder")
    @XStreamAsAttribute
    private boolean printBorder;

    /**
     * The blank line between the annotations and the field makes no difference to Java; both
     * annotations still apply to printHeader.
     */
    @XStreamAlias ("PrintHeader")
    @XStreamAsAttribute

    private boolean printHeader;

    @XStreamAlias ("PrintFooter")
    @XStreamAsAttribute
    private boolean printFooter;

    /**
     * The alignment and text strings have no default. While one is null, XStream leaves that
     * attribute out of the output instead of writing an empty one.
     */
    @XStreamAlias ("HeaderTextAlignment")
    @XStreamAsAttribute
    private String headerTextAlignment;

    @XStreamAlias ("HeaderText")
    @XStreamAsAttribute
    private String headerText;

    @XStreamAlias ("FooterTextAlignment")
    @XStreamAsAttribute
    private String footerTextAlignment;

    @XStreamAlias ("FooterText")
    @XStreamAsAttribute
    private String footerText;

    /**
     * Unlike the attribute fields, each font is a child element with the ap: prefix, so the Font
     * is written with its own nested content. A null font produces no element.
     */
    @XStreamAlias ("ap:HeaderFont")
    private Font headerFont;

    
    @XStreamAlias ("ap:FooterFont")
    private Font footerFont;



    /**
     * Only calls the DisplayData constructor, so every field begins at its Java default: null, 0
     * or false.
     */
    public PrintingOptions() {
        super();
    }



    public String getPageOrientation() {
        return pageOrientation;
    }


    
    public void setPageOrientation(String pageOrientation) {
        this.pageOrientation = pageOrientation;
    }


    
    public int getVerticalNumberOfPages() {
        return verticalNumberOfPages;
    }


    
    public void setVerticalNumberOfPages(int verticalNumberOfPages) {
        this.verticalNumberOfPages = verticalNumberOfPages;
    }


    
    public int getHorizontalNumberOfPages() {
        return horizontalNumberOfPages;
    }


    
    public void setHorizontalNumberOfPages(int horizontalNumberOfPages) {
        this.horizontalNumberOfPages = horizontalNumberOfPages;
    }


    
    public boolean isFitToPage() {
        return fitToPage;
    }


    
    public void setFitToPage(boolean fitToPage) {
        this.fitToPage = fitToPage;
    }


    
    public boolean isPrintPageSeparators() {
        return printPageSeparators;
    }


    
    public void setPrintPageSeparators(boolean printPageSeparators) {
        this.printPageSeparators = printPageSeparators;
    }


    
    public boolean isPrintPageNumbers() {
        return printPageNumbers;
    }


    
    public void setPrintPageNumbers(boolean printPageNumbers) {
        this.printPageNumbers = printPageNumbers;
    }


    
    public boolean isPrintBackground() {
        return printBackground;
    }


    
    public void setPrintBackground(boolean printBackground) {
        this.printBackground = printBackground;
    }


    
    public boolean isPrintBorder() {
        return printBorder;
    }


    
    public void setPrintBorder(boolean printBorder) {
        this.printBorder = printBorder;
    }


    
    public boolean isPrintHeader() {
        return printHeader;
    }


    
    public void setPrintHeader(boolean printHeader) {
        this.printHeader = printHeader;
    }


    
    public boolean isPrintFooter() {
        return printFooter;
    }


    
    public void setPrintFooter(boolean printFooter) {
        this.printFooter = printFooter;
    }


    
    public String getHeaderTextAlignment() {
        return headerTextAlignment;
    }


    
    public void setHeaderTextAlignment(String headerTextAlignment) {
        this.headerTextAlignment = headerTextAlignment;
    }


    
    public String getHeaderText() {
        return headerText;
    }


    
    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }


    
    public String getFooterTextAlignment() {
        return footerTextAlignment;
    }


    
    public void setFooterTextAlignment(String footerTextAlignment) {
        this.footerTextAlignment = footerTextAlignment;
    }


    
    public String getFooterText() {
        return footerText;
    }


    
    public void setFooterText(String footerText) {
        this.footerText = footerText;
    }


    
    public Font getHeaderFont() {
        return headerFont;
    }


    
    public void setHeaderFont(Font headerFont) {
        this.headerFont = headerFont;
    }


    
    public Font getFooterFont() {
        return footerFont;
    }


    
    public void setFooterFont(Font footerFont) {
        this.footerFont = footerFont;
    }
}
