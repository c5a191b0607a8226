// Stand-in for the Daisho framework class (no registry serves it).
package com.daishoblacksmith.daisho.core.business.obj;

public class Err_InvalidAttrType extends Exception {

    public Err_InvalidAttrType(String message) {
        super(message);
    }
}
