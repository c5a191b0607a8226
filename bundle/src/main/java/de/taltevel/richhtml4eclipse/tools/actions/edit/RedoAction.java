/*
 * Sends TinyMCE's Redo through the inherited run, which passes a null value to EXEC_COMMAND. Built
 * with NONE, it registers no listener with the executor, so handleEvent stays empty.
 */
package de.taltevel.richhtml4eclipse.tools.actions.edit;

import de.taltevel.richhtml4eclipse.tools.MCE_Command;
import de.taltevel.richhtml4eclipse.tools.MCE_EventType;
import de.taltevel.richhtml4eclipse.tools.actions.RH4E_Action;
import de.taltevel.richhtml4eclipse.tools.composer.IJavaScriptExecutor;

import org.eclipse.swt.widgets.Event;

/**
 * Runs REDO in the editor; it has no state to follow.
 */
public class RedoAction extends RH4E_Action {

	public RedoAction(final IJavaScriptExecutor browser) {
		super("Redo", "redo.gif", browser, MCE_Command.REDO, MCE_EventType.NONE);
	}

	@Override
	public void handleEvent(Event event) {
	}
}
