// Stand-in for the Daisho framework class (no registry serves it).
package com.daishoblacksmith.daisho.core.attributes;

public class DA_Boolean extends DA_DaishoAttr {

    public boolean getBoolean() {
        return Boolean.parseBoolean(get());
    }

    public void set(boolean value) {
        set(String.valueOf(value));
    }
}
