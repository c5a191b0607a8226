/*
 * Keeps the listeners for each integer event type in registration order and calls them in that
 * order when handleEvent gets that type. A listener added twice is called twice, and
 * removeListener drops only its first entry. An unknown type does nothing in either call.
 */
package de.taltevel.richhtml4eclipse.internal.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * The listeners of the editor's events, by event type.
 */
public class EventTable {

	private final Map<Integer, List<Listener>> listeners = new HashMap<Integer, List<Listener>>();

	public void addListener(int type, Listener listener) {
		List<Listener> list = this.listeners.get(type);
		if (list == null) {
			list = new ArrayList<Listener>();
			this.listeners.put(type, list);
		}
		list.add(listener);
	}

	public void removeListener(int type, Listener listener) {
		List<Listener> list = this.listeners.get(type);
		if (list != null) {
			list.remove(listener);
		}
	}

	public void handleEvent(int type, Event event) {
		List<Listener> list = this.listeners.get(type);
		if (list != null) {
			// A copy, since a listener may remove itself
			for (Listener listener : new ArrayList<Listener>(list)) {
				listener.handleEvent(event);
			}
		}
	}
}
