/*
 * Holds the document-level properties of a map as an XStream-bound tree. Each field is one child
 * element, named by its ap:-prefixed alias, which XStream fills when reading and writes back when
 * serializing. Most text properties share the DocumentData type, while statistics, timestamps, the
 * preview image and the option blocks have their own types. The accessors only read or replace the
 * stored reference, with no copying, defaulting or validation, so an element missing from the
 * input stays null and callers must check before dereferencing.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * Map's document group markup.
 */
public class DocumentGroup extends BaseMapObject{

    /**
     * The alias string, not the Java field name, fixes the element name in the XML, so changing an
     * alias changes which element is read and written.
     */
    @XStreamAlias("ap:Language")
    private DocumentData language;
    @XStreamAlias("ap:Creator")
    private DocumentData creator;
    /**
     * The element is ap:LastModificator while the field and its accessors say lastModifier; only
     * the alias decides what is read and written.
     */
    @XStreamAlias("ap:LastModificator")
    private DocumentData lastModifier;
    @XStreamAlias("ap:Author")
    private DocumentData author;
    @XStreamAlias("ap:Manager")
    private DocumentData manager;
    @XStreamAlias("ap:Version")
    private DocumentData version;
    /**
     * Statistics and DateTimeStamps are structured child elements rather than DocumentData, so
     * their contents come from their own mapped classes.
     */
    @XStreamAlias("ap:Statistics")
    private Statistics statistics;
    @XStreamAlias("ap:DateTimeStamps")
    private DateTimeStamps dateTimeStamps;
    @XStreamAlias("ap:Description")
    private DocumentData description;
    @XStreamAlias("ap:Keywords")
    private DocumentData keywords;
    @XStreamAlias("ap:CreatorCompany")
    private DocumentData creatorCompany;
    @XStreamAlias("ap:Category")
    private DocumentData category;
    @XStreamAlias("ap:ModifiedProtected")
    private DocumentData modifiedProtected;
    /**
     * The preview image uses DisplayData, unlike the DocumentData entries around it.
     */
    @XStreamAlias("ap:PreviewImageData")
    private DisplayData previewImageData;
    @XStreamAlias("ap:DocumentPath")
    private DocumentData documentPath;
    /**
     * Printing, hyperlink and visibility settings each map to a nested element whose attributes
     * are defined by its own class, such as HyperlinkOptions with BaseUrl and DefaultToAbsolute.
     */
    @XStreamAlias("ap:PrintingOptions")
    private PrintingOptions printingOptions;
    @XStreamAlias("ap:HyperlinkOptions")
    private HyperlinkOptions hyperlinkOptions;
    @XStreamAlias("ap:VisibilityStyle")
    private VisibilityStyle visibilityStyle;

    /**
     * These option fields are protected, unlike the private ones above, so subclasses and classes
     * in this package can reach them directly as well as through the accessors.
     */
    @XStreamAlias("ap:PreviewOptions")
    protected PreviewOptions previewOptions;
    @XStreamAlias("ap:CommentsOptions")
    protected CommentsOptions commentsOptions;
    @XStreamAlias("ap:PdfExportOptions")
    protected PdfExportOptions pdfExportOptions;
    @XStreamAlias("ap:DocumentSpellingOptions")
    protected DocumentSpellingOptions documentSpellingOptions;
    @XStreamAlias("ap:CrossPlatformOptions")
    protected CrossPlatformOptions crossPlatformOptions;

    /**
     * HintsOptions carries the hint flags and interval as attributes of the ap:HintsOptions
     * element.
     */
    @XStreamAlias("ap:HintsOptions")
    protected HintsOptions hintsOptions;
    @XStreamAlias("ap:TemporaryStyle")
    protected TemporaryStyle temporaryStyle;

    
    /**
     * Default constructor.
     */
    public DocumentGroup() {
    	
    }

	/**
	 * Each getter returns the stored reference itself, so changes made to the returned object show
	 * in this group; it returns null when the element was absent.
	 */
	public DocumentData getLanguage() {
		return language;
	}

	/**
	 * Setters replace the reference without checks, and a null value leaves the element out when
	 * the group is serialized.
	 */
	public void setLanguage(DocumentData language) {
		this.language = language;
	}

	public DocumentData getCreator() {
		return creator;
	}

	public void setCreator(DocumentData creator) {
		this.creator = creator;
	}

	public DocumentData getLastModifier() {
		return lastModifier;
	}

	public void setLastModifier(DocumentData lastModifier) {
		this.lastModifier = lastModifier;
	}

	public DocumentData getAuthor() {
		return author;
	}

	public void setAuthor(DocumentData author) {
		this.author = author;
	}

	public DocumentData getManager() {
		return manager;
	}

	public void setManager(DocumentData manager) {
		this.manager = manager;
	}

	public DocumentData getVersion() {
		return version;
	}

	public void setVersion(DocumentData version) {
		this.version = version;
	}

	public Statistics getStatistics() {
		return statistics;
	}

	public void setStatistics(Statistics statistics) {
		this.statistics = statistics;
	}

	public DateTimeStamps getDateTimeStamps() {
		return dateTimeStamps;
	}

	public void setDateTimeStamps(DateTimeStamps dateTimeStamps) {
		this.dateTimeStamps = dateTimeStamps;
	}

	public DocumentData getDescription() {
		return description;
	}

	public void setDescription(DocumentData description) {
		this.description = description;
	}

	public DocumentData getKeywords() {
		return keywords;
	}

	public void setKeywords(DocumentData keywords) {
		this.keywords = keywords;
	}

	public DocumentData getCreatorCompany() {
		return creatorCompany;
	}

	public void setCreatorCompany(DocumentData creatorCompany) {
		this.creatorCompany = creatorCompany;
	}

	public DocumentData getCategory() {
		return category;
	}

	public void setCategory(DocumentData category) {
		this.category = category;
	}

	public DocumentData getModifiedProtected() {
		return modifiedProtected;
	}

	public void setModifiedProtected(DocumentData modifiedProtected) {
		this.modifiedProtected = modifiedProtected;
	}

	public DisplayData getPreviewImageData() {
		return previewImageData;
	}

	public void setPreviewImageData(DisplayData previewImageData) {
		this.previewImageData = previewImageData;
	}

	public DocumentData getDocumentPath() {
		return documentPath;
	}

	public void setDocumentPath(DocumentData documentPath) {
		this.documentPath = documentPath;
	}

	public PrintingOptions getPrintingOptions() {
		return printingOptions;
	}

	public void setPrintingOptions(PrintingOptions printingOptions) {
		this.printingOptions = printingOptions;
	}

	public HyperlinkOptions getHyperlinkOptions() {
		return hyperlinkOptions;
	}

	public void setHyperlinkOptions(HyperlinkOptions hyperlinkOptions) {
		this.hyperlinkOptions = hyperlinkOptions;
	}

	public VisibilityStyle getVisibilityStyle() {
		return visibilityStyle;
	}

	public void setVisibilityStyle(VisibilityStyle visibilityStyle) {
		this.visibilityStyle = visibilityStyle;
	}

	/**
	 * The hints and temporary style accessors follow the same pass-through pattern even though
	 * their fields are protected.
	 */
	public HintsOptions getHintsOptions() {
		return hintsOptions;
	}

	public void setHintsOptions(HintsOptions hintsOptions) {
		this.hintsOptions = hintsOptions;
	}

	public TemporaryStyle getTemporaryStyle() {
		return temporaryStyle;
	}

	public void setTemporaryStyle(TemporaryStyle temporaryStyle) {
		this.temporaryStyle = temporaryStyle;
	}

	/**
	 * @return the previewOptions
	 */
	public PreviewOptions getPreviewOptions() {
		// Returns the object held in the field, so edits to it affect the serialized group.
		return previewOptions;
	}

	/**
	 * @param previewOptions the previewOptions to set
	 */
	public void setPreviewOptions(PreviewOptions previewOptions) {
		this.previewOptions = previewOptions;
	}

	/**
	 * @return the commentsOptions
	 */
	public CommentsOptions getCommentsOptions() {
		return commentsOptions;
	}

	/**
	 * @param commentsOptions the commentsOptions to set
	 */
	public void setCommentsOptions(CommentsOptions commentsOptions) {
		this.commentsOptions = commentsOptions;
	}

	/**
	 * @return the pdfExportOptions
	 */
	public PdfExportOptions getPdfExportOptions() {
		return pdfExportOptions;
	}

	/**
	 * @param pdfExportOptions the pdfExportOptions to set
	 */
	public void setPdfExportOptions(PdfExportOptions pdfExportOptions) {
		this.pdfExportOptions = pdfExportOptions;
	}

	/**
	 * @return the documentSpellingOptions
	 */
	public DocumentSpellingOptions getDocumentSpellingOptions() {
		return documentSpellingOptions;
	}

	/**
	 * @param documentSpellingOptions the documentSpellingOptions to set
	 */
	public void setDocumentSpellingOptions(DocumentSpellingOptions documentSpellingOptions) {
		// Stores the reference as given; the spelling options element carries an
		// AutoSpellingEnabled attribute.
		this.documentSpellingOptions = documentSpellingOptions;
	}

	/**
	 * @return the crossPlatformOptions
	 */
	public CrossPlatformOptions getCrossPlatformOptions() {
		return crossPlatformOptions;
	}

	/**
	 * @param crossPlatformOptions the crossPlatformOptions to set
	 */
	public void setCrossPlatformOptions(CrossPlatformOptions crossPlatformOptions) {
		// Last of the accessor pairs; as with the rest, null is accepted and the serializer skips
		// it.
		this.crossPlatformOptions = crossPlatformOptions;
	}

}
