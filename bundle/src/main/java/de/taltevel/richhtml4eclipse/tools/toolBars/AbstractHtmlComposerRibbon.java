package de.taltevel.richhtml4eclipse.tools.toolBars;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.CoolItem;

/**
 * Base for one cool item of the composer's toolbar row; each subclass owns one item and must set
 * its control before calling fitControls.
 */
public abstract class AbstractHtmlComposerRibbon {

	protected final CoolItem coolItem;

	public AbstractHtmlComposerRibbon(CoolItem coolItem) {
		this.coolItem = coolItem;

	}

	/**
	 * Enables or disables every control of this item together, typically while the composer cannot
	 * take commands.
	 */
	public abstract void setEnabled(boolean enabled);

	/**
	 * Sizes the cool item to its control's preferred size so the whole toolbar stays visible and
	 * cannot be shrunk below it; subclasses call this only after setControl.
	 */
	protected void fitControls() {
		Control control = this.coolItem.getControl();
		// The unconstrained preferred size
		Point size = control.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		// A second pass with the first result as hints gives the size the control reports when
		// held to those bounds.
		size = control.computeSize(size.x, size.y);
		// Minimum size first, so a user cannot drag the item smaller than the computed size; the
		// item's own size adds its grip and trim to the control's.
		this.coolItem.setMinimumSize(size);
		this.coolItem.setSize(this.coolItem.computeSize(size.x, size.y));
	}
}
