import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Calendar;

import com.nttdocomo.ui.Display;
import com.nttdocomo.ui.IApplication;
import com.nttdocomo.ui.Phone;

/**
 * The game as the phone starts it (Phone.boot creates BurgerTime_900, which joins GmodeSystem and
 * GameMain), with its frames stepped by the test instead of the frame thread.
 */
class Game {
	static final File ADF = new File("BurgerTime_900.jam");
	static final int LEFT = 16, UP = 17, RIGHT = 18, DOWN = 19, SELECT = 20, SOFT1 = 21, SOFT2 = 22;
	static final int CON_ID = 1234;

	final File scratchpad;
	final IApplication app;
	final GmodeSystem gs;
	final GameMain main;

	/** A new game on a scratchpad behind a check that passed this month. */
	Game() throws Exception {
		this(passed(Game.newScratchpad()));
	}

	Game(File scratchpad) throws Exception {
		this.scratchpad = scratchpad;
		app = Phone.boot(ADF, scratchpad);
		gs = (GmodeSystem) get(app, GmodeBoot.class, "gSys");
		// start() would run the frames on a thread; here the test runs them.
		GmodeBoot.isStartApp = true;
		Display.setCurrent(gs);
		gs.setCurrentApplication(0);
		main = (GameMain) ((GmodeModel[]) get(null, GmodeSystem.class, "appModel"))[0];
		main.initProgram();
	}

	static File newScratchpad() throws IOException {
		File sp = File.createTempFile("scratchpad", ".sp");
		sp.deleteOnExit();
		return sp;
	}

	/** Writes the first 12 bytes as a check that passed this month would have left them. */
	static File passed(File sp) throws IOException {
		return check(sp, Calendar.getInstance().get(Calendar.MONTH) + 1, System.currentTimeMillis());
	}

	static File check(File sp, int month, long time) throws IOException {
		try (RandomAccessFile out = new RandomAccessFile(sp, "rw")) {
			out.writeByte(Calendar.getInstance().get(Calendar.YEAR) - 2000);
			out.writeByte(month);
			out.writeLong(time);
			out.writeShort(CON_ID * 2 + 1);
		}
		return sp;
	}

	/** A game loaded up to its title, on a copy of one installed scratchpad. */
	static Game title() throws Exception {
		if (installed == null) {
			installed = new Game().run(200, 11).scratchpad;
		}
		File sp = Game.newScratchpad();
		Files.copy(installed.toPath(), sp.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		return new Game(passed(sp)).run(100, 11);
	}

	private static File installed;

	Game frames(int n) {
		for (int i = 0; i < n; i++)		main.mainProgram();
		return this;
	}

	/** Runs frames until the game is in the mode, at most max of them. */
	Game run(int max, int mode) {
		for (int i = 0; i < max && mode() != mode; i++)		frames(1);
		if (mode() != mode)		throw new AssertionError("mode " + mode() + ", not " + mode);
		return frames(2);
	}

	/** Presses a key for one frame and releases it. */
	Game tap(int key) {
		Phone.key(true, key);
		frames(1);
		Phone.key(false, key);
		return frames(2);
	}

	Game hold(int key, int n) {
		Phone.key(true, key);
		frames(n);
		Phone.key(false, key);
		return frames(1);
	}

	int mode() {
		return (Integer) get(main, GameMain.class, "gameMode");
	}

	int[] work() {
		return (int[]) get(main, GameMain.class, "work");
	}

	Object field(String name) {
		return get(main, GameMain.class, name);
	}

	static int pixel(int x, int y) {
		return Phone.screen().getRGB(x, y) & 0xffffff;
	}

	/** The colour of placeholder image n (res/images.txt). */
	static int colour(int n) throws IOException {
		for (String line : Files.readAllLines(new File("res/images.txt").toPath())) {
			if (line.startsWith(n + " "))		return Integer.parseInt(line.split(" ")[3], 16);
		}
		throw new IOException("no image " + n);
	}

	/** The saved records as a new start loads them. */
	int[] saved() {
		GameData d = new GameData(gs);
		d.load_record();
		return d.record;
	}

	static int spByte(File sp, int pos) throws IOException {
		try (RandomAccessFile f = new RandomAccessFile(sp, "r")) {
			f.seek(pos);
			return f.read();
		}
	}

	static Object get(Object o, Class<?> c, String name) {
		try {
			Field f = c.getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
