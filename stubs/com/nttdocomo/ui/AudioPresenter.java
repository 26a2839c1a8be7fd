/*
 * Stand-in for the DoJa phone runtime: com.nttdocomo.ui.AudioPresenter, one a track. A device stand-in
 * that plays nothing: it holds its sound and attributes and tells its listener 1 on play(), 2 on stop()
 * and 3 when the phone reports the sound played to its end.
 */
package com.nttdocomo.ui;

public class AudioPresenter implements MediaPresenter {
	private static final AudioPresenter[] TRACKS = new AudioPresenter[16];

	private final int[] attributes = new int[8];
	private MediaSound sound;
	private MediaListener listener;
	private boolean playing;

	public static synchronized AudioPresenter getAudioPresenter(int port) {
		if (TRACKS[port] == null)	TRACKS[port] = new AudioPresenter();
		return TRACKS[port];
	}

	public void setSound(MediaSound sound) {
		this.sound = sound;
	}

	public MediaSound getMediaResource() {
		return sound;
	}

	public void setMediaListener(MediaListener listener) {
		this.listener = listener;
	}

	/** Attribute 4 is the volume, 0-100. */
	public void setAttribute(int attr, int value) {
		attributes[attr] = value;
	}

	public int getAttribute(int attr) {
		return attributes[attr];
	}

	public void play() {
		playing = true;
		tell(1);
	}

	public void stop() {
		if (!playing)		return;
		playing = false;
		tell(2);
	}

	/** The phone's report that the sound has played to its end. */
	public void end() {
		if (!playing)		return;
		playing = false;
		tell(3);
	}

	static void stopAll() {
		for (AudioPresenter p : TRACKS) {
			if (p != null)		p.stop();
		}
	}

	private void tell(int type) {
		if (listener != null)	listener.mediaAction(this, type, 0);
	}
}
