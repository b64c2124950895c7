/*
 * Feeds .mm XML bytes straight into FreemindTransformationSource.buildMap with a callback that
 * ignores messages, then checks the topic tree it returns. The first test covers names, links,
 * icons, a note, an arrow link and a link to a node's own id. The second checks how a node that
 * has rich content instead of a TEXT attribute comes out.
 */
package com.prilenex.lassen.txs.service.transformer;

import static org.junit.Assert.assertEquals;

import com.prilenex.lassen.txs.model.Transformation;
import com.prilenex.lassen.txs.model.xml.map.MindMap;
import com.prilenex.lassen.txs.model.xml.map.Topic;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/**
 * FreeMind nodes become topics: notes from the note hook, links, icons and arrow links.
 */
public class FreemindTransformationSourceTest {

    /**
     * Root trip has Packing (a link, a flag icon, child Tent with a note hook, and an arrow link
     * to Route) and Route, whose link points at its own id.
     */
    private static final String MM = "<map version=\"0.8.1\">"
        + "<node ID=\"ID_root\" TEXT=\"trip\">"
        + "<node ID=\"ID_a\" TEXT=\"Packing\" LINK=\"http://example.com/list\"><icon BUILTIN=\"flag\"/>"
        + "<node ID=\"ID_a1\" TEXT=\"Tent\"><hook NAME=\"accessories/plugins/NodeNote.properties\">"
        + "<text>Borrow one</text></hook></node>"
        + "<arrowlink DESTINATION=\"Freemind_Link_1\" STARTARROW=\"None\" ENDARROW=\"Default\"/></node>"
        + "<node ID=\"Freemind_Link_1\" TEXT=\"Route\" POSITION=\"left\" LINK=\"#Freemind_Link_1\"><edge STYLE=\"bezier\"/></node>"
        + "</node></map>";

    @Test
    public void nodesBecomeTopics() throws Exception {
        Transformation t = new Transformation();
        t.setInputData(MM.getBytes(StandardCharsets.UTF_8));
        MindMap map = new FreemindTransformationSource().buildMap(t, message -> { });
        map.buildRelatedTopics();

        Topic root = map.getRoot();
        // The lower-case root text comes back capitalised.
        assertEquals("Trip", root.getTopicName());
        Topic packing = root.getChildren().get(0);
        Topic route = root.getChildren().get(1);
        assertEquals("Packing", packing.getTopicName());
        assertEquals("Route", route.getTopicName());
        assertEquals("http://example.com/list", packing.getHyperLinks().get(0).getUrl());
        // The built-in flag icon maps to the icon type asserted here.
        assertEquals("urn:prilenex:FlagGreen", packing.getIcons().get(0).getIconType());

        Topic tent = packing.getChildren().get(0);
        assertEquals("Tent", tent.getTopicName());
        // The note's text sits two levels down in its parsed HTML.
        assertEquals("Borrow one", tent.getNotes().get(0).getHtml().getNodes().get(0).getNodes().get(0).getNodeText());

        // the arrow link relates its ends; a link to a node's own id points at its topic
        assertEquals(route, packing.getRelatedTopics().get(0));
        // Route's link to its own id becomes an XPointer to the Topic carrying Route's OId.
        assertEquals("#xpointer(/descendant-or-self::ap:Topic[@OId='" + route.getOid() + "'])",
            route.getHyperLinks().get(0).getUrl());
    }

    @Test
    public void richContentNodeBecomesTopic() throws Exception {
        Transformation t = new Transformation();
        t.setInputData(("<map version=\"1.0.1\"><node ID=\"ID_root\" TEXT=\"trip\"><node ID=\"ID_a\">"
            + "<richcontent TYPE=\"NODE\"><html><body><p>Rich</p></body></html></richcontent></node>"
            + "<node ID=\"ID_b\" TEXT=\"Plain\"/></node></map>").getBytes(StandardCharsets.UTF_8));
        MindMap map = new FreemindTransformationSource().buildMap(t, message -> { });

        // Children print as [text] level [n]; the rich-content node keeps its place with empty
        // text, before Plain.
        assertEquals("[[] level [0], [Plain] level [0]]", map.getRoot().getChildren().toString());
    }
}
