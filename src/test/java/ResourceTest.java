/*
 * Compares what the game writes to and reads from its scratchpad with the packs built by Packer
 * and found on the class path, and checks every stage grid against the tile flags. During install,
 * scratchpad byte 200 counts the packs copied, and the pack bytes start at offset 201, with one
 * pack copied per frame. The screen is compared pixel by pixel with a bar drawn by the game's own
 * drawProgressBar. The stage test flood-fills each of the ten stages from the cook's start with
 * reach, then checks entries, plates, pieces and recipes.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.microedition.io.Connection;

import org.junit.jupiter.api.Test;
import org.microemu.microedition.ImplFactory;
import org.microemu.microedition.io.ConnectorAdapter;
import org.microemu.microedition.io.ConnectorDelegate;

import com.nttdocomo.ui.Graphics;
import com.nttdocomo.ui.Phone;

/** Jobs 3 and 4: the resource packs installed into the scratchpad and loaded from it; the stages' rules. */
class ResourceTest {
	/**
	 * Concatenates packs from (inclusive) to to (exclusive) in order, so packs(0, 4) is the whole
	 * archive.
	 */
	static byte[] packs(int from, int to) throws Exception {
		ByteArrayOutputStream all = new ByteArrayOutputStream();
		for (int n = from; n < to; n++) {
			try (InputStream in = ResourceTest.class.getResourceAsStream("/BurgerTime_900_EX" + n + ".dat")) {
				in.transferTo(all);
			}
		}
		return all.toByteArray();
	}

	static byte[] read(File sp, int pos, int len) throws Exception {
		byte[] b = new byte[len];
		try (RandomAccessFile f = new RandomAccessFile(sp, "r")) {
			f.seek(pos);
			f.readFully(b);
		}
		return b;
	}

	/** The screen the game's progress bar draws, for comparison. */
	static BufferedImage bar(Game g, int mode, int step, int max) {
		Graphics gr = g.gs.getGraphics();
		g.main.zLib.drawProgressBar(gr, mode, step, max);
		gr.unlock(true);
		// The shared screen is copied, so later frames cannot change the picture being compared.
		return copy(Phone.screen());
	}

	static BufferedImage copy(BufferedImage s) {
		// Both sides of a comparison go through this TYPE_INT_RGB copy, so their pixels have one
		// format.
		BufferedImage c = new BufferedImage(s.getWidth(), s.getHeight(), BufferedImage.TYPE_INT_RGB);
		c.getGraphics().drawImage(s, 0, 0, null);
		return c;
	}

	static int[] pixels(BufferedImage i) {
		return i.getRGB(0, 0, i.getWidth(), i.getHeight(), null, 0, i.getWidth());
	}

	@Test
	void theFourPacksAreCopiedOneAFrameUnderTheProgressBarAndAnInterruptedInstallResumes() throws Exception {
		Game g = new Game();
		// The first frame copies nothing. Each of the next four copies one pack and raises the
		// count at byte 200 from 1 to 4.
		g.frames(1);
		for (int n = 1; n <= 4; n++) {
			g.frames(1);
			assertEquals(n, Game.spByte(g.scratchpad, 200));
		}
		byte[] all = packs(0, 4);
		assertArrayEquals(all, read(g.scratchpad, 201, all.length));

		File sp = Game.passed(Game.newScratchpad());
		byte[] two = packs(0, 2);
		// This imitates an install stopped after two packs: the count is 2 and only packs 0 and 1
		// are written at 201.
		try (RandomAccessFile f = new RandomAccessFile(sp, "rw")) {
			f.seek(200);
			f.write(2);
			f.write(two);
		}
		g = new Game(sp).frames(1);
		// The first frame of the resumed install draws the bar at step 2 of 4.
		assertArrayEquals(pixels(copy(Phone.screen())), pixels(bar(g, 2, 2, 4)));
		g.frames(1);
		assertEquals(3, Game.spByte(sp, 200));
		g.run(100, 11);
		assertArrayEquals(all, read(sp, 201, all.length));
	}

	@Test
	void aPackWhoseCountFailsToSaveIsStoredAgainAndCountedOnce() throws Exception {
		Game g = new Game().frames(1);
		ConnectorDelegate sp = ImplFactory.getCGFImplementation("scratchpad:///0");
		boolean[] failed = {false};
		ImplFactory.registerGCF("scratchpad", new ConnectorAdapter() {
			public Connection open(String name, int mode, boolean timeouts) throws IOException {
				return sp.open(name, mode, timeouts);
			}

			public OutputStream openOutputStream(String name) throws IOException {
				// Only the first output stream whose name contains "pos=200," fails, and that
				// stream is the write of the count byte; every other stream goes through.
				if (failed[0] || !name.contains("pos=200,"))	return super.openOutputStream(name);
				failed[0] = true;
				throw new IOException("the count is not saved");
			}
		});
		try {
			g.frames(1);
		} finally {
			ImplFactory.registerGCF("scratchpad", sp);
		}
		assertTrue(failed[0]);
		// After the failed count write, the next frame stores pack 0 again and leaves the count
		// and resCount at 1, not 2.
		assertEquals(1, Game.spByte(g.scratchpad, 200));
		assertEquals(1, g.main.gData.resCount);
		byte[] first = packs(0, 1);
		assertArrayEquals(first, read(g.scratchpad, 201, first.length));
	}

	@Test
	void everyLaterStartLoadsTheStringsSoundsAndImagesUnderTheReadyBar() throws Exception {
		Game installed = Game.title();
		Game g = new Game(Game.passed(installed.scratchpad)).frames(1);
		// On an installed scratchpad the game goes to mode 3, where it loads the resources instead
		// of installing them.
		assertEquals(3, g.mode());
		g.frames(30);
		// 83 = 1 string table + 21 sounds + 61 images, loaded one per frame, so 30 frames show
		// step 30.
		assertArrayEquals(pixels(copy(Phone.screen())), pixels(bar(g, 2, 30, 83)));
		g.run(60, 11);
		GameData d = g.main.gData;
		assertEquals(Files.readAllLines(new File("res/strings.txt").toPath()), Arrays.asList(d.strTbl));
		for (GmodeSoundData s : d.resSound)	assertNotNull(s.data);
		List<String> images = Files.readAllLines(new File("res/images.txt").toPath());
		for (int i = 0; i < 61; i++) {
			// Image i is compared with line i + 1 of images.txt, so the first line is skipped.
			String[] f = images.get(i + 1).split(" ");
			assertEquals(Integer.parseInt(f[1]), d.resImage[i].getWidth());
			assertEquals(Integer.parseInt(f[2]), d.resImage[i].getHeight());
		}
	}

	/**
	 * As reach uses them, the flag bits open a tile: 1 up, 2 down, 4 right and 8 left.
	 */
	static int flg(int tile) {
		return constfileObject.chipFlg[tile];
	}

	static boolean piece(int v) {
		// Piece values are nonzero multiples of 4, the part number times 4.
		return v != 0 && v % 4 == 0;
	}

	static boolean walkable(int[][] s, int x, int y) {
		// A piece can be walked across when its left neighbour opens right, its own tile opens
		// both ways (12) and its right neighbour opens left.
		return (flg(s[y][x - 1]) & 4) != 0 && (flg(s[y][x]) & 12) == 12 && (flg(s[y][x + 1]) & 8) != 0;
	}

	@Test
	void eachStagePlaysByTheRulesOfTheCode() throws Exception {
		Game g = Game.title();
		BurgerTimeStage stg = new BurgerTimeStage();
		boolean[] built = new boolean[11];
		for (int n = 0; n < 10; n++) {
			stg.init();
			g.main.gData.loadStage(n, stg);
			int[][] s = BurgerTimeStage.stage, f = BurgerTimeStage.food;
			int plates = 0, py = -1, iy = -1;
			for (int y = 0; y < 10; y++) {
				for (int x = 0; x < 9; x++) {
					int t = s[y][x];
					assertTrue(0 <= t && t <= 12);
					// Columns 0 and 8 may hold only tile 0 or 4, and columns 1 to 7 lie between
					// them.
					if (x == 0 || x == 8)	assertTrue(t == 0 || t == 4, "only entries beside columns 1-7");
					// Exits must pair up: a right exit here goes with a left exit in the next
					// tile, and a down exit with an up exit below.
					if (x < 8)	assertEquals((flg(t) & 4) != 0, (flg(s[y][x + 1]) & 8) != 0, "stage " + n + " " + x + "," + y);
					if (y < 9)	assertEquals((flg(t) & 2) != 0, (flg(s[y + 1][x]) & 1) != 0, "stage " + n + " " + x + "," + y);
					if (t == 12)	plates++;
				}
				// In the food grid, the value 1 in column 0 marks the cook's row, and 5, 9 or 13
				// in column 8 marks the item's row.
				if (f[y][0] == 1)	py = y;
				if (f[y][8] == 5 || f[y][8] == 9 || f[y][8] == 13)	iy = y;
			}
			assertTrue(plates <= 3 && BurgerTimeStage.pointMax > 0);
			assertEquals(12, flg(s[py][4]) & 12, "the cook starts on a floor");
			assertEquals(12, flg(s[iy][4]) & 12, "the item stands on a floor");

			boolean[][] reach = new boolean[10][9];
			reach(s, 4, py, reach);
			for (int x = 1; x < 8; x++) {
				int[] parts = new int[9];
				for (int y = 0; y < 10; y++) {
					if (!piece(f[y][x]))		continue;
					assertTrue(walkable(s, x, y) && reach[y][x - 1] && reach[y][x + 1], "stage " + n + " piece " + x + "," + y);
					// parts[0] holds the count, and parts[1] onward hold the parts from top to
					// bottom.
					parts[++parts[0]] = f[y][x] / 4;
					int yy = y + 1;
					while (yy < 10 && s[yy][x] != 12 && (flg(s[yy][x]) & 12) != 12)	yy++;
					assertTrue(yy < 10, "a plate below");
					if (s[yy][x] != 12)	assertTrue(piece(f[yy][x]) || walkable(s, x, yy));
				}
				if (parts[0] == 0)		continue;
				int k = 0;
				while (k < 11 && !Arrays.equals(constfileObject.burgerList[k], 0, parts[0] + 1, parts, 0, parts[0] + 1))	k++;
				assertTrue(k < 11, "stage " + n + " column " + x + " spells a recipe");
				built[k] = true;
			}
		}
		// Each of the 11 recipes must be built in at least one of the ten stages.
		for (boolean b : built)		assertTrue(b, "every recipe is built somewhere");
	}

	static void reach(int[][] s, int x, int y, boolean[][] seen) {
		// Only columns 1 to 7 and rows 0 to 9 are walked, and seen stops the recursion from
		// visiting a tile twice.
		if (x < 1 || x > 7 || y < 0 || y > 9 || seen[y][x])	return;
		seen[y][x] = true;
		int e = flg(s[y][x]);
		if ((e & 1) != 0)	reach(s, x, y - 1, seen);
		if ((e & 2) != 0)	reach(s, x, y + 1, seen);
		if ((e & 4) != 0)	reach(s, x + 1, y, seen);
		if ((e & 8) != 0)	reach(s, x - 1, y, seen);
	}
}
