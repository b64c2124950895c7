/*
 * Splits a path string at its last path separator and last extension separator into directory,
 * base name and extension. Each method recomputes both indices from the stored path.
 */
package com.prilenex.lassen.txs.service.desktop;

/**
 * Bean Component to retrieve File name, File Path and File Extension from a
 * String path
 * 
 * 
 */

class GetFilename {

	private String fullPath;
	private char extensionSeparator;
	private String pathSeparator;

	public GetFilename(String fullPath, String pathSeparator, char extensionSeparator) {
		this.fullPath = fullPath;
		this.pathSeparator = pathSeparator;
		this.extensionSeparator = extensionSeparator;
	}

	public String extension() {
		// Uses the last separator anywhere in the path, so a/b.tar.gz gives gz.
		int dot = fullPath.lastIndexOf(extensionSeparator);
		if (-1 == dot) {
			throw new IllegalArgumentException("File name with extension should be provided.");
		}

		return fullPath.substring(dot + 1);
	}

	public String filename() {
		int dot = fullPath.lastIndexOf(extensionSeparator);
		int sep = fullPath.lastIndexOf(pathSeparator);
		// Rejects a path whose last dot lies in a directory name. With no path separator, sep is
		// -1 and the name starts at index 0. Example: /x/map.mmap has sep 2 and dot 6, giving map.
		if (-1 == dot || dot < sep) {
			throw new IllegalArgumentException("File name with extension should be provided.");
		}
		return fullPath.substring(sep + 1, dot);
	}

	public String path() {
		int sep = fullPath.lastIndexOf(pathSeparator);
		// A path with no separator has no directory part; dir/file.txt gives dir.
		if (-1 == sep) {
			return "";
		}
		return fullPath.substring(0, sep);
	}
}
