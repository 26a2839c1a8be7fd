/*
 * Stand-in for the DoJa phone runtime: com.nttdocomo.ui.IApplication, the application the phone starts.
 * Its arguments are the ADF's AppParam split at spaces; launching the browser prints the url, and both
 * launch and terminate end the program.
 */
package com.nttdocomo.ui;

public abstract class IApplication {
	private static IApplication current;
	static String[] args = new String[0];

	public IApplication() {
		current = this;
	}

	public static IApplication getCurrentApp() {
		return current;
	}

	public String[] getArgs() {
		return args.clone();
	}

	public abstract void start();

	public void resume() {
	}

	/** Type 1 starts the browser at urls[0]; the application ends. */
	public void launch(int type, String[] urls) {
		System.out.println("browser: " + urls[0]);
		terminate();
	}

	public void terminate() {
		System.out.flush();
		System.exit(0);
	}
}
