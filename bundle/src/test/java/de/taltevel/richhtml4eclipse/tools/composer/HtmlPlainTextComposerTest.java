/*
 * Checks how the composer switches between HTML and plain-text modes and how emptiness, cursor
 * insertion and the plain-text context menu behave in each mode. Cool bar items are read by
 * position: item 0 holds the mode combo, item 1 a composite holding the font combos, item 2 a tool
 * bar. HTML to text turns a br into a newline. Text to HTML escapes markup characters and turns
 * newlines back into br tags inside one paragraph.
 */
package de.taltevel.richhtml4eclipse.tools.composer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.taltevel.richhtml4eclipse.InOsgi;
import de.taltevel.richhtml4eclipse.Ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.CoolBar;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolBar;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(InOsgi.class)
public class HtmlPlainTextComposerTest {

    private final HtmlPlainTextComposer composer = Ui.open();

    @After
    public void close() {
        this.composer.getShell().dispose();
    }

    @Test
    public void switchesBetweenHtmlAndPlainText() {
        CoolBar coolBar = Ui.find(this.composer, CoolBar.class);
        // In the mode combo, index 1 is plain text, as the assertions after the selection show.
        Combo modes = (Combo) coolBar.getItem(0).getControl();
        this.composer.setHtml("<p>one<br>two</p>");
        // getHtml returns a full document with a doctype, and the br comes back self-closing.
        assertEquals("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Frameset//EN\" \"http://www.w3.org/TR/html4/frameset.dtd\">"
                + "<html><head></head><body><p>one<br />two</p></body></html>", this.composer.getHtml());
        modes.select(1);
        // Combo.select fires no event in SWT, so Selection is sent by hand to make the composer
        // switch modes.
        modes.notifyListeners(SWT.Selection, new Event());
        assertFalse(this.composer.isHtml());
        assertEquals("one\ntwo", this.composer.getText());
        // In plain-text mode the font combo and the first item of the formatting tool bar are
        // disabled, and switching back to HTML enables that item again.
        assertFalse(Ui.find((Composite) coolBar.getItem(1).getControl(), Combo.class).isEnabled());
        assertFalse(((ToolBar) coolBar.getItem(2).getControl()).getItem(0).isEnabled());
        this.composer.setText("three & <b>\nfour");
        this.composer.selectHtml(true);
        assertTrue(((ToolBar) coolBar.getItem(2).getControl()).getItem(0).isEnabled());
        HtmlComposerComposite html = Ui.find(this.composer, HtmlComposerComposite.class);
        // "three & <b>\nfour" comes back escaped, with the newline turned into a br; the browser
        // updates asynchronously, so the result is polled.
        Ui.waitFor(() -> "<p>three &amp; &lt;b&gt;<br />four</p>".equals(html.getHtml()));
        html.setHtml("");
        this.composer.selectHtml(false);
        // An empty HTML body converts to empty text.
        assertEquals("", this.composer.getText());
    }

    @Test
    public void isEmptyAndInsertInBothModes() {
        assertTrue(this.composer.isEmpty());
        this.composer.insertAtCursorPosition("<p>x</p>");
        // In HTML mode the insert goes to the browser and takes effect asynchronously.
        Ui.waitFor(() -> !this.composer.isEmpty());
        this.composer.selectHtml(false);
        this.composer.setText("");
        assertTrue(this.composer.isEmpty());
        this.composer.setText("ad");
        Ui.find(this.composer, StyledText.class).setCaretOffset(1);
        this.composer.insertAtCursorPosition("bc");
        // With the caret at offset 1 in "ad", inserting "bc" gives "abcd".
        assertEquals("abcd", this.composer.getText());
        assertFalse(this.composer.isEmpty());
    }

    @Test
    public void plainTextMenuAndCtrlA() {
        this.composer.selectHtml(false);
        StyledText text = Ui.find(this.composer, StyledText.class);
        text.setText("hello");
        Event ctrlA = new Event();
        ctrlA.stateMask = SWT.CTRL;
        ctrlA.keyCode = 'a';
        // A key-up event with CTRL in the state mask and keyCode 'a' is what selects all in the
        // styled text.
        text.notifyListeners(SWT.KeyUp, ctrlA);
        assertEquals("hello", text.getSelectionText());
        Menu menu = text.getMenu();
        menu.notifyListeners(SWT.Show, new Event());
        assertEquals("Select All|Cut|Copy|Paste", HtmlComposerCompositeTest.labels(menu));
        HtmlComposerCompositeTest.select(menu, "Cut");
        assertEquals("", text.getText());
        HtmlComposerCompositeTest.select(menu, "Paste");
        // After Cut emptied the text, each Paste inserts "hello" at the caret, giving
        // "hellohello".
        HtmlComposerCompositeTest.select(menu, "Paste");
        assertEquals("hellohello", text.getText());
        HtmlComposerCompositeTest.select(menu, "Select All");
        assertEquals("hellohello", text.getSelectionText());
        HtmlComposerCompositeTest.select(menu, "Copy");
        text.setText("");
        HtmlComposerCompositeTest.select(menu, "Paste");
        // Copy, clear, then Paste restores the text; this last paste is polled.
        Ui.waitFor(() -> "hellohello".equals(text.getText()));
    }
}
