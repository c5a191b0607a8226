/*
 * Turns an HTML string into plain text. The markup is parsed into a DOM, and the body subtree is
 * walked depth first. Text nodes are copied as they are, and certain elements emit a separator
 * string before their content. The gathered text then passes through a fixed, ordered chain of
 * regex rewrites that normalize spaces and line breaks. Script elements and everything under them
 * are left out.
 */
package de.taltevel.richhtml4eclipse.tools.html2plain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import javax.xml.transform.dom.DOMResult;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class Html2PlainText {
	private static final String NEWLINE = "\n";
	private static final String TAB = "\t";
	private static final String SPACE = " ";
	private static final String NOTHING = "";
	private static final String ASTERISK = "\n*";
	private static final String DASHES = "--------------------------------------------\n";
	private static final String TABLE_COL = "td";
	private static final String TABLE_ROW = "tr";
	private static final String BREAK = "br";
	private static final String LIST_ITEM = "li";
	private static final String PARAGRAPH = "p";
	private static final String DIV = "div";
	private static final String SCRIPT = "script";
	private static final String HORIZ_RULE = "hr";
	private static final String NBSP = "\u00A0";

	private static final String EMPTY_LINE = "[ \t]+"+NEWLINE+"{1}";
	private static final String START_LINE_BREAKS = "^" + NEWLINE + "+";
	private static final String END_LINE_BREAKS = NEWLINE + "*$";
	private static final String LINE_BREAKS = "[\r\n]{2,}+";

	
	private static final List<String> ignoredTagList = new ArrayList<String>();
	static {
		ignoredTagList.add(SCRIPT);
	}
	/**
	 * Maps an element name to the string written just before that element's content; elements not
	 * listed add nothing themselves, but their children are still visited.
	 */
	private static final HashMap<String, String> tagReplaceTable = new HashMap<String, String>();
	static {
		tagReplaceTable.put(TABLE_COL, TAB);
		tagReplaceTable.put(TABLE_ROW, NEWLINE);
		tagReplaceTable.put(BREAK, NEWLINE);
		tagReplaceTable.put(LIST_ITEM, ASTERISK);
		tagReplaceTable.put(PARAGRAPH, NEWLINE);
		tagReplaceTable.put(DIV, NEWLINE);
		tagReplaceTable.put(HORIZ_RULE, DASHES);
	}

	
	/**
	 * Keys are regexes, and the LinkedHashMap keeps them in insertion order, which cleanup relies
	 * on.
	 */
	private static final HashMap<String, String> stringReplaceTable = new LinkedHashMap<String, String>();
	static {
		stringReplaceTable.put(NBSP, SPACE);
		stringReplaceTable.put(EMPTY_LINE,NEWLINE);
		stringReplaceTable.put(LINE_BREAKS,"\n\n");
		stringReplaceTable.put(START_LINE_BREAKS, NOTHING);
		stringReplaceTable.put(END_LINE_BREAKS, NOTHING);
	}

	private static void appendData(StringBuffer buffer, Node node) {
		if (node instanceof Text) {
			buffer.append(node.getNodeValue());
		} else if (node instanceof Element) {
			String name = node.getNodeName();
			String replacement = tagReplaceTable.get(name);
			if (replacement != null) {
				buffer.append(replacement);
			}
		}
	}

	private static String cleanup(String string) {
		// The rules run in the order they were put: spaces before line breaks go before the breaks
		// are collapsed and trimmed.
		for (String target : stringReplaceTable.keySet()) {
			// For example "\n\n\nHi \n\n": dropping the space before a break gives "\n\n\nHi\n\n",
			// runs of two or more breaks collapse to "\n\nHi\n\n", then leading and trailing
			// breaks go, leaving "Hi".
			string = string
					.replaceAll(target, stringReplaceTable.get(target));
		}
		return string;
	}

	private static void getValues(StringBuffer buffer, Node node) {
		NodeList list = node.getChildNodes();
		for (int i = 0; i < list.getLength(); i++) {
			Node child = list.item(i);
			// Each element's replacement is written before recursing, so a list item yields "\n*"
			// followed by its text, while a skipped script loses its whole subtree.
			if (!ignoredTagList.contains(child.getNodeName())) {
				appendData(buffer, child);
				getValues(buffer, child);
			}
		}
	}

	/**
	 * Returns null when the parsed document has no body element or when parsing or conversion
	 * throws; the exception is only printed.
	 */
	public static String convert(String html) {
		try {
			DOMResult result = HtmlUtils.parseHtml(html);
			Node body = HtmlUtils.findNode(HtmlUtils.BODY, result.getNode());
			if (body == null)
				return null;
			StringBuffer buffer = new StringBuffer();
			getValues(buffer, body);
			return cleanup(buffer.toString());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
