// Stand-in for the Daisho framework class (no registry serves it).
package com.daishoblacksmith.daisho.gui_core.utils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Display;

public class FontUtil {

    public static Font getFixedWidthFont(Display display) {
        return new Font(display, "Monospace", 10, SWT.NORMAL);
    }
}
