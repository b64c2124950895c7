package com.prilenex.lassen.txs.util;

import java.awt.Dimension;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscoderOutput;
import org.apache.batik.transcoder.image.PNGTranscoder;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Utility methods for detecting and converting SVG images.
 */
public class SvgUtil {

    private static Log log =
            LogFactory.getLog(SvgUtil.class);

    /** Fragment that identifies an SVG document (checked case-insensitively). */
    private static final String SVG_TAG = "<svg";

    /** Default raster size (px) used when the SVG gives no usable dimensions. */
    private static final int DEFAULT_SIZE = 400;

    /** Largest raster edge (px) produced when converting; larger images are scaled down proportionally. */
    private static final int MAX_RASTER_SIZE = 4096;

    private static final Pattern WIDTH_PATTERN =
            Pattern.compile("(?is)<svg[^>]*?\\bwidth=['\"]([\\d.]+)[^'\"]*['\"]");
    private static final Pattern HEIGHT_PATTERN =
            Pattern.compile("(?is)<svg[^>]*?\\bheight=['\"]([\\d.]+)[^'\"]*['\"]");
    private static final Pattern VIEWBOX_PATTERN =
            Pattern.compile(
                    "(?is)<svg[^>]*?\\bviewBox=['\"][\\d.]+[\\s,]+[\\d.]+[\\s,]+([\\d.]+)[\\s,]+([\\d.]+)['\"]");

    /**
     * Returns {@code true} when the given bytes look like an SVG document.
     * The check is performed on the first 512 bytes, case-insensitively.
     */
    public static boolean isSvg(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return false;
        }
        int peekLen = Math.min(bytes.length, 512);
        String header = new String(bytes, 0, peekLen, StandardCharsets.UTF_8).toLowerCase();
        return header.contains(SVG_TAG);
    }

    /**
     * Returns {@code true} when a URI string looks like an SVG reference.
     */
    public static boolean isSvgUri(String uri) {
        if (uri == null) {
            return false;
        }
        String lower = uri.toLowerCase().trim();
        return lower.endsWith(".svg");
    }

    /**
     * Returns {@code true} when a URI string is an SVG data URI.
     *
     * Handles both {@code data:image/svg+xml;...} and plain
     * {@code data:image/svg+xml,...} forms.
     */
    public static boolean isSvgDataUri(String uri) {
        if (uri == null) {
            return false;
        }
        String lower = uri.toLowerCase().trim();
        return lower.startsWith("data:image/svg+xml");
    }

    /**
     * Extracts the intrinsic pixel dimensions from an SVG byte array.
     *
     * Reads the {@code width}/{@code height} attributes of the root {@code <svg>}
     * element, falling back to the {@code viewBox} value, and finally to
     * {@link #DEFAULT_SIZE} x {@link #DEFAULT_SIZE} when nothing is present.
     */
    public static Dimension getSvgDimensions(byte[] svgBytes) {
        if (svgBytes == null || svgBytes.length == 0) {
            return new Dimension(DEFAULT_SIZE, DEFAULT_SIZE);
        }
        // Only the start of the document is examined
        int peekLen = Math.min(svgBytes.length, 4096);
        String text = new String(svgBytes, 0, peekLen, StandardCharsets.UTF_8);

        try {
            Matcher widthMatcher = WIDTH_PATTERN.matcher(text);
            Matcher heightMatcher = HEIGHT_PATTERN.matcher(text);
            if (widthMatcher.find() && heightMatcher.find()) {
                int w = parseDimension(widthMatcher.group(1), DEFAULT_SIZE);
                int h = parseDimension(heightMatcher.group(1), DEFAULT_SIZE);
                return new Dimension(w, h);
            }

            Matcher viewBoxMatcher = VIEWBOX_PATTERN.matcher(text);
            if (viewBoxMatcher.find()) {
                int w = parseDimension(viewBoxMatcher.group(1), DEFAULT_SIZE);
                int h = parseDimension(viewBoxMatcher.group(2), DEFAULT_SIZE);
                return new Dimension(w, h);
            }
        } catch (Exception e) {
            log.warn("SvgUtil.getSvgDimensions: " + e.getMessage());
        }
        return new Dimension(DEFAULT_SIZE, DEFAULT_SIZE);
    }

    /**
     * Renders an SVG byte array to PNG bytes sized from its intrinsic dimensions.
     *
     * @param svgBytes The raw SVG document bytes.
     * @return PNG bytes, or {@code null} when the input is empty or conversion fails.
     */
    public static byte[] convertSvgToPng(byte[] svgBytes) {
        if (svgBytes == null || svgBytes.length == 0) {
            return null;
        }
        try {
            PNGTranscoder transcoder = new PNGTranscoder();
            Dimension size = limitRasterSize(getSvgDimensions(svgBytes));
            transcoder.addTranscodingHint(PNGTranscoder.KEY_WIDTH, (float) size.width);
            transcoder.addTranscodingHint(PNGTranscoder.KEY_HEIGHT, (float) size.height);

            try (ByteArrayInputStream in = new ByteArrayInputStream(svgBytes);
                 ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                transcoder.transcode(new TranscoderInput(in), new TranscoderOutput(out));
                byte[] pngBytes = out.toByteArray();
                log.debug("SvgUtil.convertSvgToPng: converted " + svgBytes.length
                        + " SVG bytes -> " + pngBytes.length + " PNG bytes");
                return pngBytes;
            }
        } catch (Throwable t) {
            log.error("SvgUtil.convertSvgToPng: failed to convert SVG to PNG. " + t.getMessage(), t);
            return null;
        }
    }

    /**
     * Extracts raw bytes from an SVG data URI (both base64 and URL-encoded forms).
     *
     * @param dataUri {@code data:image/svg+xml;base64,...} or
     *                {@code data:image/svg+xml,...}.
     * @return The decoded SVG bytes, or {@code null} on failure.
     */
    public static byte[] extractBytesFromDataUri(String dataUri) {
        if (dataUri == null || dataUri.isEmpty()) {
            return null;
        }
        try {
            int commaIdx = dataUri.indexOf(',');
            if (commaIdx < 0) {
                return null;
            }
            String meta = dataUri.substring(5, commaIdx); // "image/svg+xml;base64" or "image/svg+xml"
            String body = dataUri.substring(commaIdx + 1);

            if (meta.endsWith(";base64")) {
                return Base64.getDecoder().decode(body.trim());
            }
            // URL-encoded plain content — decode percent-escapes first; a plus sign is literal here
            return URLDecoder.decode(body.replace("+", "%2B"), "UTF-8")
                    .getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            log.error("SvgUtil.extractBytesFromDataUri failed: " + e.getMessage());
            return null;
        }
    }

    private static Dimension limitRasterSize(Dimension size) {
        int longest = Math.max(size.width, size.height);
        if (longest <= MAX_RASTER_SIZE) {
            return size;
        }
        double scale = (double) MAX_RASTER_SIZE / longest;
        int w = Math.max(1, (int) Math.round(size.width * scale));
        int h = Math.max(1, (int) Math.round(size.height * scale));
        return new Dimension(w, h);
    }

    private static int parseDimension(String value, int fallback) {
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        try {
            // SVG dimensions may carry units (e.g. "12pt", "100px"); strip non-numeric characters
            String numeric = value.replaceAll("[^\\d.]", "");
            if (numeric.isEmpty()) {
                return fallback;
            }
            double parsed = Double.parseDouble(numeric);
            return (int) Math.round(parsed);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
