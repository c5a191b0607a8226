package de.taltevel.richhtml4eclipse.widgets;

import java.util.Properties;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Waits for the editor's reply to getHTML. An empty editor's reply has no value line, which is empty content.
 */
public class GetHtmlHandler implements Listener {

	private String html = null;

	public void handleEvent(Event event) {
		// event.data must be a Properties object, or this cast fails.
		Properties props = (Properties) event.data;
		// Replies to other commands leave the stored html unchanged.
		if ("getHTML".equals(props.getProperty("command"))) {
			this.html = props.getProperty("value", "");
		}
	}

	/**
	 * The reply's content, null until the reply came.
	 */
	public String getHtml() {
		return this.html;
	}
}
