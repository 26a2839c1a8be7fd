/*
 * Stand-in for the DoJa phone runtime: com.nttdocomo.ui.Canvas, a frame the application draws on
 * through a back buffer and that receives the phone's key events.
 */
package com.nttdocomo.ui;

import java.awt.image.BufferedImage;

public abstract class Canvas extends Frame {
	private Graphics graphics;

	public Graphics getGraphics() {
		if (graphics == null) {
			graphics = new Graphics(new BufferedImage(getWidth(), getHeight(), BufferedImage.TYPE_INT_RGB), this);
		}
		return graphics;
	}

	public abstract void paint(Graphics g);

	public void processEvent(int type, int param) {
	}

	/** The keys held now, bit n for key code n. */
	public int getKeypadState() {
		return Phone.keys;
	}
}
