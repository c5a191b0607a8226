/*
 * Loads test.html from the working directory, then inserts one fixed HTML fragment into its body
 * twice, once at the end and once at the start. Each resulting document is serialized and printed,
 * with a separator line between the two. Both runs parse the file text anew, so the second output
 * does not contain the first insertion.
 */
package de.taltevel.richhtml4eclipse.tools.html2plain;

import java.io.File;

import org.w3c.dom.Document;

public class AppendHtmlTest {
	static String fragment = "<h1>This is the new Fragment</h1>"
			+ "<p>This fragment tests a few different html element types</p>"
			+ "<table>" + "" + "<tr><td>This is a table with two rows</td></tr>"
			+ "<tr><td>Here's the second row</td></td></table>"
			+ "<ul>Here's" + "<li>an</li>" + "<li>unordered</li>"
			+ "<li>list</li>" + "<ol>" + "<li>with an</li>"
			+ "<li>ordered list inside</li>" + "</ol>" + "</ul>";

	public static void main(String[] args) {
		try {
			String html = Html2PlainTextTest.getContents(new File("test.html"));
			Document result = HtmlUtils.appendHtml(fragment, html);
			System.out.println(HtmlUtils.nodeToString(result));
			result = HtmlUtils.prependHtml(fragment, html);
			System.out
					.println("===============================================================");
			System.out.println(HtmlUtils.nodeToString(result));

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
