/*
 * Exercises the browser-based HTML composite on its own. It covers content set before and after
 * the embedded editor has loaded, appending, prepending, inserting at the cursor, and the
 * browser's context menu working with the system clipboard. open() builds a full composer and digs
 * out the composite, keeping its shell so the @After method can dispose it. labels and select are
 * static so the plain-text composer tests reuse them on the styled text menu.
 */
package de.taltevel.richhtml4eclipse.tools.composer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.taltevel.richhtml4eclipse.InOsgi;
import de.taltevel.richhtml4eclipse.Ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(InOsgi.class)
public class HtmlComposerCompositeTest {

    /**
     * Every test must assign this, because close dereferences it after each test.
     */
    private Shell shell;

    @After
    public void close() {
        this.shell.dispose();
    }

    private HtmlComposerComposite open() {
        HtmlPlainTextComposer composer = Ui.open();
        this.shell = composer.getShell();
        return Ui.find(composer, HtmlComposerComposite.class);
    }

    @Test
    public void setHtmlBeforeAndAfterTheLoad() {
        // Builds a bare shell holding only the composite, without the surrounding composer.
        this.shell = new Shell(Display.getDefault());
        this.shell.setLayout(new FillLayout());
        HtmlComposerComposite html = new HtmlComposerComposite(this.shell, SWT.NONE);
        // Set right after construction, before the editor has loaded; waitFor polls until the
        // queued content can be read back.
        html.setHtml("<p>queued</p>");
        Ui.waitFor(() -> "<p>queued</p>".equals(html.getHtml()));
        // After a fixed pause, the second setHtml exercises the path where the editor is already
        // running.
        Ui.pause(500);
        html.setHtml("<p>It's \"quoted\" \\ and\nbroken</p>");
        // Apostrophe, double quotes and backslash come back unchanged, and the newline inside the
        // paragraph comes back as a single space.
        assertEquals("<p>It's \"quoted\" \\ and broken</p>", html.getHtml());
    }

    @Test
    public void appendPrependAndInsert() {
        HtmlComposerComposite html = open();
        html.setHtml("<p>middle</p>");
        html.appendHtml("<p>end</p>");
        html.prependHtml("<p>start</p>");
        // After the xml declarations that nodeToString writes, which the editor keeps as comments
        String result = html.getHtml();
        // The appended and prepended fragments each come back wrapped in their own div, on either
        // side of the middle paragraph.
        assertTrue(result, result.endsWith("-->\n<div>\n<p>start</p>\n</div>\n<p>middle</p>\n<div>\n<p>end</p>\n</div>"));
        html.setHtml("<p>ab</p>");
        html.insertAtCursorPosition("<b>x</b>");
        // Accepts either tag, so the check holds whether or not the editor turns b into strong.
        assertTrue(html.getHtml(), html.getHtml().contains("<strong>x</strong>") || html.getHtml().contains("<b>x</b>"));
    }

    @Test
    public void contextMenu() {
        HtmlComposerComposite html = open();
        html.setHtml("<p>hello</p>");
        Clipboard clipboard = new Clipboard(Display.getDefault());
        Menu menu = Ui.find(html, Browser.class).getMenu();
        // Sends the Show event by hand, as opening the menu would, before its items are read.
        menu.notifyListeners(SWT.Show, new Event());
        assertEquals("Select All|Cut|Copy|Paste", labels(menu));
        select(menu, "Select All");
        select(menu, "Copy");
        // The clipboard is filled asynchronously, so it is polled.
        Ui.waitFor(() -> "hello".equals(clipboard.getContents(TextTransfer.getInstance())));
        select(menu, "Cut");
        Ui.waitFor(() -> "".equals(html.getHtml()));
        clipboard.setContents(new Object[] {"a <b>"}, new Transfer[] {TextTransfer.getInstance()});
        select(menu, "Paste");
        // Pasted text is escaped, not parsed as markup: "a <b>" becomes "<p>a &lt;b&gt;</p>".
        Ui.waitFor(() -> "<p>a &lt;b&gt;</p>".equals(html.getHtml()));
        clipboard.dispose();
    }

    /**
     * Joins the item texts with "|" and no leading separator, e.g. items Select All and Cut give
     * "Select All|Cut"; an empty menu gives "".
     */
    static String labels(Menu menu) {
        String labels = "";
        for (MenuItem item : menu.getItems()) {
            labels += (labels.isEmpty() ? "" : "|") + item.getText();
        }
        return labels;
    }

    /**
     * Fires Selection on every item whose text matches; with no match nothing happens.
     */
    static void select(Menu menu, String label) {
        for (MenuItem item : menu.getItems()) {
            if (item.getText().equals(label)) {
                item.notifyListeners(SWT.Selection, new Event());
            }
        }
    }
}
