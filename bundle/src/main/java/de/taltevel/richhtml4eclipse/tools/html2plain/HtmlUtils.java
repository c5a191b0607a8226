/*
 * Parses HTML leniently into W3C DOM trees via TagSoup and works on those trees: it searches for
 * elements by name, splices the parsed content of one HTML string into the body of another,
 * serializes nodes to text and sets link targets. parseHtml is the shared entry point, and every
 * parse also strips empty nodes from the head. insertHtml parses both strings separately, locates
 * each body with findNode, and hands them to appendNode or prependNode, which copy the fragment
 * into the target document before moving its children.
 */
package de.taltevel.richhtml4eclipse.tools.html2plain;

import java.io.StringReader;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.sax.SAXSource;

import org.ccil.cowan.tagsoup.Parser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.bootstrap.DOMImplementationRegistry;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSSerializer;
import org.xml.sax.InputSource;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;
import org.xml.sax.XMLReader;

public class HtmlUtils {
	public final static String HEAD = "head";
	public final static String BODY = "body";
	public final static String TARGET = "target";
	public final static String BLANK = "_blank";
	public final static String LS= "LS";
	public final static String DIV_OPEN= "<div>";
	public final static String DIV_CLOSE= "</div>";

	
	
	public static DOMResult parseHtml(String html)
			throws SAXNotRecognizedException, SAXNotSupportedException,
			TransformerFactoryConfigurationError, TransformerException {

		StringReader htmlReader = new StringReader(html);

		// TagSoup acts as the SAX reader, and an identity Transformer copies its events into a new
		// DOM; namespaces are on and prefix attributes are off.
		XMLReader reader = new Parser();
		reader.setFeature(Parser.namespacesFeature, true);
		reader.setFeature(Parser.namespacePrefixesFeature, false);
		Transformer transformer = TransformerFactory.newInstance()
				.newTransformer();
		InputSource input = new InputSource(htmlReader);
		SAXSource source = new SAXSource(reader, input);
		DOMResult result = new DOMResult();
		transformer.transform(source, result);
		// The head is searched for anywhere in the result; if none is found, cleanNode does
		// nothing.
		Node head = HtmlUtils.findNode(HEAD, result.getNode());
		cleanNode(head);
		return result;
	}

	// Removes empty child nodes (no attributes, no children), keeping style elements
	private static void cleanNode(Node node) {
		if (node == null)
			return;
		NodeList list = node.getChildNodes();
		for (int i = 0; i < list.getLength(); i++) {
			Node child = list.item(i);
			if (!child.getNodeName().equals("style")) {
				NamedNodeMap map = child.getAttributes();
				NodeList grandChildren = child.getChildNodes();
				if ((map != null && map.getLength() != 0)
						|| (grandChildren != null && grandChildren.getLength() != 0)) {
					cleanNode(child);
				} else {
					// Removing a node shrinks the live child list, so the index steps back to read
					// the node that slid into this slot. Text nodes have no attributes or
					// children, so they are removed as well.
					node.removeChild(child);
					i--;
				}
			}
		}
	}

	/**
	 * Depth-first, pre-order search of the descendants of node, not node itself; returns the first
	 * node whose name equals name, or null if none matches.
	 */
	public static Node findNode(String name, Node node) {
		Node target = null;
		NodeList list = node.getChildNodes();
		for (int i = 0; i < list.getLength(); i++) {
			Node child = list.item(i);
			if (child.getNodeName().equals(name)) {
				target = child;
				break;
			} else {
				target = findNode(name, child);
				if (target != null)
					break;
			}
		}
		return target;
	}

	public static Document appendHtml(String chunk, String html)
			throws SAXNotRecognizedException, SAXNotSupportedException,
			TransformerFactoryConfigurationError, TransformerException {
		return insertHtml(chunk, html,false);
	}
	public static Document prependHtml(String chunk, String html)
			throws SAXNotRecognizedException, SAXNotSupportedException,
			TransformerFactoryConfigurationError, TransformerException {
		return insertHtml(chunk, html,true);
	}
	
	public static Document insertHtml(String chunk, String html, boolean start)
			throws SAXNotRecognizedException, SAXNotSupportedException,
			TransformerFactoryConfigurationError, TransformerException {
		// The chunk is wrapped in a div, so the inserted content arrives inside it.
		chunk = new StringBuilder().append(DIV_OPEN).append(chunk)
				.append(DIV_CLOSE).toString();
		DOMResult fragmentDOM = parseHtml(chunk);
		Node fragment = fragmentDOM.getNode();
		fragment = HtmlUtils.findNode(BODY, fragment);
		DOMResult dom = parseHtml(html);
		Node body = HtmlUtils.findNode(BODY, dom.getNode());
		if(start)
			body = HtmlUtils.prependNode(body, fragment);
		else
			body = HtmlUtils.appendNode(body, fragment);
		return body.getOwnerDocument();
	}
	
	public static Node appendNode(Node target, Node fragment) {
		// A node from another document must be imported before it can be inserted; the deep copy
		// has no parent, and its children are moved out of it one by one.
		fragment = target.getOwnerDocument().importNode(fragment, true);
		NodeList list = fragment.getChildNodes();
		// Each move takes the child out of the live list, so the next one is always first.
		while (list.getLength() > 0) {
			Node child = list.item(0);
			target.appendChild(child);
		}
		return target;
	}

	
	public static Node prependNode(Node target, Node fragment) {
		fragment = target.getOwnerDocument().importNode(fragment, true);
		NodeList list = fragment.getChildNodes();
		Node firstChild = target.getFirstChild();
		// firstChild is fixed before the loop, so children keep their order: with fragment
		// children A, B and target child X, A goes before X, then B before X, giving A B X. On an
		// empty target it is null, and insertBefore appends.
		while (list.getLength() > 0) {
			Node child = list.item(0);
			target.insertBefore(child,firstChild );
		}
		return target;
	}
	public static String nodeToString(Node node) throws ClassCastException,
			ClassNotFoundException, InstantiationException,
			IllegalAccessException {
		DOMImplementationRegistry registry = DOMImplementationRegistry
				.newInstance();

		// Looks up a DOM implementation with the Load and Save feature through the registry; the
		// serializer it creates turns the node into a string.
		DOMImplementationLS impl = (DOMImplementationLS) registry
				.getDOMImplementation(LS);

		LSSerializer writer = impl.createLSSerializer();

		return writer.writeToString(node);

		
	}
	/**
	 * Walks the whole subtree of node; every element with the given name gets target set to
	 * _blank, overwriting an existing target attribute or adding one. An element with no child
	 * nodes is skipped together with its subtree, so an empty link is left as it is.
	 */
	public static void openLinksInNewWindow(String name, Node node) {
	    NodeList list = node.getChildNodes();
	    if (list != null) {
	    	for (int i = 0; i < list.getLength(); i++) {
		        if (list.item(i) instanceof Element) {
		            Element child = (Element) list.item(i);
		            if(child.getChildNodes().getLength()== 0){
		            	continue;
		            }
		            if (child.getNodeName().equals(name)){
		                boolean found =false;
		                for (int j = 0; j < child.getAttributes().getLength(); j++) {
		                	if(child.getAttributes().item(j).getNodeName().equals(TARGET)){
		                		child.getAttributes().item(j).setNodeValue(BLANK);   
		                    	found =true;
		                	}
		                }
		                if(!found) child.setAttribute(TARGET, BLANK);
		                
		            }
		            if (child != null) openLinksInNewWindow(name, child);
		        } else {
		        	openLinksInNewWindow(name, list.item(i));
		        }
		    }
	    }
	}

}
