/*
 * Puts a read-only combo with the entries Html (index 0) and Plain Text (index 1) into a cool-bar
 * item and reports the chosen mode to a ComposerTypeListener as a boolean. User selections and
 * selectHtml calls both end in showHtml. The constructor's initial select(1) does not notify the
 * listener, because SWT fires no selection event for a programmatic select.
 */
package de.taltevel.richhtml4eclipse.tools.toolBars;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.CoolBar;
import org.eclipse.swt.widgets.CoolItem;

public class PlainHtmlSwitchRibbon extends AbstractHtmlComposerRibbon implements
		SelectionListener {

	private static final String PLAIN_TEXT = "Plain Text";
	private static final String HTML = "Html";
	private final ComposerTypeListener listener;
	private final Combo combo;

	public PlainHtmlSwitchRibbon(CoolBar coolBar, ComposerTypeListener listener) {
		super(new CoolItem(coolBar, SWT.NONE));

		this.listener = listener;
		this.combo = new Combo(coolBar, SWT.READ_ONLY);
		this.combo.add(HTML);
		this.combo.add(PLAIN_TEXT);
		this.combo.addSelectionListener(this);
		this.combo.select(1);
		super.coolItem.setControl(this.combo);
		this.fitControls();
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		this.widgetSelected(e);
	}

	public void widgetSelected(SelectionEvent e) {
		// Index 0 means Html; any other index, including -1 for no selection, is treated as plain
		// text.
		switch (this.combo.getSelectionIndex()) {
		case 0:
			this.listener.showHtml(true);
			break;
		default:
			this.listener.showHtml(false);
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		this.combo.setEnabled(enabled);
	}

	public void selectHtml(boolean html) {
		if (html) {
			this.combo.select(0);
			this.listener.showHtml(true);
		} else {
			this.combo.select(1);
			this.listener.showHtml(false);
		}
	}

	public interface ComposerTypeListener {
		public void showHtml(boolean html);
	}
}
