/*
 * Paragraph text container that adds a bookmark, a TOC bookmark and implicit lists of attachment
 * refs, links, attachments and tabs to what PagesContainerNode holds. It replaces the inherited
 * spans and merge-field-ref lists with its own fields and accessors. Its getAllText follows the
 * parent's order and then appends the bookmark's span text. Links, tabs and attachments are held
 * but not read into that text.
 */
package com.prilenex.lassen.txs.model.xml.pages;

import com.prilenex.lassen.txs.model.converters.xstream.TextNodeConverter;
import com.prilenex.lassen.txs.model.xml.TextNode;
import com.prilenex.lassen.txs.util.StringUtil;
import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamConverter;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;
import java.util.List;

@XStreamAlias("sf:p")
@XStreamConverter(TextNodeConverter.class)
public class Paragraph extends PagesContainerNode implements TextNode {
    @XStreamAlias("sf:bookmark")
    private Bookmark bookmark;

    @XStreamAlias("sf:toc-bookmark")
    private TocBookmark tocBookmark;

    /**
     * Hides the inherited spans field. The overriding getSpans and setSpans below use this field,
     * so inherited code that goes through the accessors, as well as getAllText here, sees only
     * this list.
     */
    @XStreamImplicit
    private List<Span> spans = new ArrayList<Span>();

    @XStreamImplicit
    private List<AttachmentRef> attachmentRefs;

    @XStreamImplicit
    private List<Link> links;

    @XStreamImplicit
    private List<Attachment> attachments;

    @XStreamImplicit
    private List<Tab> tabs;

    /**
     * Likewise hides the inherited merge-field-ref list; unlike spans, this one starts null.
     */
    @XStreamImplicit
    private List<MergeFieldRef> mergeFieldRef;

    public List<AttachmentRef> getAttachmentRefs() {
        return attachmentRefs;
    }

    public void setAttachmentRefs(List<AttachmentRef> attachmentRefs) {
        this.attachmentRefs = attachmentRefs;
    }

    public TocBookmark getTocBookmark() {
        return tocBookmark;
    }

    public void setTocBookmark(TocBookmark tocBookmark) {
        this.tocBookmark = tocBookmark;
    }

    public Bookmark getBookmark() {
        return bookmark;
    }

    public void setBookmark(Bookmark bookmark) {
        this.bookmark = bookmark;
    }

    public List<Link> getLinks() {
        return links;
    }

    public void setLinks(List<Link> links) {
        this.links = links;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public List<Tab> getTabs() {
        return tabs;
    }

    public void setTabs(List<Tab> tabs) {
        this.tabs = tabs;
    }

    @Override
    public List<Span> getSpans() {
        return spans;
    }

    @Override
    public void setSpans(List<Span> spans) {
        this.spans = spans;
    }

    @Override
    public List<MergeFieldRef> getMergeFieldRef() {
        return mergeFieldRef;
    }

    @Override
    public void setMergeFieldRef(List<MergeFieldRef> mergeFieldRef) {
        this.mergeFieldRef = mergeFieldRef;
    }

    /**
     * Same order as the parent's getAllText (value, date-time value, span values, merge field ref
     * values), then the bookmark's span values, with no separators. Example: value "Hello ", spans
     * "big " and "world", and bookmark span "!" yield "Hello big world!".
     */
    @Override
    public String getAllText() {
        StringBuffer buf = new StringBuffer();

        // Guarded with StringUtil.isEmpty instead of the parent's null check, so the value is
        // added only when that helper reports it as non-empty.
        if (!StringUtil.isEmpty(getValue())) {
            buf.append(getValue());
        }

        if (getDateTime() != null && getDateTime().getValue() != null) {
            buf.append(getDateTime().getValue());
        }

        if (getSpans() != null) {
            for (Span span : getSpans()) {
                if (span.getValue() != null) {
                    buf.append(span.getValue());
                }
            }
        }

        if (getMergeFieldRef() != null) {
            for (MergeFieldRef ref : getMergeFieldRef()) {
                if (ref.getValue() != null) {
                    buf.append(ref.getValue());
                }
            }
        }

        // Only the bookmark's spans are read; its own value, date-time and merge field refs are
        // not added here.
        if (getBookmark() != null && getBookmark().getSpans() != null) {
            for (Span span : getBookmark().getSpans()) {
                if (span.getValue() != null) {
                    buf.append(span.getValue());
                }
            }
        }

        return buf.toString();
    }

    @Override
    public String toString() {
        return getValue() + " - style " + getStyle();
    }
}
