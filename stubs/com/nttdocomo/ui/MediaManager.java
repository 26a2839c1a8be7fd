/*
 * Stand-in for the DoJa phone runtime: com.nttdocomo.ui.MediaManager, which makes media resources from
 * the bytes at a URL.
 */
package com.nttdocomo.ui;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;

public class MediaManager {
	public static MediaImage getImage(String url) {
		return new MediaImage(url);
	}

	public static MediaSound getSound(String url) {
		return new MediaSound(url);
	}

	static byte[] read(String url) throws IOException {
		try (InputStream in = Connector.openInputStream(url)) {
			return in.readAllBytes();
		}
	}
}
