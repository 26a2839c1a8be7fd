/*
 * Stand-in for the DoJa phone runtime: com.nttdocomo.ui.MediaSound; use() reads the Standard MIDI File
 * at its URL and throws if it is not one.
 */
package com.nttdocomo.ui;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MidiSystem;

public class MediaSound {
	private final String url;

	MediaSound(String url) {
		this.url = url;
	}

	public void use() throws IOException {
		try {
			MidiSystem.getSequence(new ByteArrayInputStream(MediaManager.read(url)));
		} catch (InvalidMidiDataException e) {
			throw new IOException("not a sound: " + url, e);
		}
	}
}
