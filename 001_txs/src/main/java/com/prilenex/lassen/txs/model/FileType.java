/*
 * Catalogs the supported file formats. Each constant holds a MIME content type, a file suffix,
 * source and target bean names, an options class name, a locale key, an options JSP and a
 * transform direction. Static lookups find a constant by content type, by file name or by short
 * code. getOptionFromType turns the options class name into a MasterOption instance. The setters
 * write to the enum constant itself, so a change is seen by every caller in the JVM.
 */
package com.prilenex.lassen.txs.model;

import com.prilenex.lassen.txs.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public enum FileType {

	DOCUMENT_TYPE("application/vnd.openxmlformats-officedocument.wordprocessingml.document", ".docx",
			"documentTransformationSource", "documentTransformationTarget",
			"com.prilenex.lassen.txs.model.DocumentExportOption", "select.docx.08", "ms-docx.jsp", "export"),

	POWERPOINT_TYPE("application/ms-powerpoint", ".pptx", "powerpointTransformationSource",
			"powerpointTransformationTarget", "com.prilenex.lassen.txs.model.PowerpointExportOption", "select.pptx.08",
			"ms-pptx.jsp", "export"),

	PAGES_TYPE("application/pages", ".pages", "pagesTransformationSource", "pagesTransformationTarget",
			"com.prilenex.lassen.txs.model.DocumentExportOption", "select.pages.09", "iwork-pages.jsp", "export"),

	KEYNOTE_TYPE("application/key", ".key", "keynoteTransformationSource", "keynoteTransformationTarget",
			"com.prilenex.lassen.txs.model.PowerpointExportOption", "select.keynote.09", "iwork-keynote.jsp", "export"),

	/**
	 * Reuses the DOCX options JSP, and like FREEMIND_TYPE has the transform type "import" where
	 * the office formats have "export".
	 */
	MAP_TYPE("application/mmap", ".mmap", "mapTransformationSource", "mapTransformationTarget",
			"com.prilenex.lassen.txs.model.MasterOption", "select.map.08", "ms-docx.jsp", "import"),

	FREEMIND_TYPE("application/mm", ".mm", "freemindTransformationSource", "freemindTransformationTarget",
			"com.prilenex.lassen.txs.model.FreemindExportOption", "select.map.08", "ms-freemind.jsp", "import");

	private String contentType;
	private String suffix;
	private String sourceBeanName;
	private String targetBeanName;
	private String localeKey;
	private String optionsBeanClassName;
	private String optionsJsp;
	private String transformType;

	/**
	 * Takes the options class name before the locale key, the reverse of the field order, so new
	 * constants must pass them in this order.
	 */
	FileType(String contentType, String suffix, String sourceBeanName, String targetBeanName,
			String optionsBeanClassName, String localeKey, String optionsJsp, String transformType) {
		this.contentType = contentType;
		this.suffix = suffix;
		this.sourceBeanName = sourceBeanName;
		this.targetBeanName = targetBeanName;
		this.localeKey = localeKey;
		this.optionsBeanClassName = optionsBeanClassName;
		this.optionsJsp = optionsJsp;
		this.transformType = transformType;
	}

	/**
	 * Collects the suffixes in declaration order and joins them with commas, e.g.
	 * ".docx,.pptx,.pages,.key,.mmap,.mm".
	 */
	public static String getSuffixes() {
		List<String> suffixes = new ArrayList<String>();
		for (FileType type : FileType.values()) {
			suffixes.add(type.getSuffix());
		}
		return StringUtil.join(suffixes, ",");
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public String getSourceBeanName() {
		return sourceBeanName;
	}

	public void setSourceBeanName(String sourceBeanName) {
		this.sourceBeanName = sourceBeanName;
	}

	public String getTargetBeanName() {
		return targetBeanName;
	}

	public void setTargetBeanName(String targetBeanName) {
		this.targetBeanName = targetBeanName;
	}

	public String getLocaleKey() {
		return localeKey;
	}

	public void setLocaleKey(String localeKey) {
		this.localeKey = localeKey;
	}

	public String getOptionsBeanClassName() {
		return optionsBeanClassName;
	}

	public String getOptionsJsp() {
		return optionsJsp;
	}

	public void setOptionsJsp(String optionsJsp) {
		this.optionsJsp = optionsJsp;
	}

	public void setOptionsBeanClassName(String optionsBeanClassName) {
		this.optionsBeanClassName = optionsBeanClassName;
	}

	public String getTransformType() {
		return transformType;
	}

	public void setTransformType(String transformType) {
		this.transformType = transformType;
	}

	/**
	 * Exact, case-sensitive match on the content type; returns null when nothing matches, a null
	 * argument included.
	 */
	public static FileType getFileType(String contentType) {

		for (FileType type : FileType.values()) {
			if (type.getContentType().equals(contentType)) {
				return type;
			}
		}
		return null;
	}

	/**
	 * Tests the end of the name against each suffix, bare or followed by ".zip", and the first
	 * match in declaration order wins; e.g. "plan.pptx.zip" gives POWERPOINT_TYPE. The test is
	 * case-sensitive, so "plan.PPTX" gives null, and a null name throws NullPointerException.
	 */
	public static FileType findType(String fileName) {
		for (FileType type : FileType.values()) {
			if (fileName.endsWith(type.getSuffix()) || fileName.endsWith(type.getSuffix() + ".zip")) {
				return type;
			}
		}
		return null;
	}

	/**
	 * Creates the constant's options class by name through its no-argument constructor. Any
	 * failure is swallowed and a plain MasterOption is returned; this covers a missing class, a
	 * class that isn't a MasterOption and a null type.
	 */
	public static MasterOption getOptionFromType(FileType type) {
		MasterOption option = new MasterOption();
		try {
			option = (MasterOption) Class.forName(type.getOptionsBeanClassName()).newInstance();
		} catch (Exception e) {
			// returning generic MasterOption
		}
		return option;
	}

	/**
	 * Any code not listed, null included, falls through to MAP_TYPE, so this method never returns
	 * FREEMIND_TYPE.
	 */
	public static FileType getFileTypeByCode(String code) {
		if ("ms-docx".equals(code)) {
			return DOCUMENT_TYPE;
		}
		if ("ms-pptx".equals(code)) {
			return POWERPOINT_TYPE;
		}
		if ("iwork-pages".equals(code)) {
			return PAGES_TYPE;
		}
		if ("iwork-keynote".equals(code)) {
			return KEYNOTE_TYPE;
		}
		return MAP_TYPE;
	}

	/**
	 * MAP_TYPE, FREEMIND_TYPE and null all map to "mj-mmap", which getFileTypeByCode reads back as
	 * MAP_TYPE.
	 */
	public static String getCodeByFileType(FileType type) {
		if (DOCUMENT_TYPE.equals(type)) {
			return "ms-docx";
		}
		if (POWERPOINT_TYPE.equals(type)) {
			return "ms-pptx";
		}
		if (PAGES_TYPE.equals(type)) {
			return "iwork-pages";
		}
		if (KEYNOTE_TYPE.equals(type)) {
			return "iwork-keynote";
		}
		return "mj-mmap";
	}
}
