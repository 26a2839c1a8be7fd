/*
 * Stand-in for the DoJa phone runtime: com.nttdocomo.ui.PhoneSystem's device attributes, 0 the
 * backlight and 1 the vibrator, read back as set; each vibrator change is printed.
 */
package com.nttdocomo.ui;

public class PhoneSystem {
	private static final int[] attributes = new int[2];

	public static synchronized void setAttribute(int attr, int value) {
		if (attr == 1 && attributes[1] != value)	System.out.println("vibrator " + (value == 1 ? "on" : "off"));
		attributes[attr] = value;
	}

	public static synchronized int getAttribute(int attr) {
		return attributes[attr];
	}
}
