/*
 * Builds a Keynote package for a transformation. transformIWorkDoc fetches a slide builder from
 * the Spring context, turns the mind map into slides and renders each one through addSlide. It
 * then wraps the slide fragments and fourteen slide master fragments in index.xml, validates the
 * result and writes it as index.apxl under rootPath in the output zip. addSlide fills template
 * fragments from property maps, writes each slide image into the same zip, and advances the
 * instance counters slideCount and imageCount. The bean is prototype-scoped, so each getBean call
 * yields an instance whose counters start at zero.
 */
package com.prilenex.lassen.txs.service.transformer;

import com.prilenex.lassen.txs.model.PowerpointExportOption;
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
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.w3c.dom.Element;

@Component("keynoteTransformationTarget")
@Scope("prototype")
public class KeynoteTransformationTarget extends IWorkTransformationTarget
        implements ApplicationContextAware {
    /**
     * Folder prefix, built with the platform separator, that getTemplateFolder returns and most
     * fragment names are appended to.
     */
    private static String TEMPLATE_PATH = "templates" + File.separator + "keynote" + File.separator;
    private static String FILE_SUFFIX = ".key";
    private Logger logger = LogManager.getLogger(KeynoteTransformationTarget.class);

    List<String> docElements = new ArrayList<String>();

    // Keep track of various properties
    private int slideCount = 0;
    /**
     * Numbers slide images across the whole document (rIdImage0, rIdImage1, ...). It advances only
     * for slides that carry an image, so it can lag behind slideCount.
     */
    private int imageCount = 0;

    /**
     * Target file name used as the folder for every zip entry. transformIWorkDoc sets it before
     * the first addSlide call; an image written before that would land under "null/".
     */
    private String rootPath = null;

    /**
     * Placement of an image on a slide that has bullet elements. The FRAME values bound
     * frame-image-*, and the wider IMAGE box bounds the cropped size and image-x. The frame spans
     * x 565 to 888; the image box spans 439 to 1013.
     */
    private static int BULLET_FRAME_IMAGE_WIDTH = 323;
    private static int BULLET_FRAME_IMAGE_HEIGHT = 431;
    private static int BULLET_FRAME_IMAGE_X = 565;
    private static int BULLET_FRAME_IMAGE_Y = 227;

    private static int BULLET_IMAGE_WIDTH = 574;
    private static int BULLET_IMAGE_HEIGHT = BULLET_FRAME_IMAGE_HEIGHT;
    private static int BULLET_IMAGE_X = 439;
    private static int BULLET_IMAGE_Y = BULLET_FRAME_IMAGE_Y;

    /**
     * Placement of an image on a slide with no elements. The frame spans y 170 to 529, and the
     * taller image box spans y 120 to 600.
     */
    private static int TITLE_FRAME_IMAGE_WIDTH = 640;
    private static int TITLE_FRAME_IMAGE_HEIGHT = 359;
    private static int TITLE_FRAME_IMAGE_X = 192;
    private static int TITLE_FRAME_IMAGE_Y = 170;

    private static int TITLE_IMAGE_WIDTH = TITLE_FRAME_IMAGE_WIDTH;
    private static int TITLE_IMAGE_HEIGHT = 480;
    private static int TITLE_IMAGE_X = TITLE_FRAME_IMAGE_X;
    private static int TITLE_IMAGE_Y = 120;

    private ApplicationContext applicationContext;

    /*
     * (non-Javadoc)
     * @see
     * com.prilenex.lassen.txs.service.transformer.IWorkTransformationTarget
     * #getTargetSuffix()
     */
    @Override
    public String getTargetSuffix() {
        return FILE_SUFFIX;
    }

    /*
     * (non-Javadoc)
     * @see
     * com.prilenex.lassen.txs.service.transformer.IWorkTransformationTarget
     * #getTemplateFolder()
     */
    @Override
    public String getTemplateFolder() {
        return TEMPLATE_PATH;
    }

    /*
     * (non-Javadoc)
     * @see
     * org.springframework.context.ApplicationContextAware#setApplicationContext
     * (org.springframework.context.ApplicationContext)
     */
    public void setApplicationContext(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Renders one slide into the slide.xml fragment and returns it. Side effects: writes the slide
     * image, if any, into the zip under rootPath, and increments imageCount and slideCount. Calls
     * must follow slide order, because both counters feed ids into the output.
     */
    public String addSlide(Slide s) throws Exception {
        // Each key fills a placeholder of the same name in slide.xml.
        Map properties = new HashMap();

        logger.debug("Adding slide " + s.getTitle());

        // Title
        properties.put("title", StringUtil.makeXmlSafe(s.getTitle()));

        // Slide ID
        properties.put("slide_number", String.valueOf(slideCount));

        // Find out if we should turn slide numbers off or on
        if (getTransformation().getPowerpointOptions().isSlideNumber()) {
            properties.put("slide_number_visibility", "1");
        } else {
            properties.put("slide_number_visibility", "0");
        }

        // Add the subelements
        List<String> subElementList = new ArrayList<String>();
        // Position of the current element, used to leave the break off the last bullet.
        int i = 0;
        int length = s.getElements().size();
        // A slide with no elements never runs the loop, so addBreak keeps its break value for the
        // placeholder bullet added below.
        String addBreak = "<sf:br/>";
        for (SlideElement subElement : s.getElements()) {

            Map subProps = new HashMap();

            // Add item
            subProps.put("level", String.valueOf(subElement.getLevel() + 1));
            subProps.put("text", StringUtil.makeXmlSafe(subElement.getName()));
            subProps.put("slide_number", String.valueOf(slideCount));

            // See if we should insert a line break
            if (i == length - 1) {
                addBreak = "";
            }
            subProps.put("br", addBreak);

            String valToUse = "sub_bullet_text.xml";
            // A link element renders its own layout fragment from the link's map plus
            // slide_number, and embeds it as "link" inside link.xml instead of the plain bullet
            // template.
            if (subElement.getLink() != null) {
                valToUse = "link.xml";
                subProps.put("prefix", subElement.getLink().getPrefix());
                Map m = subElement.getLink().initializeMap();
                m.put("slide_number", String.valueOf(slideCount));
                subProps.put("link", getFileFragment(
                        getTemplateFolder() + subElement.getLink().getTemplateLayout(), m));
            }

            String output = getFileFragment(getTemplateFolder() + valToUse, subProps);

            logger
                    .debug("Adding slideElement " + subElement.getName() + " at level " + subElement.getLevel());

            subElementList.add(output);
            i++;
        }

        // Master ID
        int masterId = 1;

        // A slide with no elements still gets one blank level-2 bullet, so sub_title_list is never
        // empty.
        if (length < 1) {
            masterId = 3;

            Map emptyProps = new HashMap();
            emptyProps.put("level", "2");
            emptyProps.put("text", "");
            emptyProps.put("slide_number", String.valueOf(slideCount));
            emptyProps.put("br", addBreak);

            subElementList.add(getFileFragment(getTemplateFolder() + "sub_bullet_text.xml",
                    emptyProps));
        }
        if (s.getImageData() != null) {
            masterId = 13;
            if (length < 1) {
                masterId = 4;
            }
        }

        properties.put("master_slide_id", String.valueOf(masterId));

        properties.put("sub_title_list", StringUtil.join(subElementList, "\n"));

        // Add the notes
        List<String> notes = new ArrayList<String>();
        // Null notes are skipped. Every character other than an ASCII letter or digit becomes a
        // space, so "Q&A: ok" is written as "Q A  ok". A note is added only if StringUtil.isEmpty
        // rejects the cleaned text.
        for (String note : s.getNoteData()) {
            Map noteProps = new HashMap();

            // Add item
            if (note == null) {
                continue;
            }
            String cleanNote = note.replaceAll("[^a-zA-Z0-9]", " ");
            if (!StringUtil.isEmpty(cleanNote)) {
                logger.debug("Adding note " + cleanNote);
                noteProps.put("text", StringUtil.makeXmlSafe(cleanNote));
                noteProps.put("slide_number", String.valueOf(slideCount));

                notes.add(getFileFragment("templates/keynote/sub_note_text.xml", noteProps));
            }
        }
        properties.put("notes", StringUtil.join(notes, "\n"));

        // Add an image if necessary
        if (s.getImageData() != null) {

            // The size written to the template is the byte length of the image data.
            int fileSize = s.getImageData().getBytes().length;

            int origWidth = s.getImageData().getWidth();
            int origHeight = s.getImageData().getHeight();

            // Populate
            Map imageProps = new HashMap();
            imageProps.put("slide_number", String.valueOf(slideCount));

            // Populate keep this here to make sure it's populated on every image!!
            imageProps.put("image-reference", "rIdImage" + imageCount);
            imageProps.put("file-size", String.valueOf(fileSize));
            imageProps.put("original-image-width", String.valueOf(origWidth));
            imageProps.put("original-image-height", String.valueOf(origHeight));

            // Populate these according to the case
            int frameWidth = 0;
            int frameHeight = 0;
            int finalWidth = 0;
            int finalHeight = 0;
            int imageX = 0;
            int imageY = 0;
            int frameX = 0;
            int frameY = 0;

            // No elements means the title layout is used; otherwise the bullet layout.
            if (length < 1) {
                logger.debug("Title defaults: " + TITLE_IMAGE_WIDTH + "x" + TITLE_IMAGE_HEIGHT + " c: "
                        + TITLE_IMAGE_X + "," + TITLE_IMAGE_Y + " Frame: " + TITLE_FRAME_IMAGE_WIDTH + "x"
                        + TITLE_FRAME_IMAGE_HEIGHT + " c: " + TITLE_FRAME_IMAGE_X + "," + TITLE_FRAME_IMAGE_Y);

                // Title page, home slide, etc.
                // Test if it fits
                frameWidth = (origWidth > TITLE_FRAME_IMAGE_WIDTH) ? TITLE_FRAME_IMAGE_WIDTH : origWidth;
                frameHeight = (origHeight > TITLE_FRAME_IMAGE_HEIGHT) ? TITLE_FRAME_IMAGE_HEIGHT : origHeight;

                finalWidth = frameWidth;
                finalHeight = (origHeight > TITLE_IMAGE_HEIGHT) ? TITLE_IMAGE_HEIGHT : origHeight;

                // We have three cases here - it fits, it doesnt, or its in between
                // Create the renderable image
                imageY = (origHeight > TITLE_IMAGE_HEIGHT) ? TITLE_IMAGE_Y : TITLE_FRAME_IMAGE_Y;
                // For heights from 360 to 480 the image moves up by half the overflow. For
                // example, a height of 400 gives 170 - (400 - 359) / 2 = 150. A height above 480
                // uses y = 120.
                if (origHeight <= TITLE_IMAGE_HEIGHT && origHeight > TITLE_FRAME_IMAGE_HEIGHT) {
                    finalHeight = origHeight;
                    imageY = TITLE_FRAME_IMAGE_Y - (int) ((origHeight - TITLE_FRAME_IMAGE_HEIGHT) * 0.5);
                }

                // widthDiff is negative for images wider than the frame, but offset is used only
                // when the image is narrower.
                int widthDiff = TITLE_FRAME_IMAGE_WIDTH - origWidth;
                int offset = (int) (widthDiff * 0.5);

                // Center horizontally when narrower than the frame
                imageX = (origWidth > TITLE_FRAME_IMAGE_WIDTH) ? TITLE_FRAME_IMAGE_X
                        : offset + TITLE_FRAME_IMAGE_X;

                // Frame positions are common
                frameX = imageX;
                frameY = TITLE_FRAME_IMAGE_Y;
            } else {
                logger.debug("Bullet defaults: " + BULLET_IMAGE_WIDTH + "x" + BULLET_IMAGE_HEIGHT + " c: "
                        + BULLET_IMAGE_X + "," + BULLET_IMAGE_Y + " Frame: " + BULLET_FRAME_IMAGE_WIDTH + "x"
                        + BULLET_FRAME_IMAGE_HEIGHT + " c: " + BULLET_FRAME_IMAGE_X + ","
                        + BULLET_FRAME_IMAGE_Y);
                // Content page
                // Test if it fits
                frameWidth = (origWidth > BULLET_FRAME_IMAGE_WIDTH) ? BULLET_FRAME_IMAGE_WIDTH : origWidth;
                frameHeight = (origHeight > BULLET_FRAME_IMAGE_HEIGHT) ? BULLET_FRAME_IMAGE_HEIGHT : origHeight;

                // We have three cases here - it fits, it doesnt, or its in between
                finalHeight = frameHeight;
                finalWidth = (origWidth > BULLET_IMAGE_WIDTH) ? BULLET_IMAGE_WIDTH : origWidth;

                // Create the renderable image
                imageX = (origWidth > BULLET_IMAGE_WIDTH) ? BULLET_IMAGE_X : BULLET_FRAME_IMAGE_X;
                // For widths from 324 to 574 the image shifts left by half the overflow. For
                // example, a width of 474 gives 565 - (474 - 323) / 2 = 490. Widths above 574 use
                // x = 439.
                if (origWidth <= BULLET_IMAGE_WIDTH && origWidth > BULLET_FRAME_IMAGE_WIDTH) {
                    finalWidth = origWidth;

                    int widthDiff = origWidth - BULLET_FRAME_IMAGE_WIDTH;
                    int offset = (int) (widthDiff * 0.5);
                    imageX = BULLET_FRAME_IMAGE_X - offset;
                }

                // Frame positions are common
                frameX = BULLET_FRAME_IMAGE_X;
                frameY = BULLET_FRAME_IMAGE_Y;

                // Content slides never shift the image vertically; it shares the frame's top edge.
                imageY = frameY;
            }

            // Populate requirements
            imageProps.put("cropped-image-width", String.valueOf(finalWidth));
            imageProps.put("cropped-image-height", String.valueOf(finalHeight));
            imageProps.put("frame-image-width", String.valueOf(frameWidth));
            imageProps.put("frame-image-height", String.valueOf(frameHeight));
            imageProps.put("image-x", String.valueOf(imageX));
            imageProps.put("image-y", String.valueOf(imageY));
            imageProps.put("frame-image-x", String.valueOf(frameX));
            imageProps.put("frame-image-y", String.valueOf(frameY));

            logger.debug("***IMAGE " + origWidth + "x" + origHeight + " cropped " + finalWidth + "x"
                    + finalHeight + " frame: " + frameWidth + "x" + frameHeight + " coords: " + imageX + ","
                    + imageY + " frame coords: " + frameX + "," + frameY + " sz: " + fileSize);

            properties.put("slide_image", getFileFragment(getTemplateFolder() + "image.xml",
                    imageProps));

            // Write the image to the zip
            addEntry(rootPath + "/rIdImage" + imageCount + ".png", s.getImageData().getInputStream());

            imageCount++;
        } else {
            properties.put("slide_image", "");
        }

        // Footer
        String footer = getTransformation().getPowerpointOptions().getFooterText();
        // A null or empty footer is written as an empty string.
        if (StringUtil.isEmpty(footer)) {
            footer = "";
        }
        properties.put("footer-text", StringUtil.makeXmlSafe(footer));

        final String result = getFileFragment("templates/keynote/slide.xml", properties);
        // Incremented after rendering, so the next slide gets the next number.
        slideCount++;
        return result;
    }

    public Element addLine(Element parent, String name, String value) {
        return null;
    }

    public boolean hasTableReferences() {
        return false;
    }

    public boolean hasImageReferences() {
        return false;
    }

    @Override
    public void transformIWorkDoc() throws Exception {

        // The export options go to the slide builder, which decides how the map becomes slides.
        PowerpointExportOption options = getTransformation().getPowerpointOptions();
        // Start the slides
        SlideBuilder sb = (SlideBuilder) applicationContext.getBean("slideBuilder");
        List<Slide> slides = sb.parse(getMindMap(), options);

        // Setup the root path
        rootPath = getTransformation().getTargetFileName();

        // Iterate over the slides
        List<String> slideList = new ArrayList<String>();
        // Slides are rendered in list order, which fixes their slide numbers and image ids.
        for (Slide slide : slides) {
            String slideString = addSlide(slide);
            slideList.add(slideString);
        }

        // Initialize properties
        Map properties = new HashMap();

        // Append to document
        properties.put("slides", StringUtil.join(slideList, "\n"));

        // Add the slide masters
        Map props = new HashMap();
        Map masterProps = new HashMap();

        // The list position equals the number in each file name, and addSlide's master_slide_id
        // refers to these numbers, so the order must not change.
        List<String> slideMasterList = new ArrayList<String>();
        slideMasterList.add(getFileFragment(getTemplateFolder()
                + "slide_master_0_bullets.xml", props));
        slideMasterList.add(getFileFragment(getTemplateFolder()
                + "slide_master_1_title_bullets.xml", props));
        slideMasterList.add(getFileFragment(getTemplateFolder()
                + "slide_master_2_title_center.xml", props));
        slideMasterList.add(getFileFragment(getTemplateFolder()
                + "slide_master_3_title_subtitle.xml", props));
        slideMasterList.add(getFileFragment(getTemplateFolder()
                + "slide_master_4_photo_horizontal.xml", props));
        slideMasterList.add(getFileFragment(getTemplateFolder()
                + "slide_master_5_photo_horizontal_refl.xml", props));
        slideMasterList.add(getFileFragment(getTemplateFolder()
                + "slide_master_6_photo_vertical.xml", props));
        slideMasterList.add(getFileFragment(getTemplateFolder()
                + "slide_master_7_photo_vertical_refl.xml", props));
        slideMasterList.add(getFileFragment(getTemplateFolder()
                + "slide_master_8_title_top.xml", props));
        slideMasterList.add(getFileFragment(getTemplateFolder()
                + "slide_master_9_blank.xml", props));
        slideMasterList.add(getFileFragment(getTemplateFolder()
                + "slide_master_10_title_bullets_left.xml", props));
        slideMasterList.add(getFileFragment(getTemplateFolder()
                + "slide_master_11_title_bullets_2_column.xml", props));
        slideMasterList.add(getFileFragment(getTemplateFolder()
                + "slide_master_12_title_bullets_right.xml", props));
        slideMasterList.add(getFileFragment(getTemplateFolder()
                + "slide_master_13_title_bullets_photo.xml", props));

        // Append to document
        masterProps.put("master-slides", StringUtil.join(slideMasterList, "\n"));
        properties.put("master_slides", getFileFragment(getTemplateFolder()
                + "slide_masters.xml", masterProps));

        // Now parse the master template
        String docXml = getFileFragment(getTemplateFolder() + "index.xml", properties);

        // Verify
        validateIWorkXml(docXml);
        // Add to zip
        addEntry(rootPath + "/index.apxl", docXml);
    }
}
