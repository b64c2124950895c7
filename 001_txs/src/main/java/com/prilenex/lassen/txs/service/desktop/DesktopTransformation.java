/*
 * Runs a local transformation from the command line. With the single argument -v it prints the
 * manifest's Implementation-Version. Otherwise it takes, in order, source path, target path,
 * source type, target type, locale, socket port and an optional options path. exportMap loads the
 * Spring context and resolves the locale. It then fills a Transformation with a token, file names,
 * content types, export options parsed from XML and the source bytes. Last, it runs the
 * transformationBuilder bean with a desktopBuilderCallback that carries the port.
 */
package com.prilenex.lassen.txs.service.desktop;

import com.prilenex.lassen.txs.model.DocumentExportOption;
import com.prilenex.lassen.txs.model.FileType;
import com.prilenex.lassen.txs.model.PowerpointExportOption;
import com.prilenex.lassen.txs.model.Transformation;
import com.prilenex.lassen.txs.service.transformer.DesktopBuilderCallback;
import com.prilenex.lassen.txs.service.transformer.TransformationBuilder;
import com.prilenex.lassen.txs.util.ConvertUtil;
import com.prilenex.lassen.txs.util.PathUtil;
import com.thoughtworks.xstream.XStream;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.jar.Attributes;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.apache.log4j.lf5.util.StreamUtils;
import org.springframework.context.ApplicationContext;
import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class DesktopTransformation {

	private static Logger logger = Logger.getLogger(DesktopTransformation.class);
	
	/**
	 * The type arguments are compared to these strings exactly, case included; key is accepted
	 * only as a target and mm only as a source.
	 */
	public static final String FILE_TYPE_MAP = "mmap";
	public static final String FILE_TYPE_DOCX = "docx";
	public static final String FILE_TYPE_PPTX = "pptx";
	public static final String FILE_TYPE_PAGES = "pages";
	public static final String FILE_TYPE_KEYNOTES = "key";
    public static final String FILE_TYPE_FREEMIND = "mm";

    public static final Locale DEFAULT_LOCALE = Locale.US;
    public static final List<Locale> SUPPORTED_LOCALES = initSupportedLocales();

    /**
     * List contains compares language and country, so fr_FR matches Locale.FRANCE but fr_CA does
     * not and falls back to the default.
     */
    private static List<Locale> initSupportedLocales() {
        List<Locale> locales = new ArrayList<Locale>();
        locales.add(Locale.US);
        locales.add(Locale.FRANCE);
        locales.add(Locale.GERMANY);
        locales.add(Locale.JAPAN);
        return locales;
    }

    public static void main(String[] args) throws IOException {

		DesktopTransformation desktop = new DesktopTransformation();

		// -v counts only when it is the sole argument; -v with other arguments goes to the
		// argument-count check.
		if (args.length == 1 && args[0].equals("-v")) {
			InputStream inputStream = desktop.getClass().getResourceAsStream("/META-INF/MANIFEST.MF");
			if (null == inputStream) {
				throw new IllegalStateException("Unable to read the version number");
			}
			Manifest manifest = new Manifest(inputStream);
			Attributes attrs = manifest.getMainAttributes();
			System.out.println("Local Transformation Version: " + attrs.getValue("Implementation-Version"));
		} else {
			// Example: map.mmap out docx mmap de_DE 5000 opts.xml gives source docx, target mmap,
			// locale de_DE, port 5000 and options path opts.xml.
			if (args.length < 6) {
				throw new IllegalArgumentException("Incorrect number of arguments");
			} else {
				String sourcePath = args[0];
				String targetPath = args[1];
				String sourceType = args[2];
				String targetType = args[3];
				String locale = args[4];
				int socketPortNumber = Integer.parseInt(args[5]);

				// Any value from -1 up is accepted; text that is not a number makes parseInt throw
				// NumberFormatException before this check.
				if (socketPortNumber < -1) {
					throw new IllegalArgumentException("Invalid Socket Port Number. socketPortNumber = " + socketPortNumber);
				}

				// The options path stays empty unless a seventh argument is given; every target
				// except mmap opens it with FileInputStream, so those targets need it.
				String optionsPath = "";
				if (args.length > 6) {
					optionsPath = args[6];
				}

				desktop.exportMap(optionsPath, sourcePath, targetPath, sourceType, targetType, socketPortNumber, locale);
			}
		}
	}

	public void exportMap(String optionsPath, String sourcePath, String targetPath, String sourceType, String targetType, int socketPortNumber, String localeCode)
			throws IOException {
		// The Spring context is built before any type argument is checked, so a context failure
		// surfaces first.
		String[] springConfig = { "applicationContext-resources.xml", "applicationContext-service.xml", "applicationContext-dao.xml" };
		// The status keeps this text unless builder.run throws a RuntimeException.
		String status = "Transformation Successful";
		ApplicationContext context = new ClassPathXmlApplicationContext(springConfig);

		System.out.println("Transformation Started .....");

        //if the locale isn't provided, or is invalid, use the default
        Locale locale = DEFAULT_LOCALE;
        // Example: de_DE splits into de and DE, equals Locale.GERMANY and is used. en_GB is logged
        // as unsupported, de with no underscore is logged as invalid, and null silently keeps
        // Locale.US.
        if (null != localeCode) {
            if (localeCode.contains("_")) {
                String[] split = localeCode.split("_");
                Locale tempLocale = new Locale(split[0], split[1]);
                if (SUPPORTED_LOCALES.contains(tempLocale)) {
                    locale = tempLocale;
                } else {
                    logger.error("The Locale is an unsupported locale: " + localeCode + " Using Default Locale");
                }
            } else {
                logger.error("The Locale code is invalid:" + localeCode + " Using Default Locale");
            }
        }

        // LocaleContextHolder stores the locale for the current thread, where later code can read
        // it.
        LocaleContextHolder.setLocale(locale);

		TransformationBuilder builder = (TransformationBuilder) context.getBean("transformationBuilder");
		XStream xstream = ConvertUtil.getXStream();
		Transformation transformation = new Transformation();
		transformation.setCreated(new Date());
		// A fresh random UUID becomes the token, so each run gets a distinct one.
		transformation.setTokenString(UUID.randomUUID().toString());

		// With File.separator and '.', /home/u/plan.mmap yields plan plus mmap, rebuilt as
		// plan.mmap; a path whose last segment has no dot throws IllegalArgumentException.
		GetFilename fileUtil = new GetFilename(sourcePath, File.separator, '.');
		String fileName = fileUtil.filename() + "." + fileUtil.extension();

		transformation.setSourceFileName(fileName);
		transformation.setFilePath(targetPath);
		// Stores the directory holding the source file, found from its absolute path.
		transformation.setInputFilePath(new File(sourcePath).getAbsoluteFile().getParent());
		PathUtil.setSourceFileName(fileName);
		PathUtil.setTargetPath(targetPath);

		if (sourceType.equals(FILE_TYPE_MAP)) {
			transformation.setSourceContentType(FileType.MAP_TYPE);
		} else if (sourceType.equals(FILE_TYPE_DOCX)) {
			transformation.setSourceContentType(FileType.DOCUMENT_TYPE);
		} else if (sourceType.equals(FILE_TYPE_PPTX)) {
			transformation.setSourceContentType(FileType.POWERPOINT_TYPE);
		} else if (sourceType.equals(FILE_TYPE_PAGES)) {
			transformation.setSourceContentType(FileType.PAGES_TYPE);
        } else if (sourceType.equals(FILE_TYPE_FREEMIND)) {
            transformation.setSourceContentType(FileType.FREEMIND_TYPE);
        } else {
			throw new IllegalArgumentException("Source Type " + sourceType + " " + "is not supported. The following source types are supported for transfromation " + FILE_TYPE_MAP + FILE_TYPE_DOCX + ", "
					+ FILE_TYPE_PPTX + ", " + FILE_TYPE_PAGES + ", " + FILE_TYPE_FREEMIND);
		}

		// An mmap target needs only its root path. The other targets register an alias for the
		// options root element, then fill a new option object from the options XML after
		// removeWhiteSpace has flattened it.
		if (targetType.equals(FILE_TYPE_MAP)) {
			transformation.setTargetContentType(FileType.MAP_TYPE);
			DocumentExportOption option = new DocumentExportOption();
			option.setTargetRootPath(targetPath);
			transformation.setOptions(option);
		} else if (targetType.equals(FILE_TYPE_DOCX)) {
			transformation.setTargetContentType(FileType.DOCUMENT_TYPE);
			DocumentExportOption option = new DocumentExportOption();
			xstream.alias("documentExportOption", DocumentExportOption.class);
			xstream.fromXML(removeWhiteSpace(new FileInputStream(optionsPath)), option);
            // Only the docx branch passes the resolved locale into its export options.
            option.setLocale(locale);
			transformation.setOptions(option);
		} else if (targetType.equals(FILE_TYPE_PPTX)) {
			transformation.setTargetContentType(FileType.POWERPOINT_TYPE);
			PowerpointExportOption option = new PowerpointExportOption();
			xstream.alias("powerpointExportOption", PowerpointExportOption.class);
			xstream.fromXML(removeWhiteSpace(new FileInputStream(optionsPath)), option);
			transformation.setOptions(option);
		} else if (targetType.equals(FILE_TYPE_PAGES)) {
			transformation.setTargetContentType(FileType.PAGES_TYPE);
			DocumentExportOption option = new DocumentExportOption();
			xstream.alias("documentExportOption", DocumentExportOption.class);
			xstream.fromXML(removeWhiteSpace(new FileInputStream(optionsPath)), option);
			transformation.setOptions(option);

		} else if (targetType.equals(FILE_TYPE_KEYNOTES)) {
			transformation.setTargetContentType(FileType.KEYNOTE_TYPE);
			PowerpointExportOption option = new PowerpointExportOption();
			xstream.alias("powerpointExportOption", PowerpointExportOption.class);
			xstream.fromXML(removeWhiteSpace(new FileInputStream(optionsPath)), option);
			transformation.setOptions(option);

		} else {
			throw new IllegalArgumentException("Target Type " + targetType + " " + "is not supported. The following source types are supported for transfromation " + FILE_TYPE_MAP + FILE_TYPE_DOCX + ", "
					+ FILE_TYPE_PPTX + ", " + FILE_TYPE_PAGES + ", " + FILE_TYPE_KEYNOTES);
		}

		// The whole source file is read into memory as bytes before the builder runs.
		FileInputStream source = new FileInputStream(sourcePath);
		transformation.setInputData(StreamUtils.getBytes(source));
		source.close();
		builder.setTransformation(transformation);
		// The builder needs both the transformation and the callback set before run; the callback
		// is given the port number from the command line.
		DesktopBuilderCallback callback = (DesktopBuilderCallback) context.getBean("desktopBuilderCallback");
		callback.setSocketPortNumber(socketPortNumber);
		builder.setBuilderCallback(callback);

		try {
			builder.run();
		} catch (RuntimeException ex) {
			// A RuntimeException is not rethrown; the transformation's own status replaces the
			// success text and is logged, and main returns normally. Other exception types
			// propagate.
			status = transformation.getStatus();
		}

		logger.info("Status: " + status);
	}

	/**
	 * Joins all lines with no separator, so line breaks disappear. Lines whose trimmed text starts
	 * with one of four numeric tags lose all whitespace, for example '  <topicDepth> 3
	 * </topicDepth>' becomes '<topicDepth>3</topicDepth>'; other lines are kept unchanged. On
	 * IOException the error is logged and the text read so far is returned.
	 */
	public String removeWhiteSpace(FileInputStream fstream) {
		// Get the object of DataInputStream
		DataInputStream in = new DataInputStream(fstream);
		BufferedReader br = new BufferedReader(new InputStreamReader(in));
		String strLine = "";
		String replaceString = "";
		//Read File Line By Line
		try {
			while ((strLine = br.readLine()) != null) {
				//first remove whitespaces in the numeric option tags
					if (strLine.trim().startsWith("<numberUntil>") || strLine.trim().startsWith("<indentUntil>") || strLine.trim().startsWith("<mapGraphicWidth>") || strLine.trim().startsWith("<topicDepth>")) {
						Pattern p = Pattern.compile("\\s+");
						Matcher m = p.matcher(strLine);
						strLine = m.replaceAll("");
				}
				replaceString += strLine;
			}
			//Close the input stream
			in.close();
		} catch (IOException e) {
			logger.error("Exception while removing white Spaces: " + e);
		  e.printStackTrace();
		}
	return replaceString;
	}
}
