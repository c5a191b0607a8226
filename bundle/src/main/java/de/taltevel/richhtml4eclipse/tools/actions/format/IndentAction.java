/*
 * Wires a push action to the indent command with event type NONE and no check-box style argument,
 * so it keeps no on/off state.
 */
package de.taltevel.richhtml4eclipse.tools.actions.format;

import de.taltevel.richhtml4eclipse.tools.MCE_Command;
import de.taltevel.richhtml4eclipse.tools.MCE_EventType;
import de.taltevel.richhtml4eclipse.tools.actions.RH4E_Action;
import de.taltevel.richhtml4eclipse.tools.composer.IJavaScriptExecutor;

import org.eclipse.swt.widgets.Event;

/**
 * The action just calls a fixed execCommand, see: {@link MCE_Command}.
 */
public class IndentAction extends RH4E_Action {

	public IndentAction(final IJavaScriptExecutor browser) {
		super("Increase Indent","indent.gif",browser, MCE_Command.INDENT, MCE_EventType.NONE);
	}

	/**
	 * Empty, so incoming events never change this action.
	 */
	@Override
	public void handleEvent(Event event) {
	}

}
