/*
 * Binds a check-style bullet-list action to its command and event type, then mirrors editor events
 * into its checked state through handleEvent.
 */
package de.taltevel.richhtml4eclipse.tools.actions.format;

import de.taltevel.richhtml4eclipse.tools.MCE_Command;
import de.taltevel.richhtml4eclipse.tools.MCE_EventType;
import de.taltevel.richhtml4eclipse.tools.actions.RH4E_Action;
import de.taltevel.richhtml4eclipse.tools.composer.IJavaScriptExecutor;

import java.util.Properties;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class BulletListAction extends RH4E_Action implements Listener {

	public BulletListAction( IJavaScriptExecutor browser ) {
		super("Bullets","bullist.gif",browser,MCE_Command.BULLIST,MCE_EventType.BULLIST,AS_CHECK_BOX);
	}

	@Override
	public void handleEvent(Event event) {
		
		Properties evtProps = (Properties)event.data;
		
		// A nonzero type checks the action only on status "selected", so any other or missing
		// status unchecks it; a type-0 event needs a "command" property, because equals is called
		// on it.
		if ( event.type != 0 )
			setChecked("selected".equals(evtProps.getProperty("status")));
		else if ( evtProps.getProperty("command").equals("resetAll") )
			setChecked(false);
	}

}
