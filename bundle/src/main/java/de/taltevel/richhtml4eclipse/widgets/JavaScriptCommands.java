package de.taltevel.richhtml4eclipse.widgets;

import de.taltevel.richhtml4eclipse.tools.MCE_Command;

/**
 * Scripts for the editor page (tiny_mce/base/base.htm). Commands that arrive before TinyMCE is ready wait there for it.
 */
public class JavaScriptCommands {

	public static String SET_HTML(String html) {
		return "javascript:rh4eSetContent(" + quote(html) + ");";
	}

	public static String INSERT_AT_CURSOR_POSITION(String html) {
		return "javascript:rh4eInsert(" + quote(html) + ");";
	}

	/**
	 * Inserts the text as text at the cursor.
	 */
	public static String PASTE(String text) {
		return "javascript:rh4eRun(function () { document.execCommand('insertText', false, " + quote(text) + "); });";
	}

	public static String EXEC_COMMAND(MCE_Command command, String value) {
		return "javascript:rh4eExec(" + quote(command.getCommand()) + ", " + (value == null ? "null" : quote(value)) + ");";
	}

	/**
	 * A JavaScript string literal holding the given text.
	 */
	private static String quote(String text) {
		StringBuilder builder = new StringBuilder("'");
		for (char c : text.toCharArray()) {
			// Quote and backslash are escaped so the text cannot end the single-quoted literal;
			// double quotes need no escape.
			if (c == '\'' || c == '\\') {
				builder.append('\\').append(c);
			}
			else if (c < ' ' || c == '\u2028' || c == '\u2029') {
				builder.append(String.format("\\u%04x", (int) c));
			}
			else {
				builder.append(c);
			}
		}
		return builder.append('\'').toString();
	}
}
