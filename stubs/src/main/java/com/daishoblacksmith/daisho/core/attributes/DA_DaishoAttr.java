// Stand-in for the Daisho framework class (no registry serves it).
package com.daishoblacksmith.daisho.core.attributes;

public class DA_DaishoAttr {

    private String value;

    public String get() {
        return value;
    }

    public void set(String value) {
        this.value = value;
    }
}
