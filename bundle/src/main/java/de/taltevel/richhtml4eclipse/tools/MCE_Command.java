/*
 * Maps each tool-bar command to the name that JavaScriptCommands.EXEC_COMMAND quotes into the
 * editor page's rh4eExec call. The table entries use TinyMCE's mce-prefixed names. INSERT_TABLE
 * maps to mceInsertContent, while InsertTableAction sends its markup through rh4eInsert.
 */
package de.taltevel.richhtml4eclipse.tools;

/**
 * The editor commands the actions run, each with the name TinyMCE's execCommand knows it by.
 */
public enum MCE_Command {
	BOLD("Bold"), ITALIC("Italic"), UNDERLINE("Underline"), STRIKETHROUGH("Strikethrough"),
	JUSTIFYLEFT("JustifyLeft"), JUSTIFYCENTER("JustifyCenter"), JUSTIFYRIGHT("JustifyRight"), JUSTIFYFULL("JustifyFull"),
	BULLIST("InsertUnorderedList"), NUMLIST("InsertOrderedList"), OUTDENT("Outdent"), INDENT("Indent"),
	SUB("Subscript"), SUP("Superscript"), REMOVE_FORMAT("RemoveFormat"),
	CUT("Cut"), COPY("Copy"), PASTE("Paste"), UNDO("Undo"), REDO("Redo"),
	INSERT_TABLE("mceInsertContent"), INSERT_ROW_BEFORE("mceTableInsertRowBefore"), INSERT_ROW_AFTER("mceTableInsertRowAfter"),
	DELETE_ROW("mceTableDeleteRow"), INSERT_COL_BEFORE("mceTableInsertColBefore"), INSERT_COL_AFTER("mceTableInsertColAfter"),
	DELETE_COL("mceTableDeleteCol"), FORECOLOR("ForeColor"), HILITECOLOR("HiliteColor"), FONTNAME("FontName"), FONTSIZE("FontSize");

	private final String command;

	private MCE_Command(String command) {
		this.command = command;
	}

	public String getCommand() {
		return this.command;
	}
}
