/*
 * Stand-in for the DoJa phone runtime: com.nttdocomo.ui.Graphics over java.awt's Graphics2D, drawing
 * into a canvas's back buffer or an image.
 */
package com.nttdocomo.ui;

import java.awt.Color;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;

public class Graphics {
	private static final int[] NAMED_COLORS = {
		0x000000, 0x0000ff, 0x00ff00, 0x00ffff, 0xff0000, 0xff00ff, 0xffff00, 0xffffff,
		0x808080, 0x000080, 0x008000, 0x008080, 0x800000, 0x800080, 0x808000, 0xc0c0c0
	};

	private final BufferedImage target;
	private final java.awt.Graphics2D g;
	private final Canvas canvas;
	private int flipMode;

	Graphics(BufferedImage target, Canvas canvas) {
		this.target = target;
		this.canvas = canvas;
		g = target.createGraphics();
	}

	public static int getColorOfRGB(int r, int g, int b) {
		return (r << 16) | (g << 8) | b;
	}

	public static int getColorOfName(int name) {
		return NAMED_COLORS[name];
	}

	/** Drawing always goes to the back buffer; unlock(true) shows it. */
	public void lock() {
	}

	public void unlock(boolean forced) {
		if (canvas != null)		Display.show(canvas, target);
	}

	public void setColor(int color) {
		g.setColor(new Color(color));
	}

	public void setFont(Font font) {
		g.setFont(font.awt);
	}

	public void setFlipMode(int mode) {
		flipMode = mode;
	}

	public void fillRect(int x, int y, int w, int h) {
		g.fillRect(x, y, w, h);
	}

	public void drawRect(int x, int y, int w, int h) {
		g.drawRect(x, y, w, h);
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		g.drawLine(x1, y1, x2, y2);
	}

	public void fillArc(int x, int y, int w, int h, int start, int arc) {
		g.fillArc(x, y, w, h, start, arc);
	}

	public void drawArc(int x, int y, int w, int h, int start, int arc) {
		g.drawArc(x, y, w, h, start, arc);
	}

	/** y is the baseline. */
	public void drawString(String str, int x, int y) {
		g.drawString(str, x, y);
	}

	public void drawImage(Image img, int x, int y) {
		drawImage(img, x, y, 0, 0, img.getWidth(), img.getHeight());
	}

	/** Draws the source rectangle at dx,dy, turned by the flip mode; 4 and 5 swap its width and height. */
	public void drawImage(Image img, int dx, int dy, int sx, int sy, int w, int h) {
		AffineTransform t = new AffineTransform();
		switch (flipMode) {
			case 1:	t.translate(dx + w, dy);		t.scale(-1, 1);					break;
			case 2:	t.translate(dx, dy + h);		t.scale(1, -1);					break;
			case 3:	t.translate(dx + w, dy + h);	t.scale(-1, -1);				break;
			case 4:	t.translate(dx, dy + w);		t.rotate(-java.lang.Math.PI / 2);	break;
			case 5:	t.translate(dx + h, dy);		t.rotate(java.lang.Math.PI / 2);	break;
			default:	t.translate(dx, dy);
		}
		g.drawImage(img.image.getSubimage(sx, sy, w, h), t, null);
	}
}
