package com.prilenex.lassen.txs.util;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.apache.commons.codec.binary.Base64;
import org.apache.log4j.Logger;
import org.springframework.util.StringUtils;

public final class StringUtil {

	private static final Logger logger = Logger.getLogger(StringUtil.class);

	private StringUtil() {
	};
	
	

	// hash the password with the given digest algorithm, returned as hex
	public static String encodePassword(String password, String algorithm) {
		// Two lowercase hex digits per byte, keeping the leading zero: byte 0x0a gives "0a", so
		// SHA-256 yields 64 characters.
		byte[] unencodedPassword = password.getBytes();

		MessageDigest md = null;

		try {
			// first create an instance, given the provider
			md = MessageDigest.getInstance(algorithm);
		} catch (Exception e) {
			logger.error("Exception: " + e);

			throw new IllegalArgumentException("Unsupported digest algorithm: " + algorithm, e);
		}

		md.reset();

		// call the update method one or more times
		// (useful when you don't know the size of your data, eg. stream)
		md.update(unencodedPassword);

		// now calculate the hash
		byte[] encodedPassword = md.digest();

		StringBuffer buf = new StringBuffer();

		for (int i = 0; i < encodedPassword.length; i++) {
			if ((encodedPassword[i] & 0xff) < 0x10) {
				buf.append("0");
			}

			buf.append(Long.toString(encodedPassword[i] & 0xff, 16));
		}

		return buf.toString();
	}

	/**
	 * Null input throws. Bytes use the platform default charset, so decodeString must run under
	 * the same default to round-trip.
	 */
	public static String encodeString(String decoded) {
		Base64 encoder = new Base64();

		return new String(encoder.encode(decoded.getBytes())).trim();
	}

	/***
	 * Base64Encoding
	 * @param the string to base 64 encode
	 * @return the base 64 encode string value
	 */
	public static String base64Encoding(String input) {
		if (input == null) {
			return null;
		}
		byte[] encodedBytes = Base64.encodeBase64(input.getBytes());

		return new String(encodedBytes);
	}

	/***
	 * Utility to generate an Xs:id
	 * @return the xs:id that must start with a letter
	 */
	public static String xsdIdGenerator() {

		// The prefix keeps the result a valid xs:ID, since a bare UUID may start with a digit.
		return "id_" + UUID.randomUUID().toString();
	}

	public static String getSaltString() {
		String SALTCHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
		StringBuilder salt = new StringBuilder();
		Random rnd = new SecureRandom();

		while (salt.length() < 18) { // length of the random string.
			// nextFloat is in [0, 1), so the index stays within 0..35 of the 36-character
			// alphabet.
			int index = (int) (rnd.nextFloat() * SALTCHARS.length());
			salt.append(SALTCHARS.charAt(index));
		}

		return salt.toString();
	}

	public static String decodeString(String encoded) {
		Base64 decoder = new Base64();

		if (encoded == null) {
			return null;
		}

		try {
			return new String(decoder.decode(encoded.getBytes()));
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e.getCause());
		}
	}
	
	/**
	 * Get just the dot name, ie ignore the package name
	 * @param obj
	 * @return
	 */
	public static String getJustClassName(Object obj)
	{
		// Nested classes keep their "$" part, e.g. "Outer$Inner".
		if (obj == null)
			return null;
		
		String clsName = obj.getClass().getName();
		int idx = clsName.lastIndexOf(".");
		if (idx > -1)
		{
			return clsName.substring(idx + 1);
		}
		
		return clsName;	
				
	}

	public static String utf8(final String input) {
		if (isEmpty(input)) {
			return input;
		}

		String output = "";

		try {
			output = new String(input.getBytes("UTF-8"), "UTF8");
		} catch (Exception e) {

		}

		return output;
	}

	public static boolean isEmpty(final String str) {
		// A whitespace-only string is not empty.
		return ((null == str) || ("".equals(str)) || str.length() == 0);
	}

	public static String getFileNameWithoutExtension(final String fileName) {
		if (isEmpty(fileName)) {
			return "";
		}

		// Cuts at the first dot: "a.b.txt" gives "a" and ".hidden" gives "".
		int idx = fileName.indexOf(".");

		if (idx > -1) {
			return fileName.substring(0, idx);
		} else {
			return fileName;
		}
	}

	public static String makeMapXmlSafe(String str) {
		StringBuffer repl = new StringBuffer();

		for (int i = 0; i < str.length(); i++) {
			// A supplementary character passes through as its two surrogates, each appended by
			// charAt on its own iteration.
			int codePoint = str.codePointAt(i);

			// Folds the listed typographic quote and dash code points to an ASCII quote, hyphen or
			// apostrophe.
			switch (codePoint) {
			case 147:
			case 148:
			case 8220:
			case 8221:
				repl.append("\"");

				break;

			case 150:
			case 8212:
				repl.append("-");

				break;

			case 8217:
			case 145:
			case 146:
				repl.append("'");

				break;

			default:
				repl.append(str.charAt(i));

			}

		}

		return repl.toString();
	}

	public static String makeAttributeXmlSafe(String inStr) {
		if (isEmpty(inStr)) {
			return "";
		}

		// An ampersand that already starts an entity or character reference is kept as is.
		inStr = inStr.replaceAll("&(?!(amp|lt|gt|quot|apos|#[0-9]+|#x[0-9a-fA-F]+);)", "&amp;");

		// This must run before fixHigherCodePoints, which would otherwise turn U+FFFD into
		// "&#65533;".
		inStr = StringUtils.replace(inStr, "\ufffd", "&apos;");
		inStr = StringUtils.replace(inStr, "<", "&lt;");
		inStr = StringUtils.replace(inStr, ">", "&gt;");
		inStr = StringUtils.replace(inStr, "\"", "&quot;");
		inStr = StringUtils.replace(inStr, "'", "&apos;");
		inStr = fixHigherCodePoints(inStr);

		return inStr;
	}

	private static String fixHigherCodePoints(String str) {
		StringBuffer res = new StringBuffer();

		for (int i = 0; i < str.length(); i++) {
			int codePoint = str.codePointAt(i);

			// Characters above 160 become decimal references: "é" (233) becomes "&#233;".
			if (codePoint > 160) {
				res.append("&#" + codePoint + ";");

				logger.debug("Found code point [" + codePoint + "] ["
						+ str.charAt(i) + "]");
				// a supplementary character's low surrogate is part of this reference
				i += Character.charCount(codePoint) - 1;

				continue;
			}

			res.append(str.charAt(i));
		}

		return res.toString();
	}

	public static String makeXmlSafe(String inStr) {
		if (isEmpty(inStr)) {
			inStr = "";
		} else {
			inStr = makeMapXmlSafe(inStr);
		}

		// convert high order chars (&nbsp etc) to spaces for
		// now. full solution is ot create a entity list and
		// replace them directly
		StringBuffer withSpaces = new StringBuffer();
		for (int i = 0; i < inStr.length(); i++) {
			int codePoint = inStr.codePointAt(i);

			if (codePoint == 160) {
				withSpaces.append(" ");
			} else {
				withSpaces.append(inStr.charAt(i));
			}
		}

		// Null or empty input yields "<![CDATA[]]>".
		inStr = "<![CDATA[" + StringUtils.replace(withSpaces.toString(), "]]>", "]]]]><![CDATA[>") + "]]>";

		return inStr;
	}

	public static boolean isEmpty(List l) {
		if (l == null) {
			return true;
		}

		return l.isEmpty();
	}

	public static int toInt(String value) {
		if (!isEmpty(value)) {
			// handle - 2.00000 type seen
			int n = value.indexOf(".");
			
			// Cuts at the first dot without rounding: "2.00000" gives 2 and "-2.9" gives -2.
			// Non-numeric text or values beyond int range throw NumberFormatException.
			if (n > -1)
				value = value.substring(0, n);

			return Integer.parseInt(value);
		}

		return 0;
	}

	public static int toInt(Double value) {
		return value.intValue();
	}

	public static String getIdFromName(String title) {
		// Every character outside ASCII letters and digits becomes "_": "My Map!" gives "My_Map_".
		return title.replaceAll("[^a-zA-Z0-9]", "_");
	}

	public static float toFloat(String value) {
		// Null or empty gives 0; unparsable text throws NumberFormatException.
		if (!isEmpty(value)) {
			return Float.parseFloat(value);
		}

		return 0f;
	}

	public static String join(List<String> list, String delimiter) {
		// A null list gives ""; null elements are appended as "null".
		if (list == null)
			return "";
		
			boolean first = true;
			StringBuffer s = new StringBuffer();
			for (String val : list) {
				if (!first)
					s.append(delimiter);
				else
					first = false;

				s.append(val);
			}
			return s.toString();
		}


	public static void logChars(String str) {
		for (int i = 0; i < str.length(); i++) {
			char ch = str.charAt(i);

			logger.debug("Char [" + ch + "] at " + i + ", cp: "
					+ str.codePointAt(i));
		}
	}

	public static int makePriorityNumberFromString(String s) {
		// Only exact, case-sensitive matches count; null input throws.
		if (s.equals("urn:prilenex:Prio1"))
			return 1;
		if (s.equals("urn:prilenex:Prio2"))
			return 2;
		if (s.equals("urn:prilenex:Prio3"))
			return 3;
		if (s.equals("urn:prilenex:Prio4"))
			return 4;
		if (s.equals("urn:prilenex:Prio5"))
			return 5;
		if (s.equals("urn:prilenex:Prio6"))
			return 6;
		if (s.equals("urn:prilenex:Prio7"))
			return 7;
		if (s.equals("urn:prilenex:Prio8"))
			return 8;
		if (s.equals("urn:prilenex:Prio9"))
			return 9;

		// return default priority value, so basically
		// zero priority equals not known at all
		return 0;

	}

	private static final String URL_ESCAPED_CHARS = "!#$&'()*+,/:;=?@[] \"%-.<>\\^_`{|}~";

	/**
	 * Encodes a string to a url friendly value
	 * 
	 * @param value
	 *            to mangle
	 * @return mangled string
	 */
	public static String urlEncodeString(String value) {
		if (value == null || value.isEmpty()) {
			return value;
		}

		StringBuilder escaped = new StringBuilder(value);
		// Walks backwards, so each growing replacement leaves the indices still to visit
		// unchanged: "/" becomes "%2F" and a space becomes "%20".
		for (int i = value.length() - 1; i >= 0; i--) {
			if (URL_ESCAPED_CHARS.indexOf(value.charAt(i)) != -1) {
				escaped.replace(i, i + 1,
						"%" + Integer.toHexString(value.charAt(i)).toUpperCase());
			}
		}
		return escaped.toString();
	}

	public static String join(String[] parts, String separator) {
		StringBuilder builder = new StringBuilder();
		final int len = parts.length;
		for (int i = 0; i < len; ++i) {
			if (i > 0) {
				builder.append(separator);
			}
			builder.append(parts[i]);
		}
		return builder.toString();
	}
	

	
	
	

}
