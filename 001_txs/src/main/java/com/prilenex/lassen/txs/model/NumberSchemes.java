/*
 * Lists outline numbering schemes, each pairing comma-separated format names per level with a
 * sample of the labels they produce.
 */
package com.prilenex.lassen.txs.model;

public enum NumberSchemes {

	DECIMAL("decimal", "1,1.1,1.1.1"),
	DECIMAL_LETTER("decimal,upperLetter", "1, A, 1"),
	ROMAN_DECIMAL("romanUpper,decimal", "I, I.1, I.1.1"),
	ROMAN_UPPERLETTER_DECIMAL("upperRoman,upperLetter,decimal", "I, I.A, I.A.1");

	private String name;
	private String text;

	NumberSchemes(String name, String text) {
		this.name = name;
		this.text = text;
	}

}
