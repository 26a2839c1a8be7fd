/*
 * Stand-in for the DoJa phone runtime: com.nttdocomo.ui.Display, the phone's screen of the ADF's
 * DrawArea and the frame shown on it.
 */
package com.nttdocomo.ui;

import java.awt.image.BufferedImage;

public class Display {
	static int width = 240, height = 240;
	static BufferedImage screen;
	private static Frame current;

	public static void setCurrent(Frame frame) {
		current = frame;
		Phone.repaint();
	}

	public static Frame getCurrent() {
		return current;
	}

	/** Shows a canvas's back buffer on the screen while that canvas is the current frame. */
	static void show(Canvas canvas, BufferedImage buffer) {
		if (canvas != current)		return;
		synchronized (Display.class) {
			screen.getGraphics().drawImage(buffer, 0, 0, null);
		}
		Phone.repaint();
	}
}
