/*
 * Stand-in for the DoJa phone runtime: com.nttdocomo.ui.MediaPresenter, the source of media events.
 */
package com.nttdocomo.ui;

public interface MediaPresenter {
}
