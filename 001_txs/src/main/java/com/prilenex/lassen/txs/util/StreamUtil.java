package com.prilenex.lassen.txs.util;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.log4j.Logger;
import org.apache.log4j.lf5.util.StreamUtils;

public class StreamUtil {

	private static Logger logger = Logger.getLogger(StreamUtil.class);
	
	/**
	 * Extracts a nested archive to targetPath, overwriting any file there, and opens it as a zip.
	 */
	public static ZipFile getZipInput(ZipEntry entry, ZipFile file, String targetPath) throws Exception {
	
		File output = new File(targetPath);
		
		saveInput(output, file.getInputStream(entry));
		
		return new ZipFile(output);
	}
	
	public static void saveInput(String targetPath, InputStream in) throws Exception {
		
		File outputFile = new File(targetPath);
		
		saveInput(outputFile, in);
		
		
	}
	
	/**
	 * Closes the given input stream, so callers must not read from it afterwards.
	 */
	public static void saveInput(File outputFile, InputStream in) throws Exception {
		
		FileOutputStream fos = new FileOutputStream(outputFile);
		
		
		try {
			StreamUtils.copy(in, fos);
		} finally {
			in.close();
			fos.close();
		}
		
		
		logger.debug("File " + outputFile.getAbsolutePath() + " saved");
		
	}
	
	/**
	 * Reads the stream to its end; the stream is left open.
	 */
	public static byte[] getBytes(InputStream in) throws IOException {
		return StreamUtils.getBytes(in);
	}
	
	public static InputStream getIndexDoc(byte[] source, String indexDocName) throws Exception {
		
		File tempFile = null;
		ZipFile zFile = null;
		
		try {
		// ZipFile needs a file, so the bytes are written to a temporary one first.
		tempFile = File.createTempFile("source_zip", ".zip");
		FileOutputStream fos = new FileOutputStream(tempFile);
		try {
			fos.write(source);
		} finally {
			fos.close();
		}
		
		zFile = new ZipFile(tempFile);
		Enumeration entries = zFile.entries();
		
		while (entries.hasMoreElements()) {
		    ZipEntry entry = (ZipEntry)entries.nextElement();
		    
		    // Matching is by suffix, so "index.xml" also matches "sub/myindex.xml"; the first
		    // entry in archive order wins. A ".gz" entry is decompressed, and null means no match.
		    // The entry is read into memory, since the archive is closed on return.
		    if (entry.getName().endsWith(indexDocName) || 
		    		entry.getName().endsWith(indexDocName + ".gz")) {
		    	
		    	if(entry.getName().endsWith(".gz")){
		    		
		    		return new ByteArrayInputStream(StreamUtils.getBytes(new GZIPInputStream(zFile.getInputStream(entry))));
		    	}else{
		    		return new ByteArrayInputStream(StreamUtils.getBytes(zFile.getInputStream(entry)));
		    	}
		    }
		}
		
		return null;
		
		} finally {
			
			if (zFile != null) {
				zFile.close();
			}
			if (tempFile != null) {
				tempFile.delete();
			}
		}
	}
}
