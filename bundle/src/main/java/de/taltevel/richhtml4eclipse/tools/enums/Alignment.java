/*
 * Three horizontal alignments, whose toString gives the capitalized label rather than the constant
 * name.
 */
package de.taltevel.richhtml4eclipse.tools.enums;

public enum Alignment {
	LEFT("Left"), CENTER("Center"), RIGHT("Right");

	private final String label;

	private Alignment(String label) {
		this.label = label;
	}

	@Override
	public String toString() {
		return this.label;
	}
}
