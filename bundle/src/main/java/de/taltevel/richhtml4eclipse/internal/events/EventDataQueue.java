package de.taltevel.richhtml4eclipse.internal.events;

import java.util.Properties;

import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.widgets.Event;

/**
 * Collects the data lines of the event sequence the editor is sending: an SWT event of the sequence's type whose
 * data is a Properties of the added keys.
 */
public class EventDataQueue {

	private final Browser browser;
	private Event currentEvent = null;

	public EventDataQueue(Browser browser) {
		this.browser = browser;
	}

	/**
	 * Starts a new sequence of the given event type and drops any unfinished one.
	 */
	public void startSequence(int id) {
		this.currentEvent = new Event();
		this.currentEvent.type = id;
		this.currentEvent.widget = this.browser;
		this.currentEvent.data = new Properties();
	}

	/**
	 * Requires startSequence since the last clear, or currentEvent is null. A repeated key
	 * replaces the earlier value.
	 */
	public void addData(String key, String value) {
		((Properties) this.currentEvent.data).setProperty(key, value);
	}

	public Event getCurrentEvent() {
		return this.currentEvent;
	}

	public void clear() {
		this.currentEvent = null;
	}
}
