package de.taltevel.richhtml4eclipse.tools.actions.format;

import de.taltevel.richhtml4eclipse.tools.MCE_Command;
import de.taltevel.richhtml4eclipse.tools.MCE_EventType;
import de.taltevel.richhtml4eclipse.tools.actions.RH4E_Action;
import de.taltevel.richhtml4eclipse.tools.composer.IJavaScriptExecutor;

import java.util.Properties;

import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * A action type for text styling applyable on a selection.
 * Italic is a default on/off-style, wich means it can be toggled.
 */
public class ItalicAction extends RH4E_Action implements Listener {

	public ItalicAction(final IJavaScriptExecutor browser) {
		super("Italic","italic.gif",browser,MCE_Command.ITALIC,MCE_EventType.ITALIC,AS_CHECK_BOX);
	}

	@Override
	public void handleEvent(Event event) {
		// The event data must be a Properties object, otherwise the cast or the property lookups
		// fail.
		Properties props = (Properties)event.data;
		
		// A status takes precedence over resetAll; any other status leaves the checked state
		// unchanged.
		if ( "selected".equals(props.getProperty("status")) )
			setChecked(true);
		else if ( "normal".equals(props.getProperty("status")) )
			setChecked(false);
		else if ( event.type == 0 && "resetAll".equals(props.getProperty("command")) )
			setChecked(false);
	}

}
