/*
 * Stand-in for the DoJa phone runtime: com.nttdocomo.ui.MediaListener; type 1 play started, 2 stopped,
 * 3 played to its end.
 */
package com.nttdocomo.ui;

public interface MediaListener {
	void mediaAction(MediaPresenter source, int type, int param);
}
