/*
 * Sends mceTableInsertRowAfter through the inherited run, which passes a null value to
 * EXEC_COMMAND. Built with NONE, it registers no listener with the executor, so handleEvent stays
 * empty.
 */
package de.taltevel.richhtml4eclipse.tools.actions.table;

import de.taltevel.richhtml4eclipse.tools.MCE_Command;
import de.taltevel.richhtml4eclipse.tools.MCE_EventType;
import de.taltevel.richhtml4eclipse.tools.actions.RH4E_Action;
import de.taltevel.richhtml4eclipse.tools.composer.IJavaScriptExecutor;

import org.eclipse.swt.widgets.Event;

/**
 * Runs INSERT_ROW_AFTER in the editor; it has no state to follow.
 */
public class InsertRowAfterAction extends RH4E_Action {

	public InsertRowAfterAction(final IJavaScriptExecutor browser) {
		super("Insert Row After", "table_insert_row_after.gif", browser, MCE_Command.INSERT_ROW_AFTER, MCE_EventType.NONE);
	}

	@Override
	public void handleEvent(Event event) {
	}
}
