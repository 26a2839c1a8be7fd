/*
 * Stand-in for the DoJa phone runtime: com.nttdocomo.ui.Frame, the screen a phone shows, with its two
 * soft-key labels. Only the members the game calls are here.
 */
package com.nttdocomo.ui;

public abstract class Frame {
	public static final int SOFT_KEY_1 = 0;
	public static final int SOFT_KEY_2 = 1;

	final String[] softLabels = {"", ""};

	public void setSoftLabel(int key, String label) {
		softLabels[key] = label;
		Phone.repaint();
	}

	public int getWidth() {
		return Display.width;
	}

	public int getHeight() {
		return Display.height;
	}
}
