/*
 * Builds a cool-bar item with a flat toolbar of fourteen formatting actions, each bound to the
 * same JavaScript executor. They appear in five separator-divided groups: bold, italic, underline
 * and strike-through; left, center, right and full justification; the bullet and NumList actions;
 * outdent and indent; the Sub and Sup actions. The constructor creates the item and toolbar, sets
 * the toolbar as the item's control, creates the actions, adds them, renders the toolbar, and
 * finally sizes the item from its content. setEnabled switches every action at once, so the whole
 * ribbon follows one enabled state.
 */
package de.taltevel.richhtml4eclipse.tools.toolBars;

import de.taltevel.richhtml4eclipse.tools.actions.format.BoldAction;
import de.taltevel.richhtml4eclipse.tools.actions.format.BulletListAction;
import de.taltevel.richhtml4eclipse.tools.actions.format.IndentAction;
import de.taltevel.richhtml4eclipse.tools.actions.format.ItalicAction;
import de.taltevel.richhtml4eclipse.tools.actions.format.JustifyCenterAction;
import de.taltevel.richhtml4eclipse.tools.actions.format.JustifyFullAction;
import de.taltevel.richhtml4eclipse.tools.actions.format.JustifyLeftAction;
import de.taltevel.richhtml4eclipse.tools.actions.format.JustifyRightAction;
import de.taltevel.richhtml4eclipse.tools.actions.format.NumListAction;
import de.taltevel.richhtml4eclipse.tools.actions.format.OutdentAction;
import de.taltevel.richhtml4eclipse.tools.actions.format.StrikeThroughAction;
import de.taltevel.richhtml4eclipse.tools.actions.format.SubAction;
import de.taltevel.richhtml4eclipse.tools.actions.format.SupAction;
import de.taltevel.richhtml4eclipse.tools.actions.format.UnderLineAction;
import de.taltevel.richhtml4eclipse.tools.composer.IJavaScriptExecutor;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.CoolBar;
import org.eclipse.swt.widgets.CoolItem;
import org.eclipse.swt.widgets.ToolBar;

public class TextFormatRibbon extends AbstractHtmlComposerRibbon {

	/**
	 * Each action field is assigned once in initializeActions and later read by addActions and
	 * setEnabled; a new action must be set, added and toggled in all three places.
	 */
	private Action boldAction;

	private Action italicAction;

	private Action underLineAction;

	private Action strikeThroughAction;

	private Action justifyLeftAction;

	private Action justifyCenterAction;

	private Action justifyRightAction;

	private Action justifyFullAction;

	private Action bulletListAction;

	private Action numListAction;

	private Action outdentAction;

	private Action indentAction;

	private Action subAction;

	private Action supAction;

	public TextFormatRibbon(CoolBar coolBar, IJavaScriptExecutor browser) {
		super(new CoolItem(coolBar, SWT.NONE));

		ToolBar toolBar = new ToolBar(coolBar, SWT.FLAT | SWT.HORIZONTAL);
		ToolBarManager manager = new ToolBarManager(toolBar);
		super.coolItem.setControl(toolBar);
		this.initializeActions(browser);
		this.addActions(manager);
		// update(true) turns the added contributions into tool items; fitControls reads the
		// toolbar's preferred size and would see an empty bar without this step.
		manager.update(true);
		this.fitControls();
	}

	private void initializeActions(IJavaScriptExecutor browser) {
		this.boldAction = new BoldAction(browser);
		this.italicAction = new ItalicAction(browser);
		this.underLineAction = new UnderLineAction(browser);
		this.strikeThroughAction = new StrikeThroughAction(browser);
		this.justifyLeftAction = new JustifyLeftAction(browser);
		this.justifyCenterAction = new JustifyCenterAction(browser);
		this.justifyRightAction = new JustifyRightAction(browser);
		this.justifyFullAction = new JustifyFullAction(browser);
		this.bulletListAction = new BulletListAction(browser);
		this.numListAction = new NumListAction(browser);
		this.outdentAction = new OutdentAction(browser);
		this.indentAction = new IndentAction(browser);
		this.subAction = new SubAction(browser);
		this.supAction = new SupAction(browser);
	}

	private void addActions(ToolBarManager manager) {
		manager.add(this.boldAction);
		manager.add(this.italicAction);
		manager.add(this.underLineAction);
		manager.add(this.strikeThroughAction);
		// Each Separator starts a new visual group; the four separators give five groups of 4, 4,
		// 2, 2 and 2 actions, 14 in all.
		manager.add(new Separator());
		manager.add(this.justifyLeftAction);
		manager.add(this.justifyCenterAction);
		manager.add(this.justifyRightAction);
		manager.add(this.justifyFullAction);
		manager.add(new Separator());
		manager.add(this.bulletListAction);
		manager.add(this.numListAction);
		manager.add(new Separator());
		manager.add(this.outdentAction);
		manager.add(this.indentAction);
		manager.add(new Separator());
		manager.add(this.subAction);
		manager.add(this.supAction);
	}

	/**
	 * Sets all fourteen actions to the same flag, with no check of the current selection or
	 * document.
	 */
	@Override
	public void setEnabled(boolean enabled) {
		this.boldAction.setEnabled(enabled);
		this.italicAction.setEnabled(enabled);
		this.underLineAction.setEnabled(enabled);
		this.strikeThroughAction.setEnabled(enabled);
		this.justifyLeftAction.setEnabled(enabled);
		this.justifyCenterAction.setEnabled(enabled);
		this.justifyRightAction.setEnabled(enabled);
		this.justifyFullAction.setEnabled(enabled);
		this.bulletListAction.setEnabled(enabled);
		this.numListAction.setEnabled(enabled);
		this.outdentAction.setEnabled(enabled);
		this.indentAction.setEnabled(enabled);
		this.subAction.setEnabled(enabled);
		this.supAction.setEnabled(enabled);
	}
}
