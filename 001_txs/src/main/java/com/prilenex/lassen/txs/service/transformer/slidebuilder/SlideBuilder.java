/*
 * Turns a mind map's topic tree into an ordered list of Slide objects for a PowerPoint export.
 * parse stores the options and map and calls start, which resets the slide list, applies any
 * positive slide-level and element-limit overrides, optionally adds a main-image slide, and then
 * walks the tree depth-first through setupSlideData. Topics above the slide level, or carrying an
 * image, open a new slide; deeper topics become indented elements on the current slide and spill
 * onto a continuation slide once the element limit is reached. The marker, bookmark and link
 * helpers append to currentSlide, so they run only after a slide has been opened. All of this
 * state lives in instance fields, and the bean is prototype-scoped.
 */
package com.prilenex.lassen.txs.service.transformer.slidebuilder;

import com.prilenex.lassen.txs.model.PowerpointExportOption;
import com.prilenex.lassen.txs.model.html.HtmlNode;
import com.prilenex.lassen.txs.model.html.annotated.ImageData;
import com.prilenex.lassen.txs.model.html.annotated.InternalLink;
import com.prilenex.lassen.txs.model.html.annotated.Link;
import com.prilenex.lassen.txs.model.xml.map.Hyperlink;
import com.prilenex.lassen.txs.model.xml.map.MindMap;
import com.prilenex.lassen.txs.model.xml.map.Note;
import com.prilenex.lassen.txs.model.xml.map.Topic;
import com.prilenex.lassen.txs.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.MessageSource;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("slideBuilder")
@Scope("prototype")
public class SlideBuilder {
	List<Slide> slides = new ArrayList<Slide>();
	/**
	 * Slide that receives new elements. It is null until the first slide opens, and the
	 * continuation check treats null as needing a new slide.
	 */
	Slide currentSlide = null;
	MindMap mindMap = null;

	/**
	 * Default depth at which topics stop opening slides: topics with a heading level below this
	 * value get their own slide.
	 */
	public static final int SLIDE_LEVEL = 2;
	/**
	 * Default number of elements a slide holds before the next subtopic starts a continuation
	 * slide. Only subtopic additions check it, so link, marker and bookmark elements can take a
	 * slide past it.
	 */
	public static final int ELEMENT_LIMIT = 8;
	
	/**
	 * Maps marker name to group name. start replaces it with the map's own table, and
	 * handleMarkers uses it to label markers as group:marker.
	 */
	Map<String, String> markersToGroups = new HashMap<String, String>();
	@Autowired @Qualifier("messageSource")
	private MessageSource messageSource;

	PowerpointExportOption options = null;
	
	/**
	 * External and internal links share this counter, so reference ids run externalLink0,
	 * internalLink1 and so on across the whole build; start does not reset it.
	 */
	int linkCount = 0; 
	/**
	 * Starts at 1, so the first image numbered gets id 1 and reference MainImage1 or TopicImage1;
	 * start does not reset it either.
	 */
	int imageCount = 1;
	/**
	 * Working values; start overwrites them with option values greater than zero.
	 */
	int slideLevel = SLIDE_LEVEL;
	int elementLimit = ELEMENT_LIMIT; 
	private static Logger logger =Logger.getLogger(SlideBuilder.class);

	/**
	 * Options must be set before start runs, because start reads them at once. The returned list
	 * is the same one getSlides exposes.
	 */
	public List<Slide> parse(MindMap map, PowerpointExportOption options)
			throws Exception {
		this.setOptions(options);
		this.setMindMap(map);
		start();
		return this.getSlides();
	}

	public void start() throws Exception 
	{
		slides = new ArrayList<Slide>();
		currentSlide = null;
		//setup slide decks
		logger.debug("slide level " + slideLevel);
		// Zero or negative option values keep the current value, which on a fresh instance is the
		// default of 2 or 8.
		if(options.getSlideLevel()>0) {
			this.slideLevel = options.getSlideLevel();
		}
		
		if(options.getSlideElementLimit()>0) {
			this.elementLimit = options.getSlideElementLimit();
		}
		logger.debug("Starting slideBuilder with slide level " +slideLevel + " element limit: "+elementLimit);
		markersToGroups = mindMap.getMarkersMap();
		Topic root = getMindMap().getRoot();
		//add main slide image if map contains one otherwise skip slide
		if (options.isIncludeMainImage()) {
			addMainImage(root);
		}
		//setup data for slides 
		this.setupSlideData(root);
	}

	/**
	 * Adds a leading slide titled with the root topic name when the map has a main image,
	 * numbering the image from imageCount. With no main image nothing is added and imageCount is
	 * unchanged. This slide gets no footer, topic oid or elements.
	 */
	private void addMainImage(Topic topic) {
		String title = topic.getTopicName();
		ImageData image = getMindMap().getMainImage();
		if (image != null) {
			logger.debug("Adding main image slide [" + title + "] image ["
					+ image.getReferenceId() + "]");
			image.setId(imageCount++);
			image.setReferenceId("MainImage" + image.getId());
			Slide slide = new Slide();
			slide.setTitle(title);
			slide.setImageData(image);
			slide.setHeaderImage(true);
			slides.add(slide);
		}
	}

	/**
	 * Processes one topic and then its children in order, so slides and elements follow the map's
	 * preorder sequence.
	 */
	public void setupSlideData(Topic topic) throws Exception {

		String name = topic.getTopicName();
		// A topic without a name returns before its children are visited, which drops its whole
		// subtree; hidden callouts are dropped the same way.
		if (name == null)
			return;
		if (!options.isShowCallouts() && topic.isCallout()) {
			return;
		}

		// Notes are gathered before the branch so they go either onto the new slide or onto the
		// current one.
		List<String> notes = renderNotes(topic);
		ImageData topicImage = topic.getTopicImage();
		if (topicImage != null) {
			// The image is numbered here whichever branch runs; a topic with an image always opens
			// its own slide below.
			topicImage.setId(imageCount++);
			topicImage.setReferenceId("TopicImage" + topicImage.getId());
			topicImage.setBorder(options.isImageBorder());
		}
		// With slide level 2, a heading-level 1 topic opens a slide, a level 2 or 3 topic becomes
		// an element, and a level 3 topic with an image still opens its own slide.
		if (topic.getHeadingLevel() < slideLevel || topicImage != null) {
			//handle main topics and topics with images
			String imageReference = "";
			if (topicImage != null) {
				imageReference = topicImage.getReferenceId();
			}
			logger.debug("New Slide [" + name + "] notes [" + notes.size()
					+ "] level [" + topic.getHeadingLevel() + "] image ["
					+ imageReference + "]");
			currentSlide = new Slide();
			currentSlide.setTitle(name);
			currentSlide.getNoteData().addAll(notes);
			currentSlide.setTopicOid(topic.getOid());
			if(options.isShowFooter()) {
				currentSlide.setFooter(options.getFooterText());
			}

			if (topicImage != null) {
				currentSlide.setImageData(topicImage);
			}
			slides.add(currentSlide);
			
			if(options.isIncludeMarkers()) {
				handleMarkers(topic);
			}
			
			if(options.isIncludeBookmarks()) {
				handleBookmarks(topic);
			}
			
			// Link elements of a slide-opening topic sit at indent 0.
			if(options.isTopicLinks() && topic.hasLinks()) {
				handleExternalLinks(topic, 0, options.getCalloutBackground());				
				handleInternalLinks(topic, 0, options.getCalloutBackground());				
			}
			
		} else {
			String title = name;
			String topicOid = topic.getOid();
			//handle subtopics under slide level or continuation slides
			if(currentSlide == null || currentSlide.getElements().size() >= elementLimit) {				
				if(currentSlide != null) {
					title = currentSlide.getTitle();
					// A title already containing (cont is kept as is, so a third page is still
					// titled Title (cont) rather than Title (cont) (cont).
					if(title.indexOf("(cont") == -1) {
						//only add cont to single trailing pages and not fix them up 
						title = title + " (cont)";
					}
					//if we are a continuation use the original oid in case the slide has a link to it 
					if(!StringUtil.isEmpty(currentSlide.getTopicOid())) {
						topicOid = currentSlide.getTopicOid();
					}
				}
				
				logger.debug("Setting up new slide for "+title + " because current is "
						+(currentSlide == null ? 0 : currentSlide.getElements().size()));
				currentSlide = new Slide();
				currentSlide.setTitle(title);
				currentSlide.setTopicOid(topicOid);
				if(options.isShowFooter()) {
					currentSlide.setFooter(options.getFooterText());
				}
				slides.add(currentSlide);
				
			}
			// Indent is counted from the configured slideLevel. For example, heading level 3
			// gives 1 at slide level 2.
			int level = topic.getHeadingLevel() - slideLevel;
			SlideElement element = new SlideElement();
			element.setLevel(level);
			element.setName(name);
			element.setTopicOid(topic.getOid());
			logger.debug("\tAdding element " + name +" to currentSlide "+currentSlide.getTitle()+" at "+currentSlide.getElements().size());
			currentSlide.getElements().add(element);
			// Notes of element topics are appended to whichever slide the element landed on,
			// including a continuation slide.
			currentSlide.getNoteData().addAll(notes);
			
			if(options.isTopicLinks() && topic.hasLinks()) {
				// Links are indented one level below the topic element they belong to.
				handleExternalLinks(topic, level+1, options.getCalloutBackground());				
				handleInternalLinks(topic, level+1, options.getCalloutBackground());				
			}
		}

		// process children
		for (Topic t : topic.getChildren()) {
			setupSlideData(t);
		}
	}

	/**
	 * Hyperlinks with an empty URL are skipped. External links become elements on the current
	 * slide, each with its own reference id. Non-external ones are resolved through the map's oid
	 * table and handed to setupInternalLink; those that resolve to no topic are dropped. The
	 * colour overrides the element default only when it is non-null.
	 */
	private void handleExternalLinks(Topic topic, int level, String color) throws Exception {
		if(topic.getHyperLinks() != null) {
			String prefix = "";
			for(Hyperlink hlink: topic.getHyperLinks()) {
				if(!StringUtil.isEmpty(hlink.getUrl())) {
					Link link = Link.buildLink(hlink);
					if(link != null && link.isExternal()) {
						
						link.setLinkReferenceId("externalLink"+linkCount++);
						link.setPrefix(prefix);
						
						SlideElement element = new SlideElement();
						element.setLevel(level);
						if(color != null) {
							element.setColor(color);
						}
						element.setLink(link);
						element.setTopicOid(topic.getOid());
						currentSlide.getElements().add(element);
						logger.debug("\trendering external link "+link);
					}else if(link != null && !link.isExternal()) {
						
						Topic linkedTopic = getMindMap().getTopicsByOid().get(link.getTopicOid());
						if(linkedTopic != null) {
							setupInternalLink(topic, linkedTopic, level, color);
							
						}
					}
				}
			}
		}
		
	}

	private void setupInternalLink(Topic topic, Topic linkedTopic, int level,
			String color) throws Exception {
		//skip if the current slide already refers to the linked topic
		if(currentSlide.hasOid(linkedTopic.getOid())) {
			return;
		}
		
		String prefix = "See ";
		
		Link link = new InternalLink();
		link.setExternal(false);
		link.setTopic(linkedTopic);
		link.setLinkName(linkedTopic.getTopicName());
		link.setLinkReferenceId("internalLink"+linkCount++);
		link.setPrefix(prefix);
		
		SlideElement element = new SlideElement();
		element.setLevel(level);
	
		element.setColor(color);
		element.setLink(link);
		// The element text is the prefix, a space and the linked topic name, while the link itself
		// carries the prefix separately.
		element.setName(prefix + " " + linkedTopic.getTopicName());
		element.setTopicOid(topic.getOid());
		currentSlide.getElements().add(element);
		logger.debug("\trendering internal link "+link);
	}

	/**
	 * Every related topic goes through the same path as resolved internal hyperlinks, including
	 * the check for topics already on the slide.
	 */
	private void handleInternalLinks(Topic topic, int level, String color) throws Exception {
		if(topic.getRelatedTopics() != null) {
			for(Topic linkedTopic: topic.getRelatedTopics()) {
				setupInternalLink(topic, linkedTopic, level, color);
			}
		}
		
	}

	private void handleBookmarks(Topic topic) {
		// if exporting bookmarks 
		if(topic.getBookmark() != null && !StringUtil.isEmpty(topic.getBookmark().getName())) {
			SlideElement element = new SlideElement();
			element.setName("Bookmark: "+topic.getBookmark().getName());
			// The indent comes from the absolute heading level plus one, not from the level
			// relative to slideLevel that subtopic elements use.
			element.setLevel(topic.getHeadingLevel()+1);
			element.setTopicOid(topic.getOid());
			currentSlide.getElements().add(element);

		}
	}

	/**
	 * Adds one level-0 element per marker, labelled with the localized pptx.marker.label text. For
	 * a marker High in group Priority the text is label: Priority:High; a marker with no group
	 * shows just its name.
	 */
	private void handleMarkers(Topic topic) {
		
		for(String marker: topic.getMarkers()) {
			
			String markerGroup = markersToGroups.get(marker);
			String markerName = marker;
			if(!StringUtil.isEmpty(markerGroup)) {
				markerName = markerGroup + ":" + marker;
			}
			String msg = messageSource.getMessage("pptx.marker.label", null,options.getLocale());
			logger.debug("\tAdding marker "+markerName);
			SlideElement element = new SlideElement();
			element.setName(msg + ": " +markerName);
			element.setLevel(0);
			element.setTopicOid(topic.getOid());
			currentSlide.getElements().add(element);
		}
	}

	/**
	 * Returns an empty list when comments are not displayed. Otherwise each note's HTML is
	 * flattened into lines and appended in note order.
	 */
	private List<String> renderNotes(Topic topic) throws Exception {
		List<String> data = new ArrayList<String>();
		if (!options.isDisplayComments())
			return data;
		if (topic.getNotesGroup() != null
				&& topic.getNotesGroup().getNotes() != null) {
			// add all notes to data
			for (Note n : topic.getNotesGroup().getNotes()) {
				List<String> temp = new ArrayList<String>();
				renderNote(n.getHtml(), temp);
				data.addAll(temp);
			}
		}

		return data;
	}

	/**
	 * Flattens an HTML tree into note lines, each taken from getAllText: a non-empty p gives one
	 * line, a table one line per direct child row, and a ul one line per item. Recursion then
	 * continues into every child node whatever its type, so a p nested inside a table or list is
	 * also emitted as its own line.
	 */
	private void renderNote(HtmlNode node, List<String> noteData)
			throws Exception {

		if (node == null)
			return;

		if ("p".equals(node.getNodeName())) {
			StringBuffer buff = new StringBuffer();
			renderParagraph(node, buff);
			String text = buff.toString();
			if (!StringUtil.isEmpty(text)) {
				noteData.add(text);
			}
		}

		if ("table".equals(node.getNodeName())) {
			for (HtmlNode tr : node.getNodes()) {
				noteData.add(tr.getAllText());
			}
		}

		if ("ul".equals(node.getNodeName())) {

			for (HtmlNode li : node.getNodes()) {
				noteData.add(li.getAllText());
			}
		}

		for (HtmlNode n : node.getNodes()) {
			renderNote(n, noteData);
		}
	}

	/**
	 * getAllText already joins the text of the node and every descendant, so it is taken once.
	 */
	private void renderParagraph(HtmlNode node, StringBuffer buff) {
		// Empty text leaves the buffer unchanged, so renderNote adds no line for that paragraph.
		if (!StringUtil.isEmpty(node.getAllText())) {
			buff.append(node.getAllText());
		}
	}

	public List<Slide> getSlides() {
		return slides;
	}

	public void setSlides(List<Slide> slides) {
		this.slides = slides;
	}

	public PowerpointExportOption getOptions() {
		return options;
	}

	public void setOptions(PowerpointExportOption options) {
		this.options = options;
	}

	public MindMap getMindMap() {
		return mindMap;
	}

	public void setMindMap(MindMap mindMap) {
		this.mindMap = mindMap;
	}

	public MessageSource getMessageSource() {
		return messageSource;
	}

	public void setMessageSource(MessageSource messageSource) {
		this.messageSource = messageSource;
	}

}
