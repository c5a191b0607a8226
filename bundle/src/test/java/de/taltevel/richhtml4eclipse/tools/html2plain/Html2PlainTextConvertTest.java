/*
 * Checks Html2PlainText.convert on small inputs. Only body text is kept; br, p and div break
 * lines; each table cell starts with a tab and each row ends with a newline. List items get a
 * leading "*" and hr a row of dashes. Script content is dropped and &nbsp; becomes a space.
 * Trailing blanks are cut, runs of blank lines shrink to one, and blank lines at the start and end
 * are removed.
 */
package de.taltevel.richhtml4eclipse.tools.html2plain;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Html2PlainTextConvertTest {

	private static void check(String expected, String html) {
		assertEquals(expected, Html2PlainText.convert(html));
	}

	@Test
	public void convertsBodyTextOnly() {
		check("Hello World", "<html><head><title>T</title></head><body><p>Hello <b>World</b></p></body></html>");
	}

	@Test
	public void breaksLinesForBrParagraphAndDiv() {
		check("a\nb\nc\nd", "a<br/>b<p>c</p><div>d</div>");
	}

	@Test
	public void separatesTableRowsAndCells() {
		check("\ta\tb\n\tc", "<table><tr><td>a</td><td>b</td></tr><tr><td>c</td></tr></table>");
	}

	@Test
	public void marksListItemsAndRules() {
		// The dash row from hr follows the last list item on the same line, and the newline comes
		// only before "c".
		check("*a\n*b--------------------------------------------\nc", "<ul><li>a</li><li>b</li></ul><hr/>c");
	}

	@Test
	public void skipsScriptAndReplacesNbspText() {
		check("a b", "a<script>x();</script>&nbsp;b");
	}

	@Test
	public void cleansUpBlankLines() {
		// "a \t" loses its trailing blanks, the four newlines between a and b shrink to one empty
		// line, and the newlines at both ends are removed.
		check("a\n\nb", "\n\na \t\n\n\n\nb\n\n");
	}
}
