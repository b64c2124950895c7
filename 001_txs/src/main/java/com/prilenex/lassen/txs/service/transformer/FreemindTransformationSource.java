/*
 * Turns FreeMind XML input into a MindMap through a MapBuilder. buildMapImpl decodes the input
 * bytes as UTF-8 and parses them with buildMap. It seeds the builder with the first top-level
 * node, then walks the tree depth first so each descendant becomes a topic styled by its depth.
 * After the walk it adds hyperlinks for pending topic associations and turns the collected arrow
 * links into relationships. Both of these steps rely on the node-id-to-topic mapping that the walk
 * filled in.
 */
package com.prilenex.lassen.txs.service.transformer;

import com.prilenex.lassen.txs.model.xml.freemind.ArrowLink;
import com.prilenex.lassen.txs.model.xml.freemind.FMNode;
import com.prilenex.lassen.txs.model.xml.freemind.FreeMindMap;
import com.prilenex.lassen.txs.model.xml.map.Connection;
import com.prilenex.lassen.txs.model.xml.map.ConnectionGroup;
import com.prilenex.lassen.txs.model.xml.map.ConnectionStyle;
import com.prilenex.lassen.txs.model.xml.map.Hyperlink;
import com.prilenex.lassen.txs.model.xml.map.MindMap;
import com.prilenex.lassen.txs.model.xml.map.ObjectReference;
import com.prilenex.lassen.txs.model.xml.map.Relationship;
import com.prilenex.lassen.txs.model.xml.map.Topic;
import com.prilenex.lassen.txs.service.transformer.mapbuilder.MapBuilder;
import com.prilenex.lassen.txs.util.ConvertUtil;
import com.prilenex.lassen.txs.util.StringUtil;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.util.Collection;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Prototype scope gives each injection a new instance, so the builder and headingLevel state below
 * are not shared between transformations.
 */
@Component("freemindTransformationSource")
@Scope("prototype")
public class FreemindTransformationSource extends BaseTransformationSource {

	private Logger logger = LogManager.getLogger(FreemindTransformationSource.class);
	
	private String[] headings = {"title","heading","sub-heading","subheading","topic","masthead","headline"};

	@Override
	public MindMap buildMapImpl() throws Exception{
		
		FreeMindMap fmmap = buildMap(new String(getTransformation().getInputData(), "UTF-8"));
		// Only the first top-level node is used as the root; an empty node list makes get(0)
		// throw.
		FMNode root = fmmap.getFmNodes().get(0);
		builder.init(root, getTransformation().getInputFilePath());
		processFreemind(root);
		
		// Keys are FreeMind ids of parent nodes, and each value is a topic waiting for a link to
		// that parent. A key with no mapped topic is skipped, and its topic gets no link.
		if (!builder.getPendingTopicsToAssociate().keySet().isEmpty()) {
			for (String parentNode : builder.getPendingTopicsToAssociate().keySet()) {
				if (builder.getFreemindMindManageTopicMapping().containsKey(parentNode)) {
					Topic parentTopic = builder.getFreemindMindManageTopicMapping().get(parentNode);
					String topicOid = parentTopic.getOid();
					Hyperlink link = new Hyperlink();
					link.setHyperlinkType("urn:prilenex:Unknown");
					link.setSourceHandling("urn:prilenex:CopySource");
					link.setDirty("0000000000000001");
					// The link targets the parent topic by OId; for example, OId abc gives
					// #xpointer(/descendant-or-self::ap:Topic[@OId='abc']).
					link.setUrl("#xpointer(/descendant-or-self::ap:Topic[@OId='" + topicOid + "'])");
					
					builder.getPendingTopicsToAssociate().get(parentNode).addHyperlink(link);
				}
			}
		}
		MindMap map = builder.getMap();
		
		// Relationships are built after the walk so that both ends of every arrow can be looked up
		// in the topic mapping.
		if (!builder.getFreemindRelationships().isEmpty()) {
			handleRelationships(map);
		}

		return map;
	}
	
	/**
	 * Filled by the recursive walk; init is called on it before the walk starts.
	 */
	MapBuilder builder = new MapBuilder();
	/**
	 * Current depth during processFreemind; it is back to zero once a walk finishes.
	 */
	int headingLevel = 0;
	
	
	
	private void handleRelationships(MindMap map) {

		Map<String, Topic> topicLookUpMap = builder.getFreemindMindManageTopicMapping();
		for (FMNode node : builder.getFreemindRelationships()) {
			for (ArrowLink arrowLink : node.getArrowLinks()) {
				// An arrow is converted only when both its source node and its destination id map
				// to topics; otherwise it is dropped without notice.
				if (topicLookUpMap.containsKey(arrowLink.getDestination()) && topicLookUpMap.containsKey(node.getId())) {
					Relationship relationship = new Relationship();
					
					relationship.setDirty("0000000000000001");
					relationship.setOid(this.builder.buildOid());
					
					// Group 0 is the source end and is styled from the start arrow.
					ConnectionGroup cgroup0 = new ConnectionGroup();
					cgroup0.setIndex(0);
					
					Connection connection0 = new Connection();
					connection0.setDirty("0000000000000001");
					ObjectReference oref0 = new ObjectReference();
					oref0.setOidRef(topicLookUpMap.get(node.getId()).getOid());
					connection0.setObjectReference(oref0);
					
					cgroup0.addConnections(connection0);
					ConnectionStyle connectionStyle0 = new ConnectionStyle();
					connectionStyle0.setDirty("0000000000000001");
					// A non-empty value other than None, in any case, draws an arrowhead; an empty
					// value or None draws none.
					if (!StringUtil.isEmpty(arrowLink.getStartArrow()) && !arrowLink.getStartArrow().equalsIgnoreCase("None")) {
						connectionStyle0.setConnectionShape("urn:prilenex:Arrow");
					}
					else {
						connectionStyle0.setConnectionShape("urn:prilenex:NoArrow");
					}
					cgroup0.setConnectionStyle(connectionStyle0);
					relationship.addConnectionGroup(cgroup0);
			
					// Group 1 is the destination end and is styled from the end arrow.
					ConnectionGroup cgroup1 = new ConnectionGroup();
					
					cgroup1.setIndex(1);
					
					Connection connection1 = new Connection();
					connection1.setDirty("0000000000000001");
					
					ObjectReference oref1 = new ObjectReference();
					oref1.setOidRef(topicLookUpMap.get(arrowLink.getDestination()).getOid());
					connection1.setObjectReference(oref1);
					
					cgroup1.addConnections(connection1);
					ConnectionStyle connectionStyle1 = new ConnectionStyle();
					connectionStyle1.setDirty("0000000000000001");
					if (!StringUtil.isEmpty(arrowLink.getEndArrow()) && !arrowLink.getEndArrow().equalsIgnoreCase("None")) {
						connectionStyle1.setConnectionShape("urn:prilenex:Arrow");
					}
					else {
						connectionStyle1.setConnectionShape("urn:prilenex:NoArrow");	
					}
					cgroup1.setConnectionStyle(connectionStyle1);
					relationship.addConnectionGroup(cgroup1);

					relationship.initRelationshipViewGroup();
					relationship.initAutoRoute();

					map.addRelationships(relationship);
				}
			}
		}
	}

	private void processFreemind(FMNode node) {
		
		if (null == node.getFmNodes() || node.getFmNodes().isEmpty()) {
			return;
		}

		// Depth rises before the children are emitted and falls after them, so root > A > B calls
		// A with heading1 and B with heading2.
		headingLevel++;
		for (FMNode freeMindNode : node.getFmNodes()) {
			
			builder.callTopic(freeMindNode, "heading"+headingLevel, getTransformation().getInputFilePath());
			
			// Leaves skip recursion, so the depth counter changes only for nodes that have
			// children.
			if (!StringUtil.isEmpty(freeMindNode.getFmNodes())) {
				processFreemind(freeMindNode);
			}
		}
		headingLevel--;
	}

	//load the model from an XML string
	protected FreeMindMap buildMap(final String xml) throws Exception {
		
		// Starts from the shared XStream and registers the FreeMind model annotations.
		XStream xstream = ConvertUtil.getXStream();
		xstream.processAnnotations(FreeMindMap.class);
		// NONE clears all allowed types, so only the types added next can be read: null,
		// primitives, String, collections, maps, and the classes in the FreeMind model package and
		// its subpackages.
		xstream.addPermission(NoTypePermission.NONE);
		xstream.addPermission(NullPermission.NULL);
		xstream.addPermission(PrimitiveTypePermission.PRIMITIVES);
		xstream.allowTypes(new Class[] {String.class});
		xstream.allowTypeHierarchy(Collection.class);
		xstream.allowTypeHierarchy(Map.class);
		xstream.allowTypesByWildcard(new String[] {FreeMindMap.class.getPackage().getName() + ".**"});
		
		// The root element must map to FreeMindMap, or the cast throws ClassCastException.
		return (FreeMindMap)xstream.fromXML(xml);
	}
}
