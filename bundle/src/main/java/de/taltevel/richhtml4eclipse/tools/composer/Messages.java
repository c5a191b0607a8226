/*
 * Fills the static string fields from the messages resource bundle when the class loads. Each
 * field takes the value stored under its own name.
 */
package de.taltevel.richhtml4eclipse.tools.composer;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
    private static final String BUNDLE_NAME = "de.taltevel.richhtml4eclipse.tools.composer.messages";

    public static String HtmlComposerMenuManager_0;

    public static String HtmlComposerMenuManager_2;

    public static String HtmlComposerMenuManager_4;

    public static String HtmlComposerMenuManager_6;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    private Messages() {}
}
