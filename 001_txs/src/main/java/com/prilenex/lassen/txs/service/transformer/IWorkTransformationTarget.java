/*
 * Base for targets that write their output as a zip package. transformImpl opens the package at
 * the target path and lets the subclass fill it in transformIWorkDoc. It closes the package
 * afterwards. addEntry writes into that open stream, so it works only while transformIWorkDoc
 * runs. If external attachments were collected, the package and the attachments are wrapped
 * together in a second zip. validateIWorkXml lets subclasses check generated XML by walking the
 * DOM with runThrough to confirm that id and style references resolve.
 */
package com.prilenex.lassen.txs.service.transformer;

import com.prilenex.lassen.txs.model.html.annotated.Link;
import com.prilenex.lassen.txs.util.StringUtil;
import com.sun.org.apache.xerces.internal.parsers.DOMParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.poi.openxml4j.opc.StreamHelper;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public abstract class IWorkTransformationTarget extends BaseTransformationTarget {

	/**
	 * Opened by transformImpl and closed once transformIWorkDoc returns or throws.
	 */
	ZipOutputStream zipPackage = null;

	private Logger logger = LogManager.getLogger(IWorkTransformationTarget.class);

	/**
	 * Attachments whose data is written beside the package; when this list is non-empty,
	 * transformImpl produces a container zip.
	 */
	List<Link> externalAttachments = new ArrayList<Link>();

	public abstract void transformIWorkDoc() throws Exception;
	
	@Override
	public void transformImpl() throws Exception {
		
		String zipName = getTransformation().getTargetFilePath();
		File zipFile = new File(zipName);
		
		// An existing file at the target path is removed so the new package starts empty.
		if (zipFile.exists()) {
			logger.debug("Deleting existing file to re-create ["+zipFile.getAbsolutePath()+"]");
			zipFile.delete();
			zipFile = new File(zipName);
		}

		// Creates any missing parent directories before the stream opens the file.
		zipFile.getParentFile().mkdirs(); //are the directories there
		this.zipPackage = new ZipOutputStream(new FileOutputStream(zipFile));
		
		try {
			transformIWorkDoc();
		} catch (Exception e) {
			zipPackage.close();
			throw e;
		}
		
		logger.debug("Saving output ["+zipName+"]");
		
		zipPackage.close();
		// For example, target path out/doc.zip with name doc.zip gives out/doc.zip.container.zip,
		// which holds doc.zip plus attachments/<link url> entries, and the name becomes
		// doc.zip.container.zip.
		if (externalAttachments.isEmpty() == false) {

			String zipOfZipName = getTransformation().getTargetFilePath() + ".container.zip";
			File zipOfZipFile = new File(zipOfZipName);
			
			if (zipOfZipFile.exists()) {
				logger.debug("Deleting existing zip file to re-create ["+zipOfZipFile.getAbsolutePath()+"]");
				zipOfZipFile.delete();
				zipOfZipFile = new File(zipOfZipName);
			}
			
			ZipOutputStream zipOfZipPackage = new ZipOutputStream(new FileOutputStream(zipOfZipFile));
			
			// The finished package goes in first, under the target file name.
			ZipEntry pkg = new ZipEntry(getTransformation().getTargetFileName());
			File originalZipFile = new File(zipName);
			InputStream input = new FileInputStream(originalZipFile);
			zipOfZipPackage.putNextEntry(pkg);
			
			StreamHelper.copyStream(input, zipOfZipPackage);
			input.close();
			
			for (Link link : externalAttachments) {
				
				// A failing attachment is logged and skipped; the remaining attachments are still
				// written.
				try {
					ZipEntry entry = new ZipEntry("attachments/"+link.getLinkUrl());
					ByteArrayInputStream dataStream = new ByteArrayInputStream(link.getExternalLinkData());
					
					zipOfZipPackage.putNextEntry(entry);
					StreamHelper.copyStream(dataStream, zipOfZipPackage);
				}
				catch(Exception e) {
					logger.error("Error in inserting attachment", e);
				}
			}
			
			zipOfZipPackage.close();
			// Only the container remains on disk afterwards.
			originalZipFile.delete();
			getTransformation().setTargetFileName(getTransformation().getTargetFileName()+".container.zip");	
		}
		else {
			getTransformation().setTargetFileName(getTransformation().getTargetFileName());
		}
	}

	//parses the generated xml and checks that all id and style references resolve
	protected void validateIWorkXml(String xml) throws Exception {
		// Empty or null XML is rejected before parsing.
		if (StringUtil.isEmpty(xml)) {
			throw new NullPointerException("XML for main document can't be null");
		}
		
		DOMParser parser = new DOMParser();
		// External entities and external DTD loading are turned off, so parsing reads only the
		// given string.
		parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
		parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		ByteArrayInputStream data = new ByteArrayInputStream(xml.getBytes("UTF-8"));
		parser.parse(new InputSource(data));
		Document doc = parser.getDocument();
		Map<String,String> allIds = new HashMap<String,String>();
		Map<String,String> allRefIds = new HashMap<String,String>();
		Map<String,String> styleRefs = new HashMap<String,String>();

		// sfa:ID values must be unique; sf:ident values join the same map unchecked, so either
		// kind can satisfy a reference.
		runThrough(doc, "sfa:ID", allIds, true);
		runThrough(doc, "sfa:IDREF", allRefIds, false);
		runThrough(doc, "sf:ident", allIds, false);
		runThrough(doc, "sf:style", styleRefs, false);
		
		for (String refId : allRefIds.keySet()) {
			if (StringUtil.isEmpty(allIds.get(refId))) {
				// Unresolved references naming SFTTableModel or SFTTableAttachment are only
				// logged; any other unresolved reference throws.
				if (refId.contains("SFTTableModel") || refId.contains("SFTTableAttachment")) {
					logger.error("Ref "+refId+" has no association in "+allRefIds.get(refId));
				}
				else {
					throw new IllegalArgumentException("Ref "+refId+" has no association in "+allRefIds.get(refId));
				}
			}
		}

		// Style references must resolve to an ID or ident, and here no reference is exempt.
		for (String refId : styleRefs.keySet()) {
			if (StringUtil.isEmpty(allIds.get(refId))) {
					throw new IllegalArgumentException("Style Ref "+refId+" has no association in "+styleRefs.get(refId));
			}
		}

	}

	/**
	 * Depth-first walk that records each non-empty attrName value with the name of the element
	 * holding it. Later duplicates overwrite earlier ones, unless checkForUnique makes them throw.
	 */
	private void runThrough(Node node, String attrName, Map<String,String> handleMap, boolean checkForUnique) throws Exception {
		
		if (node == null) {
			return;
		}
		
		if (node instanceof Element) {
			// getAttribute returns an empty string when the attribute is absent, which the check
			// below skips.
			String id = ((Element)node).getAttribute(attrName);
			if (StringUtil.isEmpty(id) == false) {
				if (checkForUnique) {
					if (StringUtil.isEmpty(handleMap.get(id)) == false) {
						throw new IllegalArgumentException(attrName+" "+id+" already exists in "+handleMap.get(id));
					}
				}
				handleMap.put(id, node.getNodeName());
			}
		}
		
		NodeList children = node.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			runThrough(child, attrName, handleMap, checkForUnique);
		}
	}

	/**
	 * @return the zipPackage
	 */
	public ZipOutputStream getZipPackage() {
		return zipPackage;
	}

	/**
	 * @param zipPackage the zipPackage to set
	 */
	public void setZipPackage(ZipOutputStream zipPackage) {
		this.zipPackage = zipPackage;
	}

	/**
	 * Encodes the string as UTF-8 bytes.
	 */
	public void addEntry(final String path, final String xml) throws IOException {
		addEntry(path, new ByteArrayInputStream(xml.getBytes("UTF-8")));
	}
	
	/**
	 * Requires zipPackage to be open. Each call writes one complete entry and closes it, so the
	 * next putNextEntry starts fresh.
	 */
	public void addEntry(final String path, final InputStream data) throws IOException {
        ZipEntry entry = new ZipEntry(path);
        zipPackage.putNextEntry(entry);
        StreamHelper.copyStream(data, zipPackage);
        zipPackage.closeEntry();
	}
	
	/**
	 * Writes an entry with no data; ZipEntry treats a name ending in / as a directory.
	 */
	private void addDirectory(final String path) throws IOException {
        ZipEntry entry = new ZipEntry(path);
        zipPackage.putNextEntry(entry);
        zipPackage.closeEntry();
	}
}
