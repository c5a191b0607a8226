/*
 * Builds one cool-bar item holding a flat toolbar with cut, copy and paste, a separator, then undo
 * and redo, each action bound to the given JavaScript executor. The constructor creates the item,
 * sets the toolbar as its control, creates the actions, adds them to the manager, renders them,
 * and only then sizes the item, because the size is taken from the filled toolbar. setEnabled
 * toggles all five actions together.
 */
package de.taltevel.richhtml4eclipse.tools.toolBars;

import de.taltevel.richhtml4eclipse.tools.actions.edit.CopyAction;
import de.taltevel.richhtml4eclipse.tools.actions.edit.CutAction;
import de.taltevel.richhtml4eclipse.tools.actions.edit.PasteAction;
import de.taltevel.richhtml4eclipse.tools.actions.edit.RedoAction;
import de.taltevel.richhtml4eclipse.tools.actions.edit.UndoAction;
import de.taltevel.richhtml4eclipse.tools.composer.IJavaScriptExecutor;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.CoolBar;
import org.eclipse.swt.widgets.CoolItem;
import org.eclipse.swt.widgets.ToolBar;

public class EditRibbon extends AbstractHtmlComposerRibbon {

	private Action cutAction;

	private Action copyAction;

	private Action pasteAction;

	private Action undoAction;

	private Action redoAction;

	public EditRibbon(CoolBar coolBar, IJavaScriptExecutor composer) {
		super(new CoolItem(coolBar, SWT.NONE));

		ToolBar toolBar = new ToolBar(coolBar, SWT.FLAT | SWT.HORIZONTAL);
		ToolBarManager manager = new ToolBarManager(toolBar);
		super.coolItem.setControl(toolBar);
		// The actions must exist before addActions, which adds these fields to the manager.
		this.initializeActions(composer);
		this.addActions(manager);
		// update(true) creates the tool items for the added actions; calling fitControls before it
		// would measure an empty toolbar.
		manager.update(true);
		this.fitControls();
	}

	private void initializeActions(IJavaScriptExecutor composer) {
		this.cutAction = new CutAction(composer);
		this.copyAction = new CopyAction(composer);
		this.pasteAction = new PasteAction(composer);
		this.undoAction = new UndoAction(composer);
		this.redoAction = new RedoAction(composer);
	}

	private void addActions(ToolBarManager manager) {
		manager.add(this.cutAction);
		manager.add(this.copyAction);
		manager.add(this.pasteAction);
		manager.add(new Separator());
		manager.add(this.undoAction);
		manager.add(this.redoAction);
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.cutAction.setEnabled(enabled);
		this.copyAction.setEnabled(enabled);
		this.pasteAction.setEnabled(enabled);
		this.undoAction.setEnabled(enabled);
		this.redoAction.setEnabled(enabled);
	}
}
