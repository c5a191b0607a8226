/*
 * Sends TinyMCE's Cut through the inherited run, which passes a null value to EXEC_COMMAND. Built
 * with NONE, it registers no listener with the executor, so handleEvent stays empty.
 */
package de.taltevel.richhtml4eclipse.tools.actions.edit;

import de.taltevel.richhtml4eclipse.tools.MCE_Command;
import de.taltevel.richhtml4eclipse.tools.MCE_EventType;
import de.taltevel.richhtml4eclipse.tools.actions.RH4E_Action;
import de.taltevel.richhtml4eclipse.tools.composer.IJavaScriptExecutor;

import org.eclipse.swt.widgets.Event;

/**
 * Runs CUT in the editor; it has no state to follow.
 */
public class CutAction extends RH4E_Action {

	public CutAction(final IJavaScriptExecutor browser) {
		super("Cut", "cut.gif", browser, MCE_Command.CUT, MCE_EventType.NONE);
	}

	@Override
	public void handleEvent(Event event) {
	}
}
