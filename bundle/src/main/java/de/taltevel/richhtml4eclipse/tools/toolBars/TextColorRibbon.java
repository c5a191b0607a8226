/*
 * Builds a cool-bar item with a flat toolbar holding two color actions, highlight first and text
 * color second, both bound to the executor. Unlike the other toolbar ribbons, these actions are
 * also given the toolbar itself, so it is created before them.
 */
package de.taltevel.richhtml4eclipse.tools.toolBars;

import de.taltevel.richhtml4eclipse.tools.actions.color.TextColorAction;
import de.taltevel.richhtml4eclipse.tools.actions.color.TextHiliteColorAction;
import de.taltevel.richhtml4eclipse.tools.composer.IJavaScriptExecutor;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.CoolBar;
import org.eclipse.swt.widgets.CoolItem;
import org.eclipse.swt.widgets.ToolBar;

public class TextColorRibbon extends AbstractHtmlComposerRibbon {

	private Action textHiliteColorAction;

	private Action textColorAction;

	public TextColorRibbon(CoolBar coolBar, IJavaScriptExecutor browser) {
		super(new CoolItem(coolBar, SWT.NONE));

		ToolBar toolBar = new ToolBar(coolBar, SWT.FLAT | SWT.HORIZONTAL);
		ToolBarManager manager = new ToolBarManager(toolBar);
		super.coolItem.setControl(toolBar);
		// The toolbar is already the item's control when the actions receive it.
		this.initializeActions(browser, toolBar);
		this.addActions(manager, browser);
		// Renders the tool items before fitControls sizes the item from them.
		manager.update(true);
		this.fitControls();
	}

	private void initializeActions(IJavaScriptExecutor browser, ToolBar toolbar) {
		this.textHiliteColorAction = new TextHiliteColorAction(browser, toolbar);
		this.textColorAction = new TextColorAction(browser, toolbar);
	}

	private void addActions(ToolBarManager manager, IJavaScriptExecutor browser) {
		manager.add(this.textHiliteColorAction);
		manager.add(this.textColorAction);
	}

	/**
	 * Toggles both color actions together.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		this.textHiliteColorAction.setEnabled(enabled);
		this.textColorAction.setEnabled(enabled);
	}
}
