/*
 * Binds a check-style outdent action to its command and event type; handleEvent uses each event's
 * "status" to set both whether the action can be used and whether it shows as checked.
 */
package de.taltevel.richhtml4eclipse.tools.actions.format;

import de.taltevel.richhtml4eclipse.tools.MCE_Command;
import de.taltevel.richhtml4eclipse.tools.MCE_EventType;
import de.taltevel.richhtml4eclipse.tools.actions.RH4E_Action;
import de.taltevel.richhtml4eclipse.tools.composer.IJavaScriptExecutor;

import java.util.Properties;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class OutdentAction extends RH4E_Action implements Listener {

	public OutdentAction(final IJavaScriptExecutor browser) {
		super("Reduce Indent","outdent.gif",browser,MCE_Command.OUTDENT,MCE_EventType.OUTDENT,AS_CHECK_BOX);
	}

	@Override
	public void handleEvent(Event event) {
		Properties props = (Properties)event.data;
		
		// "selected" and "normal" re-enable the action before setting the check, "disabled" greys
		// it out and unchecks it, and a type-0 "resetAll" without a known status re-enables and
		// unchecks; other events change nothing.
		if ( "selected".equals(props.getProperty("status")) ) {
			setEnabled(true);
			setChecked(true);
		} else if ( "normal".equals(props.getProperty("status")) ) {
			setEnabled(true);
			setChecked(false);
		} else if ( "disabled".equals(props.getProperty("status")) ) {
			setEnabled(false);
			setChecked(false);
		} else if ( event.type == 0 && "resetAll".equals(props.getProperty("command")) ) {
			setEnabled(true);
			setChecked(false);
		}
	}

}
