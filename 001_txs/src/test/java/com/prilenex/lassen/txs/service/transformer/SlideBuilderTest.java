/*
 * Checks how SlideBuilder splits a parsed MindMap into slides, bullets, notes, links and marker
 * lines for various PowerpointExportOption settings. The build helper parses the fixed MAP through
 * a restricted XStream, resolves related topics and runs SlideBuilder with a message source for
 * localised labels. The slides and noteLines helpers flatten the result into strings, so each test
 * compares a single line. The topic and notes XML builders are shared from SlideExportTest.
 */
package com.prilenex.lassen.txs.service.transformer;

import static com.prilenex.lassen.txs.service.transformer.SlideExportTest.notes;
import static com.prilenex.lassen.txs.service.transformer.SlideExportTest.topic;
import static org.junit.Assert.assertEquals;

import com.prilenex.lassen.txs.model.PowerpointExportOption;
import com.prilenex.lassen.txs.model.xml.map.MindMap;
import com.prilenex.lassen.txs.service.transformer.slidebuilder.Slide;
import com.prilenex.lassen.txs.service.transformer.slidebuilder.SlideBuilder;
import com.prilenex.lassen.txs.service.transformer.slidebuilder.SlideElement;
import com.prilenex.lassen.txs.util.ConvertUtil;
import com.thoughtworks.xstream.XStream;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.springframework.context.support.ResourceBundleMessageSource;

/**
 * Which topics become slides, bullets and notes, as the PowerPoint and Keynote targets get them.
 */
public class SlideBuilderTest {

    /**
     * Plan has children Goals and Tasks; Goals has Speed, which has Builds, and Cost; Goals and
     * Speed carry notes, Goals a hyperlink, and Tasks a text label.
     */
    private static final String MAP = topic("Plan", "",
            topic("Goals", notes("Why") + "<ap:Hyperlink Url=\"http://example.com\"/>",
                    topic("Speed", notes("Fast"), topic("Builds", "")), topic("Cost", "")),
            topic("Tasks", "<ap:TextLabels><ap:TextLabel TextLabelName=\"urgent\"/></ap:TextLabels>"));

    @Test
    public void topicsAboveTheSlideLevelStartSlidesAndDeeperOnesBecomeBullets() throws Exception {
        // By default Plan and its children become slides and deeper topics become bullets whose
        // level is depth minus two; for example Builds, three levels below Plan, gets level 1.
        assertEquals("[Plan[], Goals[Speed:0, Builds:1, Cost:0], Tasks[]]", slides(options()));

        PowerpointExportOption deeper = options();
        deeper.setSlideLevel(3);
        // With slide level 3, Speed becomes its own slide and Builds, one level below it, becomes
        // its level 0 bullet.
        assertEquals("[Plan[], Goals[], Speed[Builds:0], Cost[], Tasks[]]", slides(deeper));

        PowerpointExportOption shallower = options();
        shallower.setSlideLevel(1);
        // With slide level 1, only Plan is a slide and every other topic is a bullet at depth
        // minus one.
        assertEquals("[Plan[Goals:0, Speed:1, Builds:2, Cost:1, Tasks:0]]", slides(shallower));
    }

    @Test
    public void aFullSlideContinuesUnderTheSameTitle() throws Exception {
        PowerpointExportOption options = options();
        options.setSlideElementLimit(1);
        // With a limit of one element per slide, each extra bullet of Goals opens a new slide
        // titled "Goals (cont)", which keeps the bullet's original level.
        assertEquals("[Plan[], Goals[Speed:0], Goals (cont)[Builds:1], Goals (cont)[Cost:0], Tasks[]]", slides(options));
    }

    @Test
    public void notesGoWithTheSlideOfTheirTopicOnlyWhenCommentsAreShown() throws Exception {
        PowerpointExportOption options = options();
        options.setDisplayComments(true);
        // Speed's note "Fast" joins Goals' note on the Goals slide, because Speed is only a bullet
        // there.
        assertEquals("[[], [Why, Fast], []]", noteLines(build(options)));
        assertEquals("[[], [], []]", noteLines(build(options())));
    }

    @Test
    public void topicLinksBecomeColouredBulletsOnTheirSlide() throws Exception {
        PowerpointExportOption options = options();
        options.setTopicLinks(true);
        // Slide 1 is Goals, and its link element comes first, ahead of the topic bullets.
        SlideElement link = build(options).get(1).getElements().get(0);
        assertEquals("http://example.com", link.getLink().getLinkUrl());
        // The reference id counts links starting from 0.
        assertEquals("externalLink0", link.getLink().getLinkReferenceId());
        assertEquals(0, link.getLevel());
        assertEquals("FFFF11", link.getColor());
    }

    @Test
    public void markersAreListedUnderALocalizedLabel() throws Exception {
        PowerpointExportOption options = options();
        options.setIncludeMarkers(true);
        options.setLocale(Locale.GERMANY);
        // The label text comes from the ApplicationResources bundle for the chosen locale, and
        // only Tasks has a text label.
        assertEquals("[Plan[], Goals[Speed:0, Builds:1, Cost:0], Tasks[Markierung: urgent:0]]", slides(options));
    }

    /**
     * Markers are switched off, so Tasks' text label appears only in the test that turns them on.
     */
    private static PowerpointExportOption options() {
        PowerpointExportOption options = new PowerpointExportOption();
        options.setIncludeMarkers(false);
        return options;
    }

    private static List<Slide> build(PowerpointExportOption options) throws Exception {
        XStream xstream = ConvertUtil.getXStream();
        // XStream's default security is applied, and then only types in the MindMap model package
        // and its subpackages are allowed.
        XStream.setupDefaultSecurity(xstream);
        xstream.allowTypesByWildcard(new String[] { MindMap.class.getPackage().getName() + ".**" });
        xstream.processAnnotations(MindMap.class);
        // MAP is only a topic, so it is wrapped in a Map root with the ap namespace declared.
        MindMap map = (MindMap) xstream.fromXML("<ap:Map xmlns:ap=\"urn:prilenex:application\"><ap:OneTopic>" + MAP
                + "</ap:OneTopic></ap:Map>");
        // Resolves related topics after parsing, as the map reading in MapPackageTest also does
        // before topics are used.
        map.buildRelatedTopics();
        SlideBuilder builder = new SlideBuilder();
        ResourceBundleMessageSource messages = new ResourceBundleMessageSource();
        // Labels such as the marker heading are looked up in the ApplicationResources bundle.
        messages.setBasename("ApplicationResources");
        builder.setMessageSource(messages);
        return builder.parse(map, options);
    }

    /**
     * Formats each slide as its title followed by "name:level" for every element, in slide order.
     */
    private static String slides(PowerpointExportOption options) throws Exception {
        List<String> result = new ArrayList<String>();
        for (Slide slide : build(options)) {
            List<String> bullets = new ArrayList<String>();
            for (SlideElement element : slide.getElements()) {
                bullets.add(element.getName() + ":" + element.getLevel());
            }
            result.add(slide.getTitle() + bullets);
        }
        return result.toString();
    }

    /**
     * One list of note lines per slide, in slide order.
     */
    private static String noteLines(List<Slide> slides) {
        List<List<String>> result = new ArrayList<List<String>>();
        for (Slide slide : slides) {
            result.add(slide.getNoteData());
        }
        return result.toString();
    }
}
