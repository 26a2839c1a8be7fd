/*
 * Stand-in for the DoJa phone runtime: com.nttdocomo.ui.MediaImage; use() decodes the GIF (or PNG) at
 * its URL and throws if it cannot.
 */
package com.nttdocomo.ui;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public class MediaImage {
	private final String url;
	private Image image;

	MediaImage(String url) {
		this.url = url;
	}

	public void use() throws IOException {
		BufferedImage img = ImageIO.read(new ByteArrayInputStream(MediaManager.read(url)));
		if (img == null)	throw new IOException("not an image: " + url);
		image = new Image(img);
	}

	public Image getImage() {
		return image;
	}
}
