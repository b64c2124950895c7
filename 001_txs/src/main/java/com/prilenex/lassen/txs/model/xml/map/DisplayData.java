/*
 * Holds the display settings of one map element as a plain bean that XStream turns into XML and
 * back, using the field annotations rather than any code of its own. Each String, boolean, double
 * and int field marked as an attribute is written on the element's start tag under its alias,
 * while the URI string and the Font object become child elements. No method checks, converts or
 * links values: each setter stores its argument and each getter returns the stored field. Callers
 * fill an instance field by field before writing, and after reading they get back what the XML
 * carried. XStream uses these aliases only when it has been told to process the annotations;
 * otherwise the Java field names are used.
 */
package com.prilenex.lassen.txs.model.xml.map;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * Display properties of a map element. Most of them are written as XML attributes; the URI and the font are written as
 * child elements.
 */
public class DisplayData extends BasicMapData {

    /**
     * No format is checked here, so any string set is written verbatim, apart from XML escaping,
     * as the FillColor attribute. XStream leaves out a null field, so an unset colour writes no
     * attribute at all, and reading an element without the attribute leaves the field null. The
     * same holds for every String attribute below.
     */
    @XStreamAlias("FillColor")
    @XStreamAsAttribute
    private String fillColor;

    /**
     * Separate from borderColor, color and fillColor; nothing in the class copies or derives one
     * colour from another.
     */
    @XStreamAlias("LineColor")
    @XStreamAsAttribute
    private String lineColor;

    /**
     * Horizontal and vertical text alignment are independent attributes; setting one never changes
     * the other.
     */
    @XStreamAlias("TextAlignment")
    @XStreamAsAttribute
    private String textAlignment;

    /**
     * Only stored and written; this class never applies the capitalization to plainText, which
     * keeps the case it was set with.
     */
    @XStreamAlias("TextCapitalization")
    @XStreamAsAttribute
    private String textCapitalization;

    @XStreamAlias("VerticalTextAlignment")
    @XStreamAsAttribute
    private String verticalTextAlignment;

    /**
     * Text placed in an attribute is escaped by the XML writer, so "A & B" is written as "A &amp;
     * B" and reads back as "A & B".
     */
    @XStreamAlias("PlainText")
    @XStreamAsAttribute
    private String plainText;

    /**
     * Written as an attribute of this element, apart from the ap:Font child; the class keeps no
     * link between the two.
     */
    @XStreamAlias("Color")
    @XStreamAsAttribute
    private String color;

    /**
     * A primitive is never null, so XStream always writes this attribute, as "false" when it was
     * never set. On reading, a missing attribute also leaves false, so "not set" and "false"
     * cannot be told apart. Italic, Underline and Strikethrough behave the same way.
     */
    @XStreamAlias("Bold")
    @XStreamAsAttribute
    private boolean bold;

    @XStreamAlias("Italic")
    @XStreamAsAttribute
    private boolean italic;

    @XStreamAlias("Underline")
    @XStreamAsAttribute
    private boolean underline;

    @XStreamAlias("Strikethrough")
    @XStreamAsAttribute
    private boolean strikethrough;

    /**
     * Singular "SubTopicShape" is a different attribute from the plural "SubTopicsShape" and from
     * "VerticalSubTopicShape"; mixing them up writes the value under the wrong name.
     */
    @XStreamAlias("SubTopicShape")
    @XStreamAsAttribute
    private String subTopicShape;

    /**
     * A double is always written, as 0.0 when unset, in Java's double text form, so a margin of 12
     * appears as "12.0". No range is enforced, so negative margins are stored and written as
     * given.
     */
    @XStreamAlias("LeftMargin")
    @XStreamAsAttribute
    private double leftMargin;

    @XStreamAlias("RightMargin")
    @XStreamAsAttribute
    private double rightMargin;

    @XStreamAlias("TopMargin")
    @XStreamAsAttribute
    private double topMargin;

    @XStreamAlias("BottomMargin")
    @XStreamAsAttribute
    private double bottomMargin;

    /**
     * Declared among the margins but unrelated to them; its accessors sit further down the class,
     * which makes no difference to the XML.
     */
    @XStreamAlias("BorderColor")
    @XStreamAsAttribute
    private String borderColor;

    /**
     * The vertical margins are kept apart from left, right, top and bottom; setting a horizontal
     * margin leaves these at their own values, 0.0 if never set.
     */
    @XStreamAlias("VerticalLeftMargin")
    @XStreamAsAttribute
    private double verticalLeftMargin;

    @XStreamAlias("VerticalRightMargin")
    @XStreamAsAttribute
    private double verticalRightMargin;

    @XStreamAlias("VerticalTopMargin")
    @XStreamAsAttribute
    private double verticalTopMargin;

    @XStreamAlias("VerticalBottomMargin")
    @XStreamAsAttribute
    private double verticalBottomMargin;

    /**
     * Paired by name with subTopicShape, but stored and written separately, so a reader sees both
     * attributes.
     */
    @XStreamAlias("VerticalSubTopicShape")
    @XStreamAsAttribute
    private String verticalSubTopicShape;

    @XStreamAlias("SubTopicsAlignment")
    @XStreamAsAttribute
    private String subTopicsAlignment;

    @XStreamAlias("SubTopicsConnectionPoint")
    @XStreamAsAttribute
    private String subTopicsConnectionPoint;

    @XStreamAlias("SubTopicsGrowth")
    @XStreamAsAttribute
    private String subTopicsGrowth;

    @XStreamAlias("SubTopicsGrowthDirection")
    @XStreamAsAttribute
    private String subTopicsGrowthDirection;

    /**
     * Plural form; see the note on subTopicShape about the three similar names.
     */
    @XStreamAlias("SubTopicsShape")
    @XStreamAsAttribute
    private String subTopicsShape;

    /**
     * Its horizontal counterpart, distanceFromParent, is declared much further down; both are
     * always written because they are primitives.
     */
    @XStreamAlias("VerticalDistanceFromParent")
    @XStreamAsAttribute
    private double verticalDistanceFromParent;

    @XStreamAlias("DistanceBetweenSiblings")
    @XStreamAsAttribute
    private double distanceBetweenSiblings;

    /**
     * Independent of distanceBetweenSiblings; both default to 0.0 and are always present in the
     * output.
     */
    @XStreamAlias("VerticalDistanceBetweenSiblings")
    @XStreamAsAttribute
    private double verticalDistanceBetweenSiblings;

    @XStreamAlias("SubTopicsAlignmentDualVertical")
    @XStreamAsAttribute
    private String subTopicsAlignmentDualVertical;

    @XStreamAlias("VerticalSubTopicsConnectionStyle")
    @XStreamAsAttribute
    private String verticalSubTopicsConnectionStyle;

    @XStreamAlias("VerticalSubTopicsConnectionPoint")
    @XStreamAsAttribute
    private String verticalSubTopicsConnectionPoint;

    /**
     * The callout and label floating-topic shapes each have a vertical variant below; all four are
     * separate attributes with no fallback between them.
     */
    @XStreamAlias("CalloutFloatingTopicShape")
    @XStreamAsAttribute
    private String calloutFloatingTopicShape;

    /**
     * Paired with topicLayoutVerticalAlignment further down; neither value is derived from the
     * other.
     */
    @XStreamAlias("TopicLayoutHorizontalAlignment")
    @XStreamAsAttribute
    private String topicLayoutHorizontalAlignment;

    /**
     * Written as a child element, not as an attribute.
     */
    @XStreamAlias("cor:Uri")
    private String uri;

    /**
     * Written as a child element, not as an attribute.
     */
    @XStreamAlias("ap:Font")
    private Font font;

    /**
     * Declared after the uri and font child fields, but XStream writes every attribute on the
     * start tag before any child element, so LineDashStyle still appears as an attribute.
     */
    @XStreamAlias("LineDashStyle")
    @XStreamAsAttribute
    private String lineDashStyle;

    /**
     * Like the margins, always written and not checked, so a width of 0.0 or below is kept as
     * given.
     */
    @XStreamAlias("LineWidth")
    @XStreamAsAttribute
    private double lineWidth;

    @XStreamAlias("LineShape")
    @XStreamAsAttribute
    private String lineShape;

    @XStreamAlias("BoundaryShape")
    @XStreamAsAttribute
    private String boundaryShape;

    @XStreamAlias("ImageType")
    @XStreamAsAttribute
    private String imageType;

    @XStreamAlias("CustomImageType")
    @XStreamAsAttribute
    private String customImageType;

    /**
     * Only a flag carried to and from the XML; setting it true does not stop any setter in this
     * class from changing the other fields.
     */
    @XStreamAlias("ReadOnly")
    @XStreamAsAttribute
    private boolean readOnly;

    @XStreamAlias("LabelFloatingTopicShape")
    @XStreamAsAttribute
    private String labelFloatingTopicShape;

    @XStreamAlias("VerticalLabelFloatingTopicShape")
    @XStreamAsAttribute
    private String verticalLabelFloatingTopicShape;

    @XStreamAlias("VerticalCalloutFloatingTopicShape")
    @XStreamAsAttribute
    private String verticalCalloutFloatingTopicShape;

    /**
     * Written even when left at 0.0, so a reader sees an explicit minimum of zero rather than no
     * value.
     */
    @XStreamAlias("MinimumHeight")
    @XStreamAsAttribute
    private double minimumHeight;

    /**
     * A single value, separate from the four margins and the four vertical margins; none of them
     * is added to or derived from it.
     */
    @XStreamAlias("Padding")
    @XStreamAsAttribute
    private double padding;

    @XStreamAlias("TopicLayoutVerticalAlignment")
    @XStreamAsAttribute
    private String topicLayoutVerticalAlignment;

    @XStreamAlias("TopicTextAndImagePosition")
    @XStreamAsAttribute
    private String topicTextAndImagePosition;

    @XStreamAlias("TopicWidthControl")
    @XStreamAsAttribute
    private String topicWidthControl;

    /**
     * Horizontal counterpart of verticalDistanceFromParent, declared earlier.
     */
    @XStreamAlias("DistanceFromParent")
    @XStreamAsAttribute
    private double distanceFromParent;

    @XStreamAlias("SubTopicsConnectionStyle")
    @XStreamAsAttribute
    private String subTopicsConnectionStyle;

    /**
     * The only int attribute; it is written as plain integer text, 3 becoming "3", and reading
     * text that is not an integer, such as "2.5", makes the conversion fail.
     */
    @XStreamAlias("SubTopicsDepth")
    @XStreamAsAttribute
    private int subTopicsDepth;

    /**
     * No bounds are applied, so 0 or a negative factor is stored and written unchanged.
     */
    @XStreamAlias("SubTopicsShapeWidthFactor")
    @XStreamAsAttribute
    private double subTopicsShapeWidthFactor;

    @XStreamAlias("SubTopicsTreeConnectionPoint")
    @XStreamAsAttribute
    private String subTopicsTreeConnectionPoint;

    @XStreamAlias("SubTopicsVerticalAlignment")
    @XStreamAsAttribute
    private String subTopicsVerticalAlignment;

    @XStreamAlias("SubTopicsVerticalGrowthDirection")
    @XStreamAsAttribute
    private String subTopicsVerticalGrowthDirection;

    /**
     * Vertical counterpart of subTopicsTreeConnectionPoint; the two are written independently.
     */
    @XStreamAlias("VerticalSubTopicsTreeConnectionPoint")
    @XStreamAsAttribute
    private String verticalSubTopicsTreeConnectionPoint;

    /**
     * Leaves every field at its Java default (null strings and font, false booleans, 0.0 doubles,
     * 0 for subTopicsDepth), so an instance written without any setter calls still carries each
     * primitive attribute, with zero or false values.
     */
    public DisplayData() {
        super();
    }

    /**
     * XStream reads and writes the fields directly, so these accessors play no part in the XML.
     * Renaming an accessor changes nothing in the output, and renaming a field keeps the attribute
     * name because the alias fixes it.
     */
    public String getFillColor() {
        return fillColor;
    }

    public void setFillColor(String fillColor) {
        this.fillColor = fillColor;
    }

    public String getLineColor() {
        return lineColor;
    }

    public void setLineColor(String lineColor) {
        this.lineColor = lineColor;
    }

    public String getTextAlignment() {
        return textAlignment;
    }

    public void setTextAlignment(String textAlignment) {
        this.textAlignment = textAlignment;
    }

    public String getTextCapitalization() {
        return textCapitalization;
    }

    public void setTextCapitalization(String textCapitalization) {
        this.textCapitalization = textCapitalization;
    }

    public String getVerticalTextAlignment() {
        return verticalTextAlignment;
    }

    public void setVerticalTextAlignment(String verticalTextAlignment) {
        this.verticalTextAlignment = verticalTextAlignment;
    }

    /**
     * Returns the text in unescaped form; escaping happens only when the XML is written.
     */
    public String getPlainText() {
        return plainText;
    }

    /**
     * Takes raw text, so callers must not escape it first: passing "A &amp; B" would be written as
     * "A &amp;amp; B" and read back as "A &amp; B".
     */
    public void setPlainText(String plainText) {
        this.plainText = plainText;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Returns false both for an explicit false and for an element that never had the attribute.
     */
    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isItalic() {
        return italic;
    }

    public void setItalic(boolean italic) {
        this.italic = italic;
    }

    public boolean isUnderline() {
        return underline;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public boolean isStrikethrough() {
        return strikethrough;
    }

    public void setStrikethrough(boolean strikethrough) {
        this.strikethrough = strikethrough;
    }

    public String getSubTopicShape() {
        return subTopicShape;
    }

    public void setSubTopicShape(String subTopicShape) {
        this.subTopicShape = subTopicShape;
    }

    public double getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(double leftMargin) {
        this.leftMargin = leftMargin;
    }

    public double getRightMargin() {
        return rightMargin;
    }

    public void setRightMargin(double rightMargin) {
        this.rightMargin = rightMargin;
    }

    public double getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(double topMargin) {
        this.topMargin = topMargin;
    }

    public double getVerticalLeftMargin() {
        return verticalLeftMargin;
    }

    public void setVerticalLeftMargin(double verticalLeftMargin) {
        this.verticalLeftMargin = verticalLeftMargin;
    }

    public double getVerticalRightMargin() {
        return verticalRightMargin;
    }

    public void setVerticalRightMargin(double verticalRightMargin) {
        this.verticalRightMargin = verticalRightMargin;
    }

    public double getVerticalTopMargin() {
        return verticalTopMargin;
    }

    public void setVerticalTopMargin(double verticalTopMargin) {
        this.verticalTopMargin = verticalTopMargin;
    }

    public double getVerticalBottomMargin() {
        return verticalBottomMargin;
    }

    public void setVerticalBottomMargin(double verticalBottomMargin) {
        this.verticalBottomMargin = verticalBottomMargin;
    }

    public String getVerticalSubTopicShape() {
        return verticalSubTopicShape;
    }

    public void setVerticalSubTopicShape(String verticalSubTopicShape) {
        this.verticalSubTopicShape = verticalSubTopicShape;
    }

    public String getSubTopicsAlignment() {
        return subTopicsAlignment;
    }

    public void setSubTopicsAlignment(String subTopicsAlignment) {
        this.subTopicsAlignment = subTopicsAlignment;
    }

    public String getSubTopicsConnectionPoint() {
        return subTopicsConnectionPoint;
    }

    public void setSubTopicsConnectionPoint(String subTopicsConnectionPoint) {
        this.subTopicsConnectionPoint = subTopicsConnectionPoint;
    }

    public String getSubTopicsGrowth() {
        return subTopicsGrowth;
    }

    public void setSubTopicsGrowth(String subTopicsGrowth) {
        this.subTopicsGrowth = subTopicsGrowth;
    }

    public String getSubTopicsGrowthDirection() {
        return subTopicsGrowthDirection;
    }

    public void setSubTopicsGrowthDirection(String subTopicsGrowthDirection) {
        this.subTopicsGrowthDirection = subTopicsGrowthDirection;
    }

    public String getSubTopicsShape() {
        return subTopicsShape;
    }

    public void setSubTopicsShape(String subTopicsShape) {
        this.subTopicsShape = subTopicsShape;
    }

    public double getVerticalDistanceFromParent() {
        return verticalDistanceFromParent;
    }

    public void setVerticalDistanceFromParent(double verticalDistanceFromParent) {
        this.verticalDistanceFromParent = verticalDistanceFromParent;
    }

    public double getDistanceBetweenSiblings() {
        return distanceBetweenSiblings;
    }

    public void setDistanceBetweenSiblings(double distanceBetweenSiblings) {
        this.distanceBetweenSiblings = distanceBetweenSiblings;
    }

    public double getVerticalDistanceBetweenSiblings() {
        return verticalDistanceBetweenSiblings;
    }

    public void setVerticalDistanceBetweenSiblings(
            double verticalDistanceBetweenSiblings) {
        this.verticalDistanceBetweenSiblings = verticalDistanceBetweenSiblings;
    }

    public String getSubTopicsAlignmentDualVertical() {
        return subTopicsAlignmentDualVertical;
    }

    public void setSubTopicsAlignmentDualVertical(
            String subTopicsAlignmentDualVertical) {
        this.subTopicsAlignmentDualVertical = subTopicsAlignmentDualVertical;
    }

    public String getVerticalSubTopicsConnectionStyle() {
        return verticalSubTopicsConnectionStyle;
    }

    public void setVerticalSubTopicsConnectionStyle(
            String verticalSubTopicsConnectionStyle) {
        this.verticalSubTopicsConnectionStyle = verticalSubTopicsConnectionStyle;
    }

    public String getVerticalSubTopicsConnectionPoint() {
        return verticalSubTopicsConnectionPoint;
    }

    public void setVerticalSubTopicsConnectionPoint(
            String verticalSubTopicsConnectionPoint) {
        this.verticalSubTopicsConnectionPoint = verticalSubTopicsConnectionPoint;
    }

    public String getCalloutFloatingTopicShape() {
        return calloutFloatingTopicShape;
    }

    public void setCalloutFloatingTopicShape(String calloutFloatingTopicShape) {
        this.calloutFloatingTopicShape = calloutFloatingTopicShape;
    }

    public String getTopicLayoutHorizontalAlignment() {
        return topicLayoutHorizontalAlignment;
    }

    public void setTopicLayoutHorizontalAlignment(
            String topicLayoutHorizontalAlignment) {
        this.topicLayoutHorizontalAlignment = topicLayoutHorizontalAlignment;
    }

    /**
     * Null here means the element had no cor:Uri child, or that none will be written.
     */
    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * Returns the stored reference itself, so changes made through it alter this object's font.
     */
    public Font getFont() {
        return font;
    }

    /**
     * Stores the reference without copying it; later changes to that Font object appear when this
     * object is written. Passing null leaves out the ap:Font child.
     */
    public void setFont(Font font) {
        this.font = font;
    }

    public String getLineDashStyle() {
        return lineDashStyle;
    }

    public void setLineDashStyle(String lineDashStyle) {
        this.lineDashStyle = lineDashStyle;
    }

    public double getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(double lineWidth) {
        this.lineWidth = lineWidth;
    }

    public String getLineShape() {
        return lineShape;
    }

    public void setLineShape(String lineShape) {
        this.lineShape = lineShape;
    }

    public String getBoundaryShape() {
        return boundaryShape;
    }

    public void setBoundaryShape(String boundaryShape) {
        this.boundaryShape = boundaryShape;
    }

    public String getImageType() {
        return imageType;
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
    }

    public String getCustomImageType() {
        return customImageType;
    }

    public void setCustomImageType(String customImageType) {
        this.customImageType = customImageType;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    public double getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(double bottomMargin) {
        this.bottomMargin = bottomMargin;
    }

    /**
     * Reports the stored flag only; nothing in this class consults it before a change.
     */
    public boolean isReadOnly() {
        return readOnly;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    public String getLabelFloatingTopicShape() {
        return labelFloatingTopicShape;
    }

    public void setLabelFloatingTopicShape(String labelFloatingTopicShape) {
        this.labelFloatingTopicShape = labelFloatingTopicShape;
    }

    public String getVerticalLabelFloatingTopicShape() {
        return verticalLabelFloatingTopicShape;
    }

    public void setVerticalLabelFloatingTopicShape(
            String verticalLabelFloatingTopicShape) {
        this.verticalLabelFloatingTopicShape = verticalLabelFloatingTopicShape;
    }

    public String getVerticalCalloutFloatingTopicShape() {
        return verticalCalloutFloatingTopicShape;
    }

    public void setVerticalCalloutFloatingTopicShape(
            String verticalCalloutFloatingTopicShape) {
        this.verticalCalloutFloatingTopicShape = verticalCalloutFloatingTopicShape;
    }

    public double getMinimumHeight() {
        return minimumHeight;
    }

    public void setMinimumHeight(double minimumHeight) {
        this.minimumHeight = minimumHeight;
    }

    public double getPadding() {
        return padding;
    }

    public void setPadding(double padding) {
        this.padding = padding;
    }

    public String getTopicLayoutVerticalAlignment() {
        return topicLayoutVerticalAlignment;
    }

    public void setTopicLayoutVerticalAlignment(
            String topicLayoutVerticalAlignment) {
        this.topicLayoutVerticalAlignment = topicLayoutVerticalAlignment;
    }

    public String getTopicTextAndImagePosition() {
        return topicTextAndImagePosition;
    }

    public void setTopicTextAndImagePosition(String topicTextAndImagePosition) {
        this.topicTextAndImagePosition = topicTextAndImagePosition;
    }

    public String getTopicWidthControl() {
        return topicWidthControl;
    }

    public void setTopicWidthControl(String topicWidthControl) {
        this.topicWidthControl = topicWidthControl;
    }

    public double getDistanceFromParent() {
        return distanceFromParent;
    }

    public void setDistanceFromParent(double distanceFromParent) {
        this.distanceFromParent = distanceFromParent;
    }

    public String getSubTopicsConnectionStyle() {
        return subTopicsConnectionStyle;
    }

    public void setSubTopicsConnectionStyle(String subTopicsConnectionStyle) {
        this.subTopicsConnectionStyle = subTopicsConnectionStyle;
    }

    /**
     * 0 when the attribute was absent or never set, so a depth of zero and a missing depth look
     * the same.
     */
    public int getSubTopicsDepth() {
        return subTopicsDepth;
    }

    /**
     * No check is made, so a negative depth is stored and written as given.
     */
    public void setSubTopicsDepth(int subTopicsDepth) {
        this.subTopicsDepth = subTopicsDepth;
    }

    public double getSubTopicsShapeWidthFactor() {
        return subTopicsShapeWidthFactor;
    }

    /**
     * Stores the value as given; a factor of 1.5 is written as "1.5".
     */
    public void setSubTopicsShapeWidthFactor(double subTopicsShapeWidthFactor) {
        this.subTopicsShapeWidthFactor = subTopicsShapeWidthFactor;
    }

    public String getSubTopicsTreeConnectionPoint() {
        return subTopicsTreeConnectionPoint;
    }

    public void setSubTopicsTreeConnectionPoint(
            String subTopicsTreeConnectionPoint) {
        this.subTopicsTreeConnectionPoint = subTopicsTreeConnectionPoint;
    }

    public String getSubTopicsVerticalAlignment() {
        return subTopicsVerticalAlignment;
    }

    public void setSubTopicsVerticalAlignment(String subTopicsVerticalAlignment) {
        this.subTopicsVerticalAlignment = subTopicsVerticalAlignment;
    }

    public String getSubTopicsVerticalGrowthDirection() {
        return subTopicsVerticalGrowthDirection;
    }

    public void setSubTopicsVerticalGrowthDirection(
            String subTopicsVerticalGrowthDirection) {
        this.subTopicsVerticalGrowthDirection = subTopicsVerticalGrowthDirection;
    }

    public String getVerticalSubTopicsTreeConnectionPoint() {
        return verticalSubTopicsTreeConnectionPoint;
    }

    public void setVerticalSubTopicsTreeConnectionPoint(
            String verticalSubTopicsTreeConnectionPoint) {
        // Assigned like every other setter, with no effect on subTopicsTreeConnectionPoint.
        this.verticalSubTopicsTreeConnectionPoint = verticalSubTopicsTreeConnectionPoint;
    }
}
