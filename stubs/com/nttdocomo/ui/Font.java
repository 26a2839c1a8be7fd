/*
 * Stand-in for the DoJa phone runtime: com.nttdocomo.ui.Font over a java.awt font; the type's size bits
 * pick the height a 240-pixel phone has.
 */
package com.nttdocomo.ui;

import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

public class Font {
	private static final java.awt.Graphics METRICS = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics();

	final java.awt.Font awt;
	private final FontMetrics metrics;
	private final int height;

	private Font(int height) {
		this.height = height;
		awt = new java.awt.Font(java.awt.Font.MONOSPACED, java.awt.Font.PLAIN, height);
		metrics = METRICS.getFontMetrics(awt);
	}

	public static Font getDefaultFont() {
		return getFont(0x200);
	}

	public static Font getFont(int type) {
		switch (type & 0xf00) {
			case 0x100:	return new Font(16);
			case 0x300:	return new Font(30);
			case 0x400:	return new Font(12);
			default:	return new Font(24);
		}
	}

	public int getHeight() {
		return height;
	}

	public int getAscent() {
		return java.lang.Math.min(metrics.getAscent(), height);
	}

	public int getDescent() {
		return height - getAscent();
	}

	public int stringWidth(String str) {
		return metrics.stringWidth(str);
	}
}
