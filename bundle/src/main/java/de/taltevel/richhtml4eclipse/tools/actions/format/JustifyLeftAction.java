/*
 * Binds a check-style left-alignment action to its command and event type; handleEvent mirrors the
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

public class JustifyLeftAction extends RH4E_Action implements Listener {

	public JustifyLeftAction(final IJavaScriptExecutor browser) {
		super("Align Left","justifyleft.gif",browser,MCE_Command.JUSTIFYLEFT,MCE_EventType.JUSTIFYLEFT,AS_CHECK_BOX);
	}

	@Override
	public void handleEvent(Event event) {
		
		// event.data must hold a Properties object, or the cast throws ClassCastException.
		Properties props = (Properties)event.data;
		
		// "selected" checks and "normal" unchecks; a type-0 "resetAll" command unchecks only when
		// neither status is present, and other events change nothing.
		if ( "selected".equals(props.getProperty("status")) )
			setChecked(true);
		else if ( "normal".equals(props.getProperty("status")) )
			setChecked(false);
		else if ( event.type == 0 && "resetAll".equals(props.getProperty("command")) )
			setChecked(false);
	}
}
