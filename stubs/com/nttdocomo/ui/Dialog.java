/*
 * Stand-in for the DoJa phone runtime: com.nttdocomo.ui.Dialog, a modal message; show() prints its
 * title and text.
 */
package com.nttdocomo.ui;

public class Dialog {
	private final String title;
	private String text = "";

	public Dialog(int type, String title) {
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int show() {
		// A NUL draws nothing on the phone's screen.
		System.out.println("[" + title + "] " + text.replace("\u0000", ""));
		return 0;
	}
}
