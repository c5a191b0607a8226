/*
 * Sends mceTableDeleteRow through the inherited run, which passes a null value to EXEC_COMMAND.
 * Built with NONE, it registers no listener with the executor, so handleEvent stays empty.
 */
package de.taltevel.richhtml4eclipse.tools.actions.table;

import de.taltevel.richhtml4eclipse.tools.MCE_Command;
import de.taltevel.richhtml4eclipse.tools.MCE_EventType;
import de.taltevel.richhtml4eclipse.tools.actions.RH4E_Action;
import de.taltevel.richhtml4eclipse.tools.composer.IJavaScriptExecutor;

import org.eclipse.swt.widgets.Event;

/**
 * Runs DELETE_ROW in the editor; it has no state to follow.
 */
public class DeleteRowAction extends RH4E_Action {

	public DeleteRowAction(final IJavaScriptExecutor browser) {
		super("Delete Row", "table_delete_row.gif", browser, MCE_Command.DELETE_ROW, MCE_EventType.NONE);
	}

	@Override
	public void handleEvent(Event event) {
	}
}
