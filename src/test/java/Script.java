import java.io.File;

/**
 * Run by tests in a JVM of its own, since the game can end the program: the game on the scratchpad in
 * args[0], loaded to its title, then the keys in the other arguments, one a tap; "error" instead starts
 * the frame thread as the phone does and breaks the game's state inside a frame.
 */
class Script {
	public static void main(String[] args) throws Exception {
		File sp = new File(args[0]);
		if (args[1].equals("error")) {
			com.nttdocomo.ui.Phone.boot(Game.ADF, sp).start();
			while (!com.nttdocomo.ui.Phone.softLabel(1).equals("WEB"))	Thread.sleep(10);
			java.lang.reflect.Field work = GameMain.class.getDeclaredField("work");
			work.setAccessible(true);
			work.set(Game.get(null, GmodeSystem.class, "currentClass"), null);
			return;
		}
		Game g = new Game(sp).run(200, 11);
		for (int i = 1; i < args.length; i++)	g.tap(Integer.parseInt(args[i]));
		g.frames(10);
	}
}
