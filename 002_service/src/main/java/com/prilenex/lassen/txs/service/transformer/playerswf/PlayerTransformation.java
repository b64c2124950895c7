package com.prilenex.lassen.txs.service.transformer.playerswf;

import com.flagstone.transform.DefineBinaryDataTag;
import com.flagstone.transform.FSMovie;
import com.flagstone.transform.FSMovieObject;
import com.flagstone.transform.SymbolClassTag;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.zip.DataFormatException;

/**
 * This class generates a composite Player SWF file - compositing information elements from a XML document into a binary Flash
 * movie.
 * 
 */
public class PlayerTransformation extends FSMovie {

    /**
     * Creates a new Player SWF with the content passed as a parameter
     * 
     * @param xmlContent
     *            - XML content document
     * @param srcSwf
     *            - Source Player SWF file
     * @param desSwf
     *            - Path where Player SWF generated
     * @param isPdf
     *            - Flag to enable/disable creating Offline PDF in the Player. If this value is set to 'true' then Offline PDF
     *            option is enabled in the binary SWF
     * @param locale
     *            - Desktop Client locale, needed for Offline HTML export
     * 
     * @throws DataFormatException
     *             - Any internal error of XML conversion, like wrong data format etc.
     * @throws IOException
     *             - File input/output related problem in XML conversion.
     */
    public void createPlayerSWF(String xmlContent, String srcSwf, String desSwf, boolean isPdf, String locale) throws DataFormatException,
                                                                                                               IOException {

        // check if the 'desSwf' directory exists then proceed further. avoid mount path discrepancy for Unix, by looking at the
        // top
        // level directories / mount points, if target directory of 'desSwf' is not present
        File desSwfFile = new File(desSwf);
        // getParent returns null for a bare file name, and new File(null) throws
        // NullPointerException, so desSwf must include a directory.
        String directoryDesSwf = desSwfFile.getParent();
        File directoryDesSwfFile = new File(directoryDesSwf);
        if (!directoryDesSwfFile.exists()) {

            // if desSwf file can't be produced, then look for the same in another top level directory / mount point
            boolean directoriesCreated = false;
            try {
                // Whether mkdirs returns false or throws, the code falls through to the
                // mount-point search.
                directoriesCreated = directoryDesSwfFile.mkdirs();
            } catch (Exception e) {
                // consider this exception as a normal flow by proceeding ahead with top level directories iteration
            }
            if (!directoriesCreated) {
                // iterate over all the file system top level directories / mount points and pick the path for the new SWF
                File[] roots = File.listRoots();
                // Each root is prefixed to the directory from its first separator. The last root
                // whose directory exists decides desSwf; if none matches, desSwf is left
                // unchanged.
                for (File root : roots) {
                    String candidatePath = root + directoryDesSwf.substring(directoryDesSwf.indexOf(File.separator),
                                                                            directoryDesSwf.length());
                    File file = new File(candidatePath);
                    if (file.exists()) {
                        String path = desSwfFile.getPath();
                        String originalFilePath = path.substring(path.indexOf(File.separator), path.length());
                        File validPath = new File(root + originalFilePath);
                        desSwf = validPath.getPath();
                    }
                }
            }
        }

        FSMovie movie = null;
        int count = -1;
        int index = -1;
        // Both binary payloads start with this same four-space prefix before their XML.
        String contentWrapper = "    ";

        File srcSwfFile = new File(srcSwf);

        // check if the 'srcSwf' file exists then proceed further. avoid mount path discrepancy for Unix, by looking at the
        // top
        // level directories / mount points, if 'srcSwf' is not present
        if (!srcSwfFile.exists() && srcSwfFile.getPath().contains(File.separator)) {
            // iterate over all the file system top level directories / mount points and pick the path
            File[] roots = File.listRoots();
            // This is the same search for the source file: the last matching root wins. Otherwise
            // srcSwf stays as given and is passed unchanged to the FSMovie constructor.
            for (File root : roots) {
                String candidatePath = srcSwfFile.getPath();
                File file = new File(root + candidatePath.substring(candidatePath.indexOf(File.separator), candidatePath.length()));
                if (file.exists()) {
                    srcSwf = file.getPath();
                }
            }
        }

        // Load the srcSwf for examination and modification
        movie = new FSMovie(srcSwf);

        // Determine the index of the second DefineBinaryData tag (type 82); the new tags are inserted there.
        // count becomes 0 at the first type-82 tag, and the second one sets index and ends the
        // loop. With fewer than two such tags index stays -1, and the source is rejected below.
        for (int i = 0, n = movie.getObjects().size(); i < n; i++) {

            Object obj = movie.getObjects().get(i);
            if (obj instanceof FSMovieObject && 82 == ((FSMovieObject)obj).getType()) {
                if (0 == count) {
                    index = i;
                    break;
                }
                count++;
            }
        }

        if ((-1 != count) && (-1 != index)) {
            // This constructor will put our XML document as a new DefineBinaryTagData in the SWF correctly, without any manual
            // manipulation of the contents.

            // The XML content is prefixed with the contentWrapper
            StringBuilder buffer = new StringBuilder();
            buffer.append(contentWrapper);
            buffer.append(xmlContent.trim());
            // 9000 and 9001 are the ids that the SymbolClassTag entries below refer to, so each
            // data tag and its class link must share the same id.
            DefineBinaryDataTag dmap = new DefineBinaryDataTag(9000, buffer.toString().getBytes("UTF-8"));
            movie.getObjects().add(index, dmap);

            // Package local variables as XML in a second DefineBinaryDataTag
            MessageFormat messageFormat = new MessageFormat("{0}<root><isPdf>{1}</isPdf><locale>{2}</locale></root>");
            // For example, isPdf true and locale "en" give
            // "    <root><isPdf>true</isPdf><locale>en</locale></root>".
            Object[] arguments = { contentWrapper, isPdf, locale };
            String localVarWrapper = messageFormat.format(arguments);
            DefineBinaryDataTag localVar = new DefineBinaryDataTag(9001, localVarWrapper.getBytes("UTF-8"));
            movie.getObjects().add((index + 1), localVar);

            // Link the binary data help-classes - StandaloneBinaryHelper and StandalonePdfHelper - to the new binary data objects
            SymbolClassTag binaryClass = new SymbolClassTag(9000, "client.prilenex.utils.StandaloneBinaryHelper");
            // After the two inserts at index and index+1, the original second DefineBinaryData tag
            // sits at index+2. The class links therefore follow it at index+3 and index+4.
            movie.getObjects().add((index + 3), binaryClass);
            SymbolClassTag pdfClass = new SymbolClassTag(9001, "client.prilenex.utils.StandalonePdfHelper");
            movie.getObjects().add((index + 4), pdfClass);

            movie.encodeToFile(desSwf);

        } else {
            // This is unchecked and so not declared; in DesktopTransformationClient the general
            // catch turns it into an error result.
            throw new IllegalArgumentException("Invalid source SWF file");
        }
    }

    /**
     * Standalone main function for testing purpose.
     * 
     * @param args
     *            - Input parameters
     * @throws IOException
     *             - File input/output related problem in XML conversion.
     * @throws DataFormatException
     *             - Any internal error of XML conversion, like wrong data format etc.
     */
    public static void main(String[] args) throws IOException, DataFormatException {

        if (args.length > 0) {
            System.out.println(args[0]);
        }

        String srcSwf = "C:/Projects/vm_denali_ussfdt9876/Lassen/trunk/transform/data/INPUT/PlayerSWFTransformation/MindManagerPlayer_2.4.109/MindManagerPlayer.swf";
        String dataPath = "C:/Projects/vm_denali_ussfdt9876/Lassen/trunk/transform/data/INPUT/PlayerSWFTransformation/MapContents.dmap";
        String desSwf = "C:/OUTPUT/PlayerSWFTransformation/test.swf";

        // read the XML informational data from a file and build the Content document
        File xmlContentFile = new File(dataPath);
        // Unlike DesktopTransformationClient, this test path reads the XML without BOM stripping
        // and passes only the language code, e.g. "en".
        byte[] byteBuffer = new byte[(int)xmlContentFile.length()];
        BufferedInputStream fInputStream = new BufferedInputStream(new FileInputStream(dataPath));
        fInputStream.read(byteBuffer);
        fInputStream.close();
        String xmlContent = new String(byteBuffer, 0, byteBuffer.length, "UTF-8");

        Locale locale = Locale.ENGLISH;
        PlayerTransformation playerTransformation = new PlayerTransformation();
        playerTransformation.createPlayerSWF(xmlContent, srcSwf, desSwf, false, locale.getLanguage());
    }
}
