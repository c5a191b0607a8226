package de.taltevel.richhtml4eclipse.tools;

/**
 * The editor's event types: the id before the colon of a START line on the status channel, which is also the SWT
 * event type that listeners register for. Type 0 carries replies and general commands such as resetAll; NONE is for
 * actions without a state to follow.
 */
public enum MCE_EventType {
	/**
	 * Ids must match those in the editor's START lines. Type 0 has no constant here, and NONE (-1)
	 * is never registered.
	 */
	NONE(-1), BOLD(1), ITALIC(2), UNDERLINE(3), STRIKETHROUGH(4), JUSTIFYLEFT(5), JUSTIFYCENTER(6), JUSTIFYRIGHT(7),
	JUSTIFYFULL(8), BULLIST(9), NUMLIST(10), OUTDENT(11), SUB(12), SUP(13);

	private final int id;

	private MCE_EventType(int id) {
		this.id = id;
	}

	public int getId() {
		return this.id;
	}
}
