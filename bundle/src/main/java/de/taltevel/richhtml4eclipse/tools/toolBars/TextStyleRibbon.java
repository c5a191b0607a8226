/*
 * Puts a FontSelectionCombo and a FontSizeSelectionCombo side by side into one cool-bar item, both
 * wired to the JavaScript executor. Unlike the toolbar ribbons, it uses no actions: a Composite
 * with a RowLayout holds both combos, and that composite becomes the item's control. setEnabled
 * toggles the two combos directly.
 */
package de.taltevel.richhtml4eclipse.tools.toolBars;

import de.taltevel.richhtml4eclipse.tools.composer.IJavaScriptExecutor;
import de.taltevel.richhtml4eclipse.tools.widgets.FontSelectionCombo;
import de.taltevel.richhtml4eclipse.tools.widgets.FontSizeSelectionCombo;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.CoolBar;
import org.eclipse.swt.widgets.CoolItem;

public class TextStyleRibbon extends AbstractHtmlComposerRibbon {

	private final Combo fontSelection;

	private final Combo fontSize;

	public TextStyleRibbon(CoolBar coolBar, IJavaScriptExecutor browser) {
		super(new CoolItem(coolBar, SWT.NONE));

		Composite composite = new Composite(coolBar, SWT.NONE);
		composite.setLayout(new RowLayout());
		this.fontSelection = new FontSelectionCombo(composite, SWT.NONE,
				browser);
		this.fontSize = new FontSizeSelectionCombo(composite, SWT.NONE, browser);

		// Set only after both combos exist, so that fitControls measures the composite with its
		// children laid out in a row.
		super.coolItem.setControl(composite);
		this.fitControls();
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.fontSelection.setEnabled(enabled);
		this.fontSize.setEnabled(enabled);
	}
}
