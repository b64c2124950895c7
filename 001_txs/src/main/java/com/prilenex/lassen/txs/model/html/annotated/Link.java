package com.prilenex.lassen.txs.model.html.annotated;

import com.prilenex.lassen.txs.annotation.NamedHtmlElement;
import com.prilenex.lassen.txs.model.html.EmbeddedElementAction;
import com.prilenex.lassen.txs.model.html.HtmlNode;
import com.prilenex.lassen.txs.model.xml.map.Hyperlink;
import com.prilenex.lassen.txs.model.xml.map.Topic;
import com.prilenex.lassen.txs.util.StringUtil;

import java.io.File;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Maps the "a" element. The static buildLink methods decide internal or external and may return
 * null; initializeMap turns the fields into template values.
 */
@NamedHtmlElement(value = "a")
public class Link extends BaseHtmlElement {

	/**
	 * Logger initialized
	 */
	private static Logger logger = LogManager.getLogger(Link.class);

	/**
	 * The text of the link
	 */
	private String linkName;

	/**
	 * The target of the link
	 */
	private String linkUrl;

	/**
	 * The target topic
	 */
	private Topic topic;

	/**
	 * The link reference id
	 */
	private String linkReferenceId;

	/**
	 * Whether the link is internal or external
	 */
	private boolean external;

	/**
	 * The prefix associated with the link
	 */
	private String prefix;

	/**
	 * The suffix associated with the link
	 */
	private String suffix;

	/**
	 * The oid of the target topic
	 */
	private String topicOid;

	/**
	 * Holds the data associated with an external link
	 */
	private byte[] externalLinkData;

	/**
	 * Builds a link from the hyperlink data
	 * 
	 * @param hyperlink The hyperlink data
	 * @return The link
	 */
	public static Link buildLink(Hyperlink hyperlink) {

		// A null url from the hyperlink throws here, before any checks.
		String url = hyperlink.getUrl();
		String linkText = hyperlink.getLinkText();
		// Strips one pair of surrounding double quotes. The length check keeps a lone '"' from
		// counting as both quotes. For example, "docs/a b.txt" wrapped in quotes becomes docs/a
		// b.txt.
		if ((url.length() >= 2) && (url.charAt(0) == '"') && (url.charAt(url.length() - 1) == '"')) {
			url = url.substring(1, url.length() - 1);
		}

		return buildLink(url, linkText);

	}

	/**
	 * Builds a link by parsing the data from a url. The link can point to a topic
	 * within a map (internal link), or another map (external link).
	 * 
	 * @param url The url
	 * @param linkText The text of the link
	 * @return The link
	 */
	public static Link buildLink(String url, String linkText) {

		// Stays null when an XPointer url yields no topic OId, so callers must handle a null link.
		Link link = null;

		/*
		 * Check for external URLs
		 */
		if (url.startsWith("http:") || url.startsWith("mailto:")) {

			// Only the "http:" and "mailto:" prefixes take this branch. Any other scheme falls
			// through to the local path handling below.
			link = new ExternalLink();
			link.setExternal(true);
			link.setLinkUrl(url);
			link.setLinkName(linkText);

		} else {

			/*
			 * Check for an internal link because they come in XPointer format
			 */
			if ((url.indexOf("#xpointer") > -1) && (url.indexOf("ap:Topic[@OId=") > -1)) {

				/*
				 * Skip the stuff at the beginning up to the topic OId
				 */
				String oidAttr = "ap:Topic[@OId=";
				// The OId is only read when the marker is found past the start of the url.
				int startIdx = url.indexOf(oidAttr);
				if (startIdx > 0) {

					/*
					 * Read up to the end of the topic OID, where the quote character occurs.
					 */
					String oidStr = url.substring(startIdx + oidAttr.length() + 1);
					// The + 1 above skips the opening quote after "=". The OId runs to the next
					// single quote, or to the end of the url if there is none.
					int endIdx = oidStr.indexOf("'");
					if (endIdx > -1) {

						oidStr = oidStr.substring(0, endIdx);

					}

					// An empty OId leaves link null rather than building an internal link with no
					// target.
					if (!StringUtil.isEmpty(oidStr)) {

						link = new InternalLink();
						link.setExternal(false);
						link.setTopicOid(oidStr);
					}

				}

			} else {

				/*
				 * Local paths: relative ones get their spaces encoded, absolute ones are
				 * turned into file URIs
				 */
				File linkFile = new File(url); // relative or absolute

				/*
				 * Depends on whether the path is absolute or relative as to what we should do
				 */
				String linkPath = null;
				// Local files are still marked external. Only the written form of the url differs
				// between relative and absolute paths.
				if (!linkFile.isAbsolute()) {

					// Only spaces are encoded. For example, "my notes/a b.txt" becomes
					// "my%20notes/a%20b.txt".
					linkPath = url.replaceAll(" ", "%20");

				} else {

					// File.toURI gives a "file:" URI with its own percent encoding.
					linkPath = linkFile.toURI().toString();

				}

				link = new ExternalLink();
				link.setExternal(true);
				link.setLinkUrl(linkPath);
				link.setLinkName(linkText);
			}

		}

		return link;

	}

	/**
	 * Constructs a link from a node element
	 * 
	 * @param node The node element to read from
	 * @return The link representing the node
	 */
	public static Link buildLink(HtmlNode node) {

		// A node with no href passes a null url on, and buildLink(String, String) dereferences it.
		String url = node.getAttribute("href");
		String linkText = extractTextFromNode(node);
		return buildLink(url, linkText);

	}

	/**
	 * Extracts the text from a node using different methods
	 * 
	 * @param node The node to parse
	 * @return The text associated with the node, or an empty string "" if none could be found
	 */
	private static String extractTextFromNode(HtmlNode node) {

		// allText()
		String allText = node.getAllText();
		// Tries the node's full text, then its own text, then its children. It never returns null:
		// with nothing found, the result is "".
		if ((allText == null) || (allText.trim().isEmpty())) {

			// nodeText()
			String nodeText = node.getNodeText();
			if ((nodeText == null) || (nodeText.trim().isEmpty())) {

				// recurse
				StringBuilder sb = new StringBuilder();

				if (node.getNodes() != null) {

					// "#text" children add their raw text, even whitespace. Element children add
					// whatever the recursion finds, so nested markup is flattened in document
					// order.
					for (HtmlNode child : node.getNodes()) {

						if ("#text".equals(child.getNodeName())) {

							String text = child.getNodeText();
							if (text != null) {

								sb.append(text);

							}

						} else {

							String childText = extractTextFromNode(child);
							if (childText != null && !childText.isEmpty()) {

								sb.append(childText);

							}

						}

					}

				}

				allText = sb.toString();

			} else {

				allText = nodeText;

			}

		}

		return allText;

	}

	/**
	 * The map to use for replacement (non-Javadoc)
	 * 
	 * @see com.prilenex.lassen.txs.model.html.annotated.BaseHtmlElement#initializeMap()
	 */
	@Override
	public Map<String, String> initializeMap() {

		/*
		 * Add the link reference, if there is one
		 */
		if (!StringUtil.isEmpty(linkReferenceId)) {

			// Only put when set, so templates must cope with the key being absent.
			getMap().put("link_reference_id", linkReferenceId);

		}

		logger.debug("Adding link name [" + linkName + "]");
		// The name is escaped for XML; a prefix, suffix or url with special characters must be
		// escaped as well.
		getMap().put("link_name", StringUtil.makeXmlSafe(linkName));

		/*
		 * Only want to set if it is an internal link to the topic
		 */
		if (!external && topic != null) {

			// Internal links with a resolved topic get a bookmark target; external links never do.
			getMap().put("bookmark_name", topic.getTopicBookmarkName());

		}

		/*
		 * For an external link, the path needs to set
		 */
		if (linkUrl != null) {

			/*
			 * Remove curly braces from the url
			 */
			linkUrl = linkUrl.replaceAll("[{}]", "");

			/*
			 * Make the link url xml safe for any special characters, e.g. ampersands
			 */
			linkUrl = linkUrl.replaceAll("\\&", "&amp;");

			// The field itself holds the rewritten url from here on. Braces are removed before "&"
			// is escaped, so "a{1}&b" becomes "a1&amp;b".
			getMap().put("link_url", linkUrl);

		}

		/**
		 * This is the text that may or may not have been present before the link.
		 */
		String prefixText = StringUtil.makeXmlSafe(getPrefix());
		if (!StringUtil.isEmpty(prefixText)) {

			// A non-empty prefix gets a trailing space and a non-empty suffix a leading one, so
			// they stay apart from the link text. Empty values still put "", so both keys are
			// always present.
			getMap().put("prefix", prefixText + " ");

		} else {

			getMap().put("prefix", "");

		}

		String suffixText = StringUtil.makeXmlSafe(getSuffix());
		if (!StringUtil.isEmpty(suffixText)) {

			getMap().put("suffix", " " + suffixText);

		} else {

			getMap().put("suffix", "");

		}

		return getMap();
	}

	/**
	 * @return The link name
	 */
	public String getLinkName() {
		return linkName;
	}

	/**
	 * @param linkName The link name.
	 */
	public void setLinkName(String linkName) {
		this.linkName = linkName;
	}

	/**
	 * @return The link url
	 */
	public String getLinkUrl() {
		return linkUrl;
	}

	/**
	 * @param linkUrl The link url
	 */
	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	/**
	 * @return The topic from the link
	 */
	public Topic getTopic() {
		return topic;
	}

	/**
	 * @param topic The topic from the link
	 */
	public void setTopic(Topic topic) {
		this.topic = topic;
	}

	/**
	 * @return The link reference id
	 */
	public String getLinkReferenceId() {
		return linkReferenceId;
	}

	/**
	 * @param linkReferenceId The link reference id to set
	 */
	public void setLinkReferenceId(String linkReferenceId) {
		this.linkReferenceId = linkReferenceId;
	}

	/**
	 * @return If it is an external link
	 */
	public boolean isExternal() {
		return external;
	}

	/**
	 * @param external If it is an external link
	 */
	public void setExternal(boolean external) {
		this.external = external;
	}

	/**
	 * @return The prefix
	 */
	public String getPrefix() {
		return prefix;
	}

	/**
	 * @param prefix The prefix
	 */
	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	/**
	 * @param suffix
	 */
	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	/**
	 * @return the suffix
	 */
	public String getSuffix() {
		return suffix;
	}

	/**
	 * @return The topic oid
	 */
	public String getTopicOid() {
		return topicOid;
	}

	/**
	 * @param topicOid
	 */
	public void setTopicOid(String topicOid) {
		this.topicOid = topicOid;
	}

	/**
	 * @return the externalLinkData
	 */
	public byte[] getExternalLinkData() {
		return externalLinkData;
	}

	/**
	 * @param externalLinkData the externalLinkData to set
	 */
	public void setExternalLinkData(byte[] externalLinkData) {
		this.externalLinkData = externalLinkData;
	}

	/**
	 * The string representation of the link
	 */
	@Override
	public String toString() {

		StringBuffer link = new StringBuffer();
		link.append("LINK: ");

		if (isExternal()) {

			// External links show name and url. Internal ones show prefix and topic, never
			// topicOid.
			link.append(getLinkName()).append("(").append(getLinkUrl()).append(")");

		} else {

			if (getPrefix() != null) {

				link.append(getPrefix()).append(" - ");

			}

			if (getTopic() != null) {

				link.append(getTopic().getTopicName()).append(" oid: ").append(getTopic().getOid());

			}

		}

		return link.toString();

	}

	/**
	 * The value from the link name
	 */
	public String getElementData() {

		return getLinkName();

	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.prilenex.lassen.txs.model.html.annotated.BaseHtmlElement#getTemplateLayout()
	 */
	@Override
	public String getTemplateLayout() {

		return null;

	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.prilenex.lassen.txs.model.html.annotated.BaseHtmlElement#getTemplateReferenceLayout()
	 */
	@Override
	public String getTemplateReferenceLayout() {

		return null;

	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.prilenex.lassen.txs.model.html.annotated.HtmlElement#getTagName()
	 */
	@Override
	public String getTagName() {

		return "a";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.prilenex.lassen.txs.model.html.annotated.BaseHtmlElement#getEmbeddedAction()
	 */
	@Override
	public EmbeddedElementAction getEmbeddedAction() {

		return EmbeddedElementAction.IGNORE;

	}

}
