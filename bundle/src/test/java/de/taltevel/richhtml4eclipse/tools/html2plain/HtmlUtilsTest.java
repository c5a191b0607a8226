/*
 * Checks the HtmlUtils helpers on DOM trees from parseHtml: removing empty head elements,
 * depth-first search with findNode, adding one body's children to another, serialising, and
 * setting a target on links. parse returns the parsed document node. Fragments without html or
 * body tags still get a body element, as the findNode calls on them show.
 */
package de.taltevel.richhtml4eclipse.tools.html2plain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.junit.Test;

public class HtmlUtilsTest {

	private static Node parse(String html) throws Exception {
		return HtmlUtils.parseHtml(html).getNode();
	}

	@Test
	public void parseHtmlRemovesEmptyHeadElementsOnly() throws Exception {
		Node doc = parse("<html><head><meta/><link rel='x'/><style></style></head><body><p></p></body></html>");
		Node head = HtmlUtils.findNode(HtmlUtils.HEAD, doc);
		// Of the three head children only meta is removed; link and style stay in their order, and
		// the empty p in the body also stays.
		assertEquals(2, head.getChildNodes().getLength());
		assertEquals("link", head.getFirstChild().getNodeName());
		assertEquals("style", head.getLastChild().getNodeName());
		assertEquals("p", HtmlUtils.findNode(HtmlUtils.BODY, doc).getFirstChild().getNodeName());
	}

	@Test
	public void findNodeSearchesDepthFirstBelowTheNode() throws Exception {
		Node doc = parse("<div><p>1</p></div><p>2</p>");
		// Depth-first order reaches the p inside the div before the later p, so the text is "1".
		assertEquals("1", HtmlUtils.findNode("p", doc).getTextContent());
		Node body = HtmlUtils.findNode(HtmlUtils.BODY, doc);
		// findNode searches only below the given node, so searching the body from the body finds
		// nothing.
		assertNull(HtmlUtils.findNode(HtmlUtils.BODY, body));
	}

	@Test
	public void appendAndPrependPutTheFragmentIntoTheBodyInOrder() throws Exception {
		Document appended = HtmlUtils.appendHtml("<b>1</b><i>2</i>", "<p>x</p>");
		assertEquals("x12", HtmlUtils.findNode(HtmlUtils.BODY, appended).getTextContent());
		Document prepended = HtmlUtils.prependHtml("<b>1</b><i>2</i>", "<p>x</p>");
		// Body text reads "x12" when appended and "12x" when prepended, so the fragment's order is
		// kept either way.
		assertEquals("12x", HtmlUtils.findNode(HtmlUtils.BODY, prepended).getTextContent());
	}

	@Test
	public void appendAndPrependNodeMoveEveryChildInOrder() throws Exception {
		Node target = HtmlUtils.findNode(HtmlUtils.BODY, parse("<p>x</p>"));
		Node fragment = HtmlUtils.findNode(HtmlUtils.BODY, parse("<b>1</b><i>2</i><u>3</u>"));
		assertEquals("x123", HtmlUtils.appendNode(target, fragment).getTextContent());
		// appendNode returns the target, which now reads x123; the fragment still holds 1, 2 and 3
		// afterwards, so prepending them into the same target gives 123x123.
		assertEquals("123x123", HtmlUtils.prependNode(target, fragment).getTextContent());
	}

	@Test
	public void nodeToStringSerializesTheDocument() throws Exception {
		assertTrue(HtmlUtils.nodeToString(parse("<p>x</p>")).endsWith("<body><p>x</p></body></html>"));
	}

	@Test
	public void openLinksInNewWindowTargetsEveryLink() throws Exception {
		Document doc = (Document) parse("<p>a<br/><a href='x'>l</a></p><a target='_self'>m</a>");
		HtmlUtils.openLinksInNewWindow("a", doc);
		NodeList links = doc.getElementsByTagName("a");
		assertEquals(2, links.getLength());
		for (int i = 0; i < links.getLength(); i++)
			assertEquals(HtmlUtils.BLANK, ((Element) links.item(i)).getAttribute(HtmlUtils.TARGET));
		// The DOM returns "" for an absent attribute, so this shows the br got no target.
		assertEquals("", ((Element) doc.getElementsByTagName("br").item(0)).getAttribute(HtmlUtils.TARGET));
	}
}
