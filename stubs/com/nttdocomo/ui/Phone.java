/*
 * Stand-in for the DoJa phone itself: the phone's part of starting an i-appli. It reads the ADF (.jam),
 * registers the scratchpad, resource and http connections, opens the scratchpad (by default beside the
 * ADF), creates AppClass and calls start(). With a display it shows the screen and the soft-key labels
 * in a window and turns the keyboard into the phone's keys; minimising suspends, restoring resumes.
 *
 *   java -jar target/game.jar BurgerTime_900.jam [scratchpad file]
 */
package com.nttdocomo.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import com.nttdocomo.io.PhoneConnector;

public final class Phone {
	private static final int LABEL_H = 20;

	static volatile int keys;
	private static Component view;

	private Phone() {
	}

	public static void main(String[] args) throws Exception {
		IApplication app = boot(new File(args[0]), args.length > 1 ? new File(args[1]) : null);
		if (!GraphicsEnvironment.isHeadless())	openWindow();
		app.start();
	}

	/** Everything the phone does before start(): returns the created application. */
	public static IApplication boot(File adf, File scratchpad) throws Exception {
		Map<String, String> jam = readAdf(adf);
		String[] area = jam.getOrDefault("DrawArea", "240x240").split("x");
		Display.width = Integer.parseInt(area[0]);
		Display.height = Integer.parseInt(area[1]);
		Display.screen = new BufferedImage(Display.width, Display.height, BufferedImage.TYPE_INT_RGB);
		String param = jam.getOrDefault("AppParam", "");
		IApplication.args = param.isEmpty() ? new String[0] : param.split(" +");
		if (scratchpad == null) {
			String name = adf.getName().replaceFirst("\\.jam$", "") + ".sp";
			scratchpad = new File(adf.getAbsoluteFile().getParentFile(), name);
		}
		PhoneConnector.register(scratchpad, Integer.parseInt(jam.getOrDefault("SPsize", "0")));
		return (IApplication) Class.forName(jam.get("AppClass")).getDeclaredConstructor().newInstance();
	}

	/** The ADF's "Key = value" lines. */
	public static Map<String, String> readAdf(File adf) throws IOException {
		Map<String, String> jam = new HashMap<>();
		for (String line : Files.readAllLines(adf.toPath(), StandardCharsets.UTF_8)) {
			int eq = line.indexOf('=');
			if (eq > 0)		jam.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
		}
		return jam;
	}

	/** A key pressed or released: the held keys change, then the current canvas gets the event. */
	public static void key(boolean pressed, int code) {
		if (pressed)	keys |= 1 << code;
		else			keys &= ~(1 << code);
		Frame f = Display.getCurrent();
		if (f instanceof Canvas)	((Canvas) f).processEvent(pressed ? 0 : 1, code);
	}

	/** The phone's suspend: sound stops. */
	public static void suspend() {
		AudioPresenter.stopAll();
	}

	public static void resume() {
		IApplication.getCurrentApp().resume();
	}

	public static BufferedImage screen() {
		return Display.screen;
	}

	public static String softLabel(int key) {
		Frame f = Display.getCurrent();
		return f == null ? "" : f.softLabels[key];
	}

	static void repaint() {
		if (view != null)	view.repaint();
	}

	private static int keyCode(KeyEvent e) {
		switch (e.getKeyCode()) {
			case KeyEvent.VK_LEFT:	return 16;
			case KeyEvent.VK_UP:	return 17;
			case KeyEvent.VK_RIGHT:	return 18;
			case KeyEvent.VK_DOWN:	return 19;
			case KeyEvent.VK_ENTER:	return 20;
			case KeyEvent.VK_F1:	return 21;
			case KeyEvent.VK_F2:	return 22;
		}
		char c = e.getKeyChar();
		if ('0' <= c && c <= '9')	return c - '0';
		if (c == '*')	return 10;
		if (c == '#')	return 11;
		return -1;
	}

	private static void openWindow() {
		java.awt.Frame window = new java.awt.Frame("i-appli");
		// the screen and the soft-key bar are composed here first, then shown at once
		BufferedImage frame = new BufferedImage(Display.width, Display.height + LABEL_H, BufferedImage.TYPE_INT_RGB);
		view = new java.awt.Canvas() {
			public void update(java.awt.Graphics g) {
				paint(g);
			}

			public void paint(java.awt.Graphics out) {
				java.awt.Graphics g = frame.getGraphics();
				synchronized (Display.class) {
					g.drawImage(Display.screen, 0, 0, null);
				}
				g.setColor(Color.DARK_GRAY);
				g.fillRect(0, Display.height, Display.width, LABEL_H);
				g.setColor(Color.WHITE);
				g.setFont(Font.getFont(0x400).awt);
				g.drawString(softLabel(Frame.SOFT_KEY_1), 4, Display.height + LABEL_H - 5);
				String r = softLabel(Frame.SOFT_KEY_2);
				g.drawString(r, Display.width - 4 - g.getFontMetrics().stringWidth(r), Display.height + LABEL_H - 5);
				out.drawImage(frame, 0, 0, null);
			}

			public Dimension getPreferredSize() {
				return new Dimension(Display.width, Display.height + LABEL_H);
			}
		};
		view.setFocusable(true);	// AWT's focus policy passes a canvas over unless it is set focusable
		window.add(view);
		window.setResizable(false);
		window.pack();
		view.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				int k = keyCode(e);
				if (k >= 0 && (keys & (1 << k)) == 0)	key(true, k);
			}

			public void keyReleased(KeyEvent e) {
				int k = keyCode(e);
				if (k >= 0)		key(false, k);
			}
		});
		window.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				System.exit(0);
			}

			public void windowIconified(WindowEvent e) {
				suspend();
			}

			public void windowDeiconified(WindowEvent e) {
				resume();
			}
		});
		window.setVisible(true);
	}
}
