/*
 * Drives the composer's tool bars through their tool tips and checks both the HTML the editor
 * produces and how toggle and enable states follow the cursor. Helpers set the content, select
 * nodes by running editor script through execute, and click tool items found on any tool bar of
 * the cool bar. The browser applies commands asynchronously, so every result is polled with
 * waitFor. Dialogs and colour popups opened by actions are reached as child shells of the
 * composer's shell.
 */
package de.taltevel.richhtml4eclipse.tools.toolBars;

import static org.junit.Assert.assertEquals;

import de.taltevel.richhtml4eclipse.InOsgi;
import de.taltevel.richhtml4eclipse.Ui;
import de.taltevel.richhtml4eclipse.tools.actions.format.RemoveFormatAction;
import de.taltevel.richhtml4eclipse.tools.composer.HtmlComposerComposite;
import de.taltevel.richhtml4eclipse.tools.composer.HtmlPlainTextComposer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.CoolBar;
import org.eclipse.swt.widgets.CoolItem;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(InOsgi.class)
public class RibbonsTest {

	private final HtmlPlainTextComposer composer = Ui.open();
	/**
	 * Field initialisers run in order, so the composer exists before the composite is looked up
	 * inside it.
	 */
	private final HtmlComposerComposite html = Ui.find(this.composer, HtmlComposerComposite.class);

	@After
	public void close() {
		this.composer.getShell().dispose();
	}

	/** The tool item with that tool tip, on any ribbon. */
	private ToolItem item(String tip) {
		// Scans only cool items whose control is a ToolBar; the first item with that tip wins, and
		// none fails with the tip as message.
		for (CoolItem coolItem : Ui.find(this.composer, CoolBar.class).getItems())
			if (coolItem.getControl() instanceof ToolBar)
				for (ToolItem item : ((ToolBar) coolItem.getControl()).getItems())
					if (tip.equals(item.getToolTipText()))
						return item;
		throw new AssertionError(tip);
	}

	/** As a click: a check item flips first. */
	private void click(String tip) {
		ToolItem item = this.item(tip);
		// notifyListeners does not change a check item's state, so the selection is flipped first,
		// as a real click would.
		if ((item.getStyle() & SWT.CHECK) != 0)
			item.setSelection(!item.getSelection());
		item.notifyListeners(SWT.Selection, new Event());
	}

	/** Selects the content of that node of the editor's body. */
	private void select(String node) {
		// node is a script property path on the body, e.g. "firstChild"; nodeChanged follows so
		// the editor reports the new selection, which the toggle-state checks wait on.
		this.html.execute("editor.selection.select(editor.getBody()." + node + ", true); editor.nodeChanged();");
	}

	private void content(String html) {
		this.html.setHtml(html);
		// Selects the first paragraph, so each formatting action applies only to it.
		this.select("firstChild");
	}

	private void waitHtml(String html) {
		Ui.waitFor(() -> html.equals(this.html.getHtml()));
	}

	@Test
	public void formatTogglesFollowTheCursorAndReset() {
		String u = "<p><span style=\"text-decoration: ", a = "<p style=\"text-align: ";
		// Pairs of tool tip and the expected first paragraph after clicking it.
		String[] cases = { "Bold", "<p><strong>a</strong></p>", "Italic", "<p><em>a</em></p>", "Underline",
				u + "underline;\">a</span></p>", "Strike-through", u + "line-through;\">a</span></p>", "Sub-script",
				"<p><sub>a</sub></p>", "Super-script", "<p><sup>a</sup></p>", "Align Left", a + "left;\">a</p>",
				"Align Center", a + "center;\">a</p>", "Align Right", a + "right;\">a</p>", "Justify",
				a + "justify;\">a</p>", "Bullets", "<ul>\n<li>a</li>\n</ul>", "Numbers", "<ol>\n<li>a</li>\n</ol>" };
		for (int i = 0; i < cases.length; i += 2) {
			ToolItem item = this.item(cases[i]);
			this.content("<p>a</p><p>b</p>");
			this.click(cases[i]);
			// Only the first paragraph changes; the untouched "<p>b</p>" follows after a newline.
			this.waitHtml(cases[i + 1] + "\n<p>b</p>");
			this.select("lastChild");
			// On the unformatted second paragraph the toggle turns off, on the first it turns on
			// again, and the resetAll message clears it.
			Ui.waitFor(() -> !item.getSelection());
			this.select("firstChild");
			Ui.waitFor(item::getSelection);
			this.html.execute("send(0, 'command:resetAll');");
			Ui.waitFor(() -> !item.getSelection());
		}
	}

	@Test
	public void indentOutdentAndRemoveFormat() {
		ToolItem outdent = this.item("Reduce Indent");
		this.content("<p>a</p>");
		// An unindented paragraph leaves Reduce Indent disabled.
		Ui.waitFor(() -> !outdent.isEnabled());
		this.click("Increase Indent");
		// One indent step shows as padding-left of 40px, and the outdent item becomes enabled.
		this.waitHtml("<p style=\"padding-left: 40px;\">a</p>");
		Ui.waitFor(outdent::isEnabled);
		this.click("Reduce Indent");
		this.waitHtml("<p>a</p>");
		Ui.waitFor(() -> !outdent.isEnabled());
		this.html.execute("send(0, 'command:resetAll');");
		// After resetAll the outdent item is enabled again, even though the paragraph has no
		// indent.
		Ui.waitFor(outdent::isEnabled);
		this.content("<p><b>a</b><i>b</i></p>");
		// Run directly rather than through a tool item; it strips both b and i.
		new RemoveFormatAction(this.html).run();
		this.waitHtml("<p>ab</p>");
	}

	@Test
	public void editCommands() {
		this.content("<p>hello</p>");
		Clipboard clipboard = new Clipboard(Display.getDefault());
		this.click("Copy");
		Ui.waitFor(() -> "hello".equals(clipboard.getContents(TextTransfer.getInstance())));
		this.click("Cut");
		this.waitHtml("");
		clipboard.setContents(new Object[] { "a <b>" }, new Transfer[] { TextTransfer.getInstance() });
		this.click("Paste");
		this.waitHtml("<p>a &lt;b&gt;</p>");
		clipboard.dispose();
		this.select("firstChild");
		this.click("Bold");
		this.click("Italic");
		// Italic wraps around the strong added first.
		this.waitHtml("<p><em><strong>a &lt;b&gt;</strong></em></p>");
		this.click("Undo");
		// Undo removes only the last step, the italic, and Redo brings it back.
		this.waitHtml("<p><strong>a &lt;b&gt;</strong></p>");
		this.click("Redo");
		this.waitHtml("<p><em><strong>a &lt;b&gt;</strong></em></p>");
	}

	@Test
	public void tableCommands() {
		this.content("<p>x</p>");
		// Queued before the click so it runs once the Insert Table dialog is open: it sets the
		// dialog's fourth child, a spinner, to 3 and fires Selection on its fifth child.
		Display.getDefault().asyncExec(() -> {
			Shell dialog = this.composer.getShell().getShells()[0];
			((Spinner) dialog.getChildren()[3]).setSelection(3);
			dialog.getChildren()[4].notifyListeners(SWT.Selection, new Event());
		});
		this.click("Insert Table");
		// Pairs of tool tip and expected table shape as rows x columns; the first pair has no tip
		// and checks the freshly inserted table.
		String[] cases = { "", "2x3", "Insert Row Before", "3x3", "Insert Row After", "4x3", "Delete Row", "3x3",
				"Insert Column Before", "3x4", "Insert Column After", "3x5", "Delete Column", "3x4" };
		for (int i = 0; i < cases.length; i += 2) {
			if (i > 0)
				this.click(cases[i]);
			String shape = cases[i + 1];
			Ui.waitFor(() -> {
				String[] rows = this.html.getHtml().split("<tr>");
				// Rows are the pieces after splitting on "<tr>" minus one, columns the "<td"
				// pieces of the first row minus one; e.g. "<tr><td>a</td><td>b</td></tr>" gives
				// 1x2.
				return shape.equals(rows.length - 1 + "x" + (rows[1].split("<td").length - 1));
			});
			// The cursor goes back to the first cell before each command, so every row or column
			// command acts around that cell.
			this.html.execute("editor.selection.setCursorLocation(editor.dom.select('td')[0], 0);");
		}
	}

	/** Clicks the colour at that index in the action's popup. */
	private void pick(String tip, int index) {
		this.click(tip);
		// The popup is the composer shell's first child shell; the colour at that index is picked
		// by a MouseUp on it.
		this.composer.getShell().getShells()[0].getChildren()[index].notifyListeners(SWT.MouseUp, new Event());
	}

	@Test
	public void colours() {
		this.content("<p>x</p>");
		this.pick("Text Color", 2);
		this.waitHtml("<p><span style=\"color: #ff0000;\">x</span></p>");
		this.pick("Highlight Color", 4);
		this.waitHtml("<p><span style=\"color: #ff0000; background-color: #ffff00;\">x</span></p>");
		// Picking a colour closes its popup, so no child shells remain.
		assertEquals(0, this.composer.getShell().getShells().length);
	}

	@Test
	public void fontFamilyAndSize() {
		Composite combos = (Composite) Ui.find(this.composer, CoolBar.class).getItem(1).getControl();
		Combo font = (Combo) combos.getChildren()[0], size = (Combo) combos.getChildren()[1];
		// The AND of both styles keeps READ_ONLY only if both combos have it.
		assertEquals(SWT.READ_ONLY, font.getStyle() & size.getStyle() & SWT.READ_ONLY);
		this.content("<p>x</p>");
		font.select(2);
		font.notifyListeners(SWT.Selection, new Event());
		this.waitHtml("<p><span style=\"font-family: Georgia;\">x</span></p>");
		size.select(3);
		size.notifyListeners(SWT.Selection, new Event());
		// The size goes into the same span as the font family: index 2 gives Georgia, index 3
		// gives 14pt.
		this.waitHtml("<p><span style=\"font-family: Georgia; font-size: 14pt;\">x</span></p>");
	}
}
