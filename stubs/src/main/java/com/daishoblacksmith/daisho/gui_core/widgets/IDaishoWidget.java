// Stand-in for the Daisho framework class (no registry serves it).
package com.daishoblacksmith.daisho.gui_core.widgets;

public interface IDaishoWidget {
}
