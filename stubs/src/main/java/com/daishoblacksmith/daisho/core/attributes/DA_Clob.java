// Stand-in for the Daisho framework class (no registry serves it).
package com.daishoblacksmith.daisho.core.attributes;

public class DA_Clob extends DA_DaishoAttr {
}
