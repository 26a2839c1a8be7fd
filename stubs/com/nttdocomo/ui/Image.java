/*
 * Stand-in for the DoJa phone runtime: com.nttdocomo.ui.Image over a java.awt BufferedImage.
 */
package com.nttdocomo.ui;

import java.awt.image.BufferedImage;

public class Image {
	final BufferedImage image;

	Image(BufferedImage image) {
		this.image = image;
	}

	public static Image createImage(int w, int h) {
		return new Image(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB));
	}

	public Graphics getGraphics() {
		return new Graphics(image, null);
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}
}
