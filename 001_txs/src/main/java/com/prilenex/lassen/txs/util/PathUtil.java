/*
 * Holds the source file name and target path in static fields shared across the whole JVM. The
 * getters return null until the matching setter has run.
 */
package com.prilenex.lassen.txs.util;

public class PathUtil {

    private static String sourceFileName;
    private static String targetPath;
    public static String getSourceFileName() {
        return sourceFileName;
    }

    public static void setSourceFileName(String sourceFileName) {
        PathUtil.sourceFileName = sourceFileName;
    }
    
    public static String getPathForAttachment(String name){
        

    	// For example, a source file name of "report" gives "report - Attachments", and an unset
    	// name gives "null - Attachments".
    	return sourceFileName + " - "  + "Attachments";



    }

	public static String getTargetPath() {
		return targetPath;
	}

	public static void setTargetPath(String targetPath) {
		PathUtil.targetPath = targetPath;
	}

    
}
