/*
 * Reads a whole file into one String, decoding it as UTF-8.
 */
package de.taltevel.richhtml4eclipse.tools.html2plain;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class Html2PlainTextTest {
	public static String getContents(File file) throws IOException {
		return Files.readString(file.toPath());
	}
}
