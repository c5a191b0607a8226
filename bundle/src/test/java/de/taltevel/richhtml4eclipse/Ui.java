package de.taltevel.richhtml4eclipse;

import static org.junit.Assert.assertTrue;

import de.taltevel.richhtml4eclipse.tools.composer.DW_HtmlPlainTextComposer;
import de.taltevel.richhtml4eclipse.tools.composer.HtmlComposerComposite;

import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * What the tests inside the OSGi host share: a window with a composer whose editor is ready, and waiting on the UI.
 */
public class Ui {

    /**
     * Dispatches events until the condition holds; fails after 10 s.
     */
    public static void waitFor(BooleanSupplier condition) {
        Display display = Display.getDefault();
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // The condition is tested before the deadline, so one that holds on the last check
            // still passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // readAndDispatch returns false when no event was waiting, and the 10 ms sleep then
            // keeps this from spinning.
            if (!display.readAndDispatch()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Dispatches events for the given time.
     */
    public static void pause(int millis) {
        long end = System.currentTimeMillis() + millis;
        // This uses waitFor's deadline, so a pause of 10000 ms or more fails with "timed out".
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * A composer in an open window, in html mode, once TinyMCE has started (its first resetAll) and the page has
     * loaded.
     */
    public static DW_HtmlPlainTextComposer open() {
        Shell shell = new Shell(Display.getDefault());
        shell.setLayout(new FillLayout());
        DW_HtmlPlainTextComposer composer = new DW_HtmlPlainTextComposer(shell, SWT.NONE);
        // A one-element array, so the lambda can set the flag.
        boolean[] ready = {false};
        HtmlComposerComposite html = find(composer, HtmlComposerComposite.class);
        html.addListener(0,
                e -> ready[0] |= "resetAll".equals(((Properties) e.data).getProperty("command")));
        composer.selectHtml(true);
        shell.setSize(900, 500);
        shell.open();
        waitFor(() -> ready[0] && html.getHtml() != null);
        return composer;
    }

    /**
     * The first control of that type in the composite's tree.
     */
    public static <T extends Control> T find(Composite parent, Class<T> type) {
        for (Control child : parent.getChildren()) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            // Depth-first: a matching child comes before anything deeper, and each subtree is
            // searched before the next sibling.
            T found = child instanceof Composite ? find((Composite) child, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
