/*
 * Stand-in for the DoJa phone runtime: com.nttdocomo.opt.ui.j3d.Math's integer trigonometry; a full
 * turn is 4096 and the result is scaled by 4096.
 */
package com.nttdocomo.opt.ui.j3d;

public class Math {
	public static int sin(int a) {
		return (int) java.lang.Math.round(java.lang.Math.sin(a * java.lang.Math.PI / 2048) * 4096);
	}

	public static int cos(int a) {
		return (int) java.lang.Math.round(java.lang.Math.cos(a * java.lang.Math.PI / 2048) * 4096);
	}
}
