/*
 * Builds a cool-bar item with a flat toolbar of table actions in three groups: the table-insert
 * action; the row insert-before, insert-after and delete actions; and the column insert-before,
 * insert-after and delete actions. Every action runs through the shared JavaScript executor, and
 * only the table-insert action also receives the parent shell. The constructor follows the same
 * order as the other toolbar ribbons: create the item, attach the toolbar, create the actions, add
 * them, render, then size. setEnabled switches all seven actions at once.
 */
package de.taltevel.richhtml4eclipse.tools.toolBars;

import de.taltevel.richhtml4eclipse.tools.actions.table.DeleteColumnAction;
import de.taltevel.richhtml4eclipse.tools.actions.table.DeleteRowAction;
import de.taltevel.richhtml4eclipse.tools.actions.table.InsertColumnAfterAction;
import de.taltevel.richhtml4eclipse.tools.actions.table.InsertColumnBeforeAction;
import de.taltevel.richhtml4eclipse.tools.actions.table.InsertRowAfterAction;
import de.taltevel.richhtml4eclipse.tools.actions.table.InsertRowBeforeAction;
import de.taltevel.richhtml4eclipse.tools.actions.table.InsertTableAction;
import de.taltevel.richhtml4eclipse.tools.composer.IJavaScriptExecutor;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.CoolBar;
import org.eclipse.swt.widgets.CoolItem;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.ToolBar;

public class TableEditingRibbon extends AbstractHtmlComposerRibbon {

	private Action insertTableAction;

	private Action insertRowBeforeAction;

	private Action insertRowAfterAction;

	private Action deleteRowAction;

	private Action insertColumnBeforeAction;

	private Action insertColumnAfterAction;

	private Action deleteColumnAction;

	private Shell shell;

	public TableEditingRibbon(CoolBar coolBar, IJavaScriptExecutor composer,
			Shell parent) {
		super(new CoolItem(coolBar, SWT.NONE));
		// The shell must be stored before initializeActions runs, since InsertTableAction is built
		// from this field; moving this assignment lower would pass null.
		this.shell = parent;
		ToolBar toolBar = new ToolBar(coolBar, SWT.FLAT | SWT.HORIZONTAL);
		ToolBarManager manager = new ToolBarManager(toolBar);
		super.coolItem.setControl(toolBar);
		this.initializeActions(composer);
		this.addActions(manager);
		// Creates the tool items so that fitControls measures the filled toolbar.
		manager.update(true);
		this.fitControls();
	}

	private void initializeActions(IJavaScriptExecutor composer) {
		this.insertTableAction = new InsertTableAction(composer, this.shell);
		this.insertRowBeforeAction = new InsertRowBeforeAction(composer);
		this.insertRowAfterAction = new InsertRowAfterAction(composer);
		this.deleteRowAction = new DeleteRowAction(composer);
		this.insertColumnBeforeAction = new InsertColumnBeforeAction(composer);
		this.insertColumnAfterAction = new InsertColumnAfterAction(composer);
		this.deleteColumnAction = new DeleteColumnAction(composer);
	}

	private void addActions(ToolBarManager manager) {
		manager.add(this.insertTableAction);
		// Separators split the toolbar into table, row and column groups; the order of the add
		// calls is the on-screen order.
		manager.add(new Separator());
		manager.add(this.insertRowBeforeAction);
		manager.add(this.insertRowAfterAction);
		manager.add(this.deleteRowAction);
		manager.add(new Separator());
		manager.add(this.insertColumnBeforeAction);
		manager.add(this.insertColumnAfterAction);
		manager.add(this.deleteColumnAction);
	}

	/**
	 * Must cover every field created in initializeActions; an action left out here would keep its
	 * previous state when callers toggle the ribbon.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		this.insertTableAction.setEnabled(enabled);
		this.insertRowBeforeAction.setEnabled(enabled);
		this.insertRowAfterAction.setEnabled(enabled);
		this.deleteRowAction.setEnabled(enabled);
		this.insertColumnBeforeAction.setEnabled(enabled);
		this.insertColumnAfterAction.setEnabled(enabled);
		this.deleteColumnAction.setEnabled(enabled);
	}
}
