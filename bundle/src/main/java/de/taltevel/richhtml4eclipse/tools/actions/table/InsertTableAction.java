/*
 * Builds the table markup in Java from two spinners and sends it with INSERT_AT_CURSOR_POSITION,
 * instead of running its own command through EXEC_COMMAND. run spins a nested event loop until the
 * dialog is disposed, so it returns only after the user has chosen.
 */
package de.taltevel.richhtml4eclipse.tools.actions.table;

import de.taltevel.richhtml4eclipse.tools.MCE_Command;
import de.taltevel.richhtml4eclipse.tools.MCE_EventType;
import de.taltevel.richhtml4eclipse.tools.actions.RH4E_Action;
import de.taltevel.richhtml4eclipse.tools.composer.IJavaScriptExecutor;
import de.taltevel.richhtml4eclipse.widgets.JavaScriptCommands;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

/**
 * Asks for the number of rows and columns and inserts such a table at the cursor.
 */
public class InsertTableAction extends RH4E_Action {

	private final Shell shell;

	public InsertTableAction(final IJavaScriptExecutor browser, Shell shell) {
		super("Insert Table", "table.gif", browser, MCE_Command.INSERT_TABLE, MCE_EventType.NONE);
		this.shell = shell;
	}

	/**
	 * Opens a modal dialog; OK inserts the table, Cancel or closing inserts nothing.
	 */
	@Override
	public void run() {
		Shell dialog = new Shell(this.shell, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL);
		dialog.setText("Insert Table");
		dialog.setLayout(new GridLayout(2, true));
		Spinner rows = this.spinner(dialog, "Rows:");
		Spinner cols = this.spinner(dialog, "Columns:");
		// Stays empty unless OK is pressed, so its length after the loop tells whether to insert
		// anything.
		StringBuilder html = new StringBuilder();
		Button ok = new Button(dialog, SWT.PUSH);
		ok.setText("OK");
		ok.addListener(SWT.Selection, e -> {
			html.append("<table>");
			// Rows times columns cells: 2 by 3 gives <table>, then two <tr> each holding three
			// <td>&nbsp;</td>, then </table>.
			for (int r = 0; r < rows.getSelection(); r++) {
				html.append("<tr>").append("<td>&nbsp;</td>".repeat(cols.getSelection())).append("</tr>");
			}
			html.append("</table>");
			// Closing disposes the dialog, which ends the nested loop below.
			dialog.close();
		});
		Button cancel = new Button(dialog, SWT.PUSH);
		cancel.setText("Cancel");
		cancel.addListener(SWT.Selection, e -> dialog.close());
		// Enter in the dialog triggers OK.
		dialog.setDefaultButton(ok);
		dialog.pack();
		dialog.open();
		Display display = dialog.getDisplay();
		while (!dialog.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		if (html.length() > 0) {
			this.executor.execute(JavaScriptCommands.INSERT_AT_CURSOR_POSITION(html.toString()));
		}
	}

	private Spinner spinner(Shell dialog, String text) {
		new Label(dialog, SWT.NONE).setText(text);
		Spinner spinner = new Spinner(dialog, SWT.BORDER);
		// Selection 2, minimum 1, maximum 100, no decimal digits, step 1, page step 10, so each
		// count lies between 1 and 100.
		spinner.setValues(2, 1, 100, 0, 1, 10);
		return spinner;
	}

	@Override
	public void handleEvent(Event event) {
	}
}
