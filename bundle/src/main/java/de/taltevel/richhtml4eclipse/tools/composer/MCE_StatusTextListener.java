/*
 * Turns status texts sent by the editor page into events for registered listeners. Each text has
 * the form id:value: a numeric id with START opens a sequence in the data queue, later key:value
 * texts are added to it, and 0:eof hands the current event to the event table and clears the
 * queue. A START that arrives while an event is still open dispatches that event first. Texts
 * arrive either as status text events or through the rh4eStatus browser function that the
 * constructor registers.
 */
package de.taltevel.richhtml4eclipse.tools.composer;

import de.taltevel.richhtml4eclipse.internal.events.EventDataQueue;
import de.taltevel.richhtml4eclipse.internal.events.EventTable;

import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.BrowserFunction;
import org.eclipse.swt.browser.StatusTextEvent;
import org.eclipse.swt.browser.StatusTextListener;
import org.eclipse.swt.widgets.Listener;

/**
 * StatusTextListener for MCE. Handles Events from MCE.
 */
public class MCE_StatusTextListener implements StatusTextListener {
    
	public static final String START = "START";
	public static final String EOF = "eof";
	public static final String SEPARATOR = ":";
	
    private final EventDataQueue eventDataQueue;
    private final EventTable eventTable = new EventTable(); 
    
    public MCE_StatusTextListener(final Browser browser) {
        this.eventDataQueue = new EventDataQueue(browser);
        // WebKitGTK sends no status text events for window.status: base.htm hands each text to this function.
        new BrowserFunction(browser, "rh4eStatus") {
            // Wraps the first script argument in a StatusTextEvent so that both routes go through
            // the same parsing in changed.
            public Object function(Object[] arguments) {
                StatusTextEvent event = new StatusTextEvent(browser);
                event.text = (String) arguments[0];
                changed(event);
                return null;
            }
        };
    }
    
    //---< StatusTextListener  >------------------------------------------------
    public void changed(StatusTextEvent event) {
       
        // FORMAT: id:value or id:START or 0:eof 
    	if (event.text != null && event.text.split(SEPARATOR).length >= 2) {
    	    
    		// The text is split on every colon, but the data value is rebuilt from the full text
    		// minus the first "key:". A value such as "value:a:b" therefore keeps "a:b". A text
    		// like "x:" splits to one element and is ignored by the guard.
    		String[] splittedEventText = event.text.split(SEPARATOR);
    		
    		// get the event id
    		int eventId = -1;
    		// A non-numeric key such as "command" leaves eventId at -1.
    		try {
    			eventId = new Integer(splittedEventText[0]);
    		} 
    		catch (NumberFormatException e) {	
    		    // do nothing	
    		}

    		// event started
    		if (splittedEventText[1].equalsIgnoreCase(START)) {
    			// start new event
    			if (eventId >= 0) {
    			    
    			    // An open event is dispatched before its sequence is replaced, so it is not
    			    // lost.
    			    if (eventDataQueue.getCurrentEvent() != null) {
    			        eventTable.handleEvent(eventDataQueue.getCurrentEvent().type, eventDataQueue.getCurrentEvent());
    			    }
    				    
    			    eventDataQueue.startSequence(eventId);
				}
    			else {
    			    eventDataQueue.addData(splittedEventText[0], event.text.replaceFirst(splittedEventText[0] + SEPARATOR, ""));
    			}
    		}
    		
    		// event terminated
    		else if (eventId == 0 && splittedEventText[1].equalsIgnoreCase(EOF)) {
    			if (eventDataQueue.getCurrentEvent() != null) {
    				eventTable.handleEvent(eventDataQueue.getCurrentEvent().type, eventDataQueue.getCurrentEvent());
    				eventDataQueue.clear();
    			}   			
    		}
    		
    		// inner part of an event
    		else {
    			
    	         // Data that arrives outside an open sequence is dropped.
    	         if (eventDataQueue.getCurrentEvent() != null) {
                     eventDataQueue.addData(splittedEventText[0], event.text.replaceFirst(splittedEventText[0] + SEPARATOR, ""));
                 }    
    		}

		}
    }

    public void addListener(int eventType, Listener listener) {
        this.eventTable.addListener(eventType, listener);
    }
    
    public void removeListener(int eventType, Listener listener) {
        this.eventTable.removeListener(eventType, listener);
    }

}
