/*
 * Binds a check-style subscript action to its command and event type; handleEvent mirrors the
 * "status" found in each event's Properties into the checked state.
 */
package de.taltevel.richhtml4eclipse.tools.actions.format;

import de.taltevel.richhtml4eclipse.tools.MCE_Command;
import de.taltevel.richhtml4eclipse.tools.MCE_EventType;
import de.taltevel.richhtml4eclipse.tools.actions.RH4E_Action;
import de.taltevel.richhtml4eclipse.tools.composer.IJavaScriptExecutor;

import java.util.Properties;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class SubAction extends RH4E_Action implements Listener {

	public SubAction(final IJavaScriptExecutor browser) {
		super("Sub-script","sub.gif",browser,MCE_Command.SUB,MCE_EventType.SUB,AS_CHECK_BOX);
	}

	@Override
	public void handleEvent(Event event) {

		// event.data must be a Properties object, otherwise the cast throws ClassCastException.
		Properties props = (Properties)event.data;
		
		// "selected" checks and "normal" unchecks; a type-0 "resetAll" command unchecks only when
		// neither status is given, and any other event is ignored.
		if ( "selected".equals(props.getProperty("status")) )
			setChecked(true);
		else if ( "normal".equals(props.getProperty("status")) )
			setChecked(false);
		else if ( event.type == 0 && "resetAll".equals(props.getProperty("command")) )
			setChecked(false);
	}

}
