/*
 * Builds a .pptx package from a mind map. A SlideBuilder from the application context turns the
 * map into slides, and transformOpenOfficeDoc writes the presentation, slide master, notes master,
 * property, theme and layout parts before adding one slide part per slide. addSlide fills the
 * slide templates, picks a layout from the slide's content, attaches an image and a notes slide
 * when present, and records which slide part holds each topic oid. Links are resolved only after
 * every slide exists, because internal links look up their target slide in that oid map.
 */
package com.prilenex.lassen.txs.service.transformer;

import com.prilenex.lassen.txs.model.PowerpointExportOption;
import com.prilenex.lassen.txs.model.html.annotated.ImageData;
import com.prilenex.lassen.txs.model.html.annotated.Link;
import com.prilenex.lassen.txs.service.transformer.slidebuilder.Slide;
import com.prilenex.lassen.txs.service.transformer.slidebuilder.SlideBuilder;
import com.prilenex.lassen.txs.service.transformer.slidebuilder.SlideElement;
import com.prilenex.lassen.txs.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.openxml4j.opc.PackagePartName;
import org.apache.poi.openxml4j.opc.TargetMode;
import org.dom4j.Element;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("powerpointTransformationTarget")
@Scope("prototype")
public class PowerpointTransformationTarget extends OpenOfficeTransformationTarget implements ApplicationContextAware {

	private Logger logger = LogManager.getLogger(PowerpointTransformationTarget.class);

	private static String TEMPLATE_PATH = "templates" + File.separator +  "powerpoint" + File.separator;
	/**
	 * Content-type prefix; getPartBase is combined with suffixes such as presentation.main+xml and
	 * slideLayout+xml.
	 */
	private static String PART_BASE = "application/vnd.openxmlformats-officedocument.presentationml.";
	private static String RELATIONSHIP_PART_BASE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/";
	private static String FILE_SUFFIX = ".pptx";

	/**
	 * Number of slides added so far; addSlide increments it before use, so slide parts and their
	 * rIdSlide relationship ids are numbered from 1.
	 */
	private int slideCount = 0;
	/**
	 * Indexed by layout number: transformOpenOfficeDoc fills entries 1 to 11, and addSlide looks
	 * up layout 1, 2, 6 or 8 here.
	 */
	PackagePart [] slideLayouts = new PackagePart[13];

    /**
     * Every notes slide needs this part for its master relationship, so it must be set before
     * addSlide runs.
     */
    PackagePart notesMaster = null;
    PackagePart slideMaster = null;
    // maps topic oid to the package part containing the slide for that topic
    Map<String, PackagePartName> slideRef = new HashMap<String, PackagePartName>();
    /**
     * Maps each slide to its package part, used when links are resolved after all slides are
     * added.
     */
    Map<Slide, PackagePart> slidePartMap = new HashMap<Slide, PackagePart>();

	private ApplicationContext applicationContext;

	public PowerpointTransformationTarget() {}

	@Override
	public String getTargetSuffix() { return FILE_SUFFIX; }

	@Override
	public String getTemplateFolder() { return PowerpointTransformationTarget.TEMPLATE_PATH; }

	@Override
	public String getPartBase() { return PowerpointTransformationTarget.PART_BASE; }

	@Override
	public String getRelationshipPartBase() { return PowerpointTransformationTarget.RELATIONSHIP_PART_BASE; }

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) {
		this.applicationContext = applicationContext;
	}

	@Override
	public void transformOpenOfficeDoc() throws Exception {

		PowerpointExportOption powerpointOptions = this.getTransformation().getPowerpointOptions();

		SlideBuilder slideBuilder = (SlideBuilder)applicationContext.getBean("slideBuilder");
		List<Slide> slides = slideBuilder.parse(getMindMap(), powerpointOptions);

		List<String> idList = new ArrayList<String>();
		// Slide list entries for presentation.xml. Ids start at 256 because PresentationML slide
		// ids may not be lower, and rIdSlideN must match the relationship id addSlide gives the
		// Nth slide. Example: the third slide gets id 258 and rIdSlide3, which addSlide also uses
		// for /ppt/slides/slide3.xml.
		int slideId = 256;
		int slideNumber = 1;
		for (Slide slide : slides) {
			idList.add("<p:sldId id=\"" + slideId + "\" r:id=\"rIdSlide" + slideNumber +"\" />");
			slideId++;
			slideNumber++;
		}

        // setup the presentation part and add it as an accessible part from the package
        Map<String, String> presentationParams = new HashMap<String, String>();
		presentationParams.put("slide_list", StringUtil.join(idList, "\n"));
		// The presentation part is created first and made the main part, before the master,
		// property and theme parts are added.
		this.setMainPackagePart(this.addToPackage(null, getTemplateFolder() + "presentation.xml", "/ppt/presentation.xml", "rIdPresentation", "officeDocument", getPartBase() + "presentation.main+xml", presentationParams));

		// setup the slide master and add it as a part from the presentation
		this.slideMaster = this.addToPackage(getTemplateFolder() + "slideMaster.xml", "/ppt/slideMasters/slideMaster1.xml", "rIdSlideMaster", "slideMaster");

		// setup the notes master
        this.notesMaster = this.addToPackage(getTemplateFolder() + "notesMaster.xml", "/ppt/notesMasters/notesMaster1.xml", "rIdNotesMaster", "notesMaster");

		this.addToPackage(getTemplateFolder() + "presProps.xml", "/ppt/presProps.xml", "rIdPresProps", "presProps");
		this.addToPackage(getTemplateFolder() + "viewProps.xml", "/ppt/viewProps.xml", "rIdViewProps", "viewProps");
		this.addToPackage(getTemplateFolder() + "tableStyles.xml", "/ppt/tableStyles.xml", "rIdTableStyles", "tableStyles");

		// the theme relationships of the slide master and the notes master are set by hand
		PackagePart theme1 = this.addToPackage(getTemplateFolder() + "theme1.xml", "/ppt/theme/theme1.xml", "rIdtheme1", "theme", "application/vnd.openxmlformats-officedocument.theme+xml", null);
		// theme2 is added under the notes master; both themes then get explicit theme
		// relationships from their masters, with fixed ids rIdTheme1 and rIdTheme2.
		PackagePart theme2 = this.addToPackage(this.notesMaster, getTemplateFolder() + "theme2.xml", "/ppt/theme/theme2.xml", "rIdtheme2", "theme", "application/vnd.openxmlformats-officedocument.theme+xml", null);
		this.slideMaster.addRelationship(theme1.getPartName(), TargetMode.INTERNAL, getRelationshipPartBase() + "theme", "rIdTheme1");
		this.notesMaster.addRelationship(theme2.getPartName(), TargetMode.INTERNAL, getRelationshipPartBase() + "theme", "rIdTheme2");

		// Layouts 1 to 11 are added under the slide master, each pointing back to it, and stored
		// at their own number so slideLayouts[layout] finds them.
		for (int layoutNumber = 1; layoutNumber < 12; layoutNumber++) {
			PackagePart layout = this.addToPackage(this.slideMaster, getTemplateFolder() + "slideLayout" + layoutNumber + ".xml", "/ppt/slideLayouts/slideLayout" + layoutNumber + ".xml", "rIdSlideLayout" + layoutNumber, "slideLayout", getPartBase() + "slideLayout+xml");
			layout.addRelationship(this.slideMaster.getPartName(), TargetMode.INTERNAL, getRelationshipPartBase() + "slideMaster", "rIdSlideMaster");
			this.slideLayouts[layoutNumber] = layout;
		}

        // Slides are added in the same order as the id list above, which keeps slide numbers and
        // rIdSlide ids in step.
        for (Slide slide : slides) {
            this.addSlide(slide);
        }

        // once all the slides have been added, the links can be resolved to the slides of the referenced topics
        for (Slide slide : slides) {
        	// Runs only after all slides exist, so a link can point to a slide that was added
        	// later.
        	List<Link> links = slide.getSlideLinks();
        	PackagePart slidePart = slidePartMap.get(slide);
        	for (Link link : links) {
        		if (link.isExternal()) {
        			this.addExternalLink( slidePart, link);
        		} else {
        			// An internal link targets the slide whose title or bullets came from the
        			// linked topic; when no slide holds that oid, the error is logged and the link
        			// is dropped.
        			PackagePartName partName = slideRef.get(link.getTopic().getOid());
        			if (partName != null) {
        				logger.debug("addInternalLink(" + slidePart.getPartName().getName() + "," + link + ", " + partName.getURI());
        				this.addInternalLink( slidePart, link, partName);
        			} else {
        				logger.error("No internal link ref for oid " + link.getTopic().getOid());
        			}
        		}
        	}
        }
	}

	/**
	 * Renders one slide from its title, colour, optional image, bullets and footer, then adds the
	 * slide part, its layout relationship, its image and an optional notes slide. It must run
	 * after transformOpenOfficeDoc has created the layouts and the notes master, and in slide
	 * order, since the part name and relationship id come from slideCount.
	 */
	public void addSlide(Slide slide) throws Exception {

        this.slideCount++;
        Map<String, String> sparams = new HashMap<String, String>();
        sparams.put("title", StringUtil.makeXmlSafe(slide.getTitle()));
        sparams.put("color", slide.getColor());

        // Slide numbers appear only when the export option asks for them; otherwise the
        // placeholder is filled with an empty string.
        if (this.getTransformation().getPowerpointOptions().isSlideNumber()) {
        	sparams.put("slide_number", String.valueOf(this.slideCount));
        } else {
        	sparams.put("slide_number", "");
        }

        String imageXml = "";
        String type = "subTitle";
        String typeIdx = "1";
        // Layout 1 is used with no image and no elements, 2 with elements only, 8 with an image
        // and 6 with a header image; an image also switches the second placeholder from subTitle
        // index 1 to body index 2.
        int layout = 1;
        String titleXml = getFileFragment("templates/powerpoint/title.xml", sparams);

        sparams.put("title-xml", titleXml);

        ImageData imageData = slide.getImageData();

        if (imageData != null) {
        	layout = 8;
            type = "body";
            typeIdx = "2";
            Map<String, String> params = imageData.initializeMap();
			// default is bullet list
			int imageX = 3733800;
			int imageY = 1435099;
			// A header image is centred on x = 4572000 by subtracting half its width scaled by
			// EMU_TO_PIXEL. For a scaled width of 2000000, x = 4572000 - 1000000 = 3572000.
			if (slide.isHeaderImage()) {
				imageX = 4572000 - (int)( (float)imageData.getWidth() * ImageData.EMU_TO_PIXEL / 2.0f);
				imageY = 1417638;
				layout = 6;
			}
        	params.put("image-x", String.valueOf(imageX));
        	params.put("image-y", String.valueOf(imageY));
            imageXml = getFileFragment("templates/powerpoint/image.xml", params);
            logger.debug("image ref " + imageXml);
        }
        sparams.put("image-xml", imageXml);
        sparams.put("sub-type", type);
        sparams.put("sub-type-id", typeIdx);

        String bulletsXml = "";
        List<String> bullets = new ArrayList<String>();
        List<String> topicOids = new ArrayList<String>();
        List<Link> links = new ArrayList<Link>();
        for (SlideElement element : slide.getElements()) {
        	// Any element upgrades the plain layout 1 to 2 but leaves the image layouts 6 and 8
        	// unchanged.
        	if (layout == 1) { layout=2; }
            Map<String, String> bparams = new HashMap<String, String>();
            String level_xml = "";
            // Level 0 bullets get no paragraph properties; deeper ones get an a:pPr whose lvl is
            // the element's level.
            if (element.getLevel() > 0) {
                level_xml = "\n<a:pPr lvl=\"" + element.getLevel()  + "\" />";
            }
            bparams.put("level_xml", level_xml);
            bparams.put("text", StringUtil.makeXmlSafe(element.getName()));
            bparams.put("color", element.getColor());

            String template = "sub_note_text.xml";
            // An element with a link uses the link template, embeds the link's own fragment and
            // records the link so it can be resolved later.
            if (element.getLink() != null) {
            	template = "link.xml";
            	bparams.put("prefix", element.getLink().getPrefix());
            	String linkXml = getFileFragment(getTemplateFolder() + element.getLink().getTemplateLayout(), element.getLink().initializeMap());
            	bparams.put("link", linkXml);
            	links.add(element.getLink());
            }

            String bullet = getFileFragment(getTemplateFolder() + template, bparams);

            logger.debug("Adding slideElement " + element);

            bullets.add(bullet);
            // this keeps track of the topic oids sourced for this slide, so we can map to the slide later
            // when we add links
            topicOids.add(element.getTopicOid());
        }
        // Replaces the slide's link list with the links found here, which transformOpenOfficeDoc
        // reads once all slides are added.
        slide.setSlideLinks(links);
        sparams.put("sub_title_list", StringUtil.join(bullets, "\n"));
		// the header image layout has no body for the bullets
		if (layout != 6) {
			bulletsXml = getFileFragment("templates/powerpoint/bullets.xml", sparams);
		}
        sparams.put("bullets-xml", bulletsXml);

        String footerText = slide.getFooter();
        // A footer that StringUtil.isEmpty reports as empty is replaced by an empty string before
        // escaping.
        if (StringUtil.isEmpty(footerText)) {footerText = "";}
        sparams.put("footer-text", StringUtil.makeXmlSafe(footerText));

        logger.debug("Setting up slide part " + slide.getTitle() + " with layoutId " + this.slideLayouts[layout].getPartName());

        // The part name and the relationship id both carry slideCount, matching the entry built
        // for presentation.xml.
        PackagePart slidePart = this.addToPackage("templates/powerpoint/slide.xml", "/ppt/slides/slide" + this.slideCount + ".xml", "rIdSlide" + this.slideCount, "slide", sparams);
        // Each slide relates to exactly one layout, the one chosen above.
        slidePart.addRelationship(this.slideLayouts[layout].getPartName(), TargetMode.INTERNAL, getRelationshipPartBase() + "slideLayout", "rIdSlideLayout");

        // The slide's own topic and each element's topic map to this part. A later slide using the
        // same oid overwrites the entry, so links to it go to the last such slide.
        this.slideRef.put(slide.getTopicOid(), slidePart.getPartName());
        for (String oid : topicOids) {
        	this.slideRef.put(oid, slidePart.getPartName());
        }
        this.slidePartMap.put(slide, slidePart);

        if (imageData != null) {
	 	    // The image is stored as /ppt/media/<referenceId>.png under the slide part, with the
	 	    // reference id as its relationship id.
	 	    String imageName = "/ppt/media/" + imageData.getReferenceId() + ".png";
	 	    this.addToPackage(slidePart, imageData.getInputStream(), imageName, imageData.getReferenceId(), "image", "image/png");
        }

        // now add a single note part for each slide
        // first, we gather all the note text
        List<String> noteList = new ArrayList<String>();
        // Empty note texts are skipped; when nothing remains, no notes slide is created for this
        // slide.
        for (String note_text : slide.getNoteData()) {
        	Map<String, String> noteparams = new HashMap<String, String>();
    		noteparams.put("level_xml", "");
         	if (!StringUtil.isEmpty(note_text)) {
         		noteparams.put("text", StringUtil.makeXmlSafe(note_text));
         		String noteXml = getFileFragment("templates/powerpoint/sub_note_text.xml", noteparams);
         		noteList.add(noteXml);
         	}
        }
        String noteData = StringUtil.join(noteList, "\n");
        if (!StringUtil.isEmpty(noteData)) {
        		Map<String, String> notesParams = new HashMap<String, String>();
        		notesParams.put("note_text", noteData);

	        	// The notes slide hangs off the slide part, is numbered like it, and gets a
	        	// relationship to the shared notes master.
	        	PackagePart notesSlide = this.addToPackage(slidePart,
	        			"templates/powerpoint/notesSlide.xml", "/ppt/notesSlides/notesSlide" + this.slideCount + ".xml",
	        			"rIdNote" + this.slideCount, "notesSlide", notesParams);
	        	notesSlide.addRelationship( this.notesMaster.getPartName(), TargetMode.INTERNAL, getRelationshipPartBase() + "notesMaster");
	            // setting up a relationship from this note slide back to the slide part
	        	notesSlide.addRelationship( slidePart.getPartName(), TargetMode.INTERNAL, getRelationshipPartBase() + "slide");
        }
	}

	public Element addLine(Element element, String text, String color) {
		return null;
	}

	public boolean hasTableReferences() {
		return false;
	}

	public boolean hasImageReferences() {
		return false;
	}

}
