/*
 * Drives the game from its title with scripted key taps and frame counts, then checks the mode
 * number, cursor slots in the work array, soft-key labels and sampled pixels. Each test starts
 * from Game.title(), and one chain of taps carries the state from screen to screen. The last test
 * runs the browser launch in a child JVM, because launching ends the program.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.nttdocomo.ui.AudioPresenter;
import com.nttdocomo.ui.Phone;

/** Jobs 5, 6, 11, 13, 14, 15 and 16: the title and the screens it opens. */
class ScreensTest {
	/**
	 * Grabs all 240 × 240 screen pixels as one int array (row stride 240), so that Arrays.equals
	 * can compare two snapshots pixel by pixel.
	 */
	static int[] screen() {
		BufferedImage s = Phone.screen();
		return s.getRGB(0, 0, 240, 240, null, 0, 240);
	}

	@Test
	void theTitleCursorSkipsRoundSelectAndEachKeyOpensItsScreen() throws Exception {
		Game g = Game.title();
		assertEquals("設定", Phone.softLabel(0));
		assertEquals("WEB", Phone.softLabel(1));
		g.tap(Game.DOWN);
		assertEquals(2, g.work()[11], "round select is skipped until a stage is cleared");
		// From 2, the first UP skips 1 and lands on 0, and the second wraps round to 3, which
		// SELECT opens as mode 14.
		g.tap(Game.UP).tap(Game.UP);
		assertEquals(3, g.work()[11]);
		g.tap(Game.SELECT);
		assertEquals(14, g.mode());
		// On mode 14, SOFT1 returns to the title (mode 11, as the options test shows), and on the
		// title SOFT1 opens 14 again, so the pair ends where it began.
		g.tap(Game.SOFT1).tap(Game.SOFT1);
		assertEquals(14, g.mode());
		g.tap(Game.SOFT1).tap(Game.SOFT2);
		assertEquals(19, g.mode());
		// The cursor is still at 3 after returning from 19, so one UP gives 2, which opens the
		// table (13).
		g.tap(Game.SOFT1).tap(Game.UP).tap(Game.SELECT);
		assertEquals(13, g.mode());
		// SELECT leaves the table, and UP from 2 skips 1 and lands on 0.
		g.tap(Game.SELECT).tap(Game.UP);
		assertEquals(0, g.work()[11], "round select is skipped going up too");
		g.tap(Game.SELECT);
		assertEquals(5, g.mode());
	}

	@Test
	void idleOnTheTitleOpensTheDemoWhichReturnsBySelectOrByItself() throws Exception {
		Game g = Game.title().frames(150);
		assertEquals(10, g.mode());
		assertEquals(0xffd83d, Game.pixel(5, 100));
		assertEquals(Game.colour(52), Game.pixel(5, 5));
		g.tap(Game.SELECT);
		assertEquals(11, g.mode());
		g.frames(151).frames(151);
		assertEquals(11, g.mode());
	}

	@Test
	void theHighScoreTableShowsTheTenScoresUntilAnyKey() throws Exception {
		// DOWN puts the cursor on 2, the same slot that opened 13 in the first test.
		Game g = Game.title().tap(Game.DOWN).tap(Game.SELECT);
		assertEquals(13, g.mode());
		assertEquals("戻る", Phone.softLabel(0));
		assertEquals(Game.colour(41), Game.pixel(5, 25));
		assertEquals(Game.colour(22), Game.pixel(145, 61), "the first score");
		// RIGHT moves nothing on this screen, yet it still leaves: any key closes the table.
		g.tap(Game.RIGHT);
		assertEquals(11, g.mode());
	}

	@Test
	void optionsSetTheVolumeAndAreSavedBySoft1ForTheNextStart() throws Exception {
		Game g = Game.title().tap(Game.SOFT1);
		assertEquals(14, g.mode());
		// RIGHT raises the volume step in record[1] to 4, and track 0's volume becomes 80 * 80 /
		// 100 = 64.
		g.tap(Game.RIGHT);
		assertEquals(4, g.main.gData.record[1]);
		assertEquals(80 * 80 / 100, AudioPresenter.getAudioPresenter(0).getAttribute(4));
		g.tap(Game.SOFT1);
		assertEquals(11, g.mode());
		assertEquals(4, g.saved()[1]);
		// With the live volume zeroed, a new Game built from the same scratchpad file can only get
		// 64 back by reading the saved step.
		AudioPresenter.getAudioPresenter(0).setAttribute(4, 0);
		new Game(Game.passed(g.scratchpad));
		assertEquals(80 * 80 / 100, AudioPresenter.getAudioPresenter(0).getAttribute(4));
	}

	@Test
	void leavingOptionsForTheTitleAsksDuringAGame() throws Exception {
		// Two SELECTs start a game, so the options screen is opened from play.
		Game g = Game.title().tap(Game.SELECT).tap(Game.SELECT).tap(Game.SOFT1);
		assertEquals(14, g.mode());
		g.tap(Game.UP).tap(Game.SELECT);
		assertEquals(1, g.work()[19], "yes/no asked");
		// The question starts on no, so SELECT keeps the options screen; later, LEFT moves to yes
		// before SELECT.
		g.tap(Game.SELECT);
		assertEquals(14, g.mode(), "no stays");
		g.tap(Game.SELECT).tap(Game.LEFT).tap(Game.SELECT);
		assertEquals(11, g.mode());
	}

	@Test
	void helpShowsATopicsNineLinesAndPagesBetweenTopics() throws Exception {
		Game g = Game.title().tap(Game.SOFT1).tap(Game.DOWN).tap(Game.DOWN).tap(Game.SELECT);
		assertEquals(15, g.mode());
		// Three frames let the topic list draw before the snapshot is taken.
		g.frames(3);
		int[] list = screen();
		g.tap(Game.SELECT);
		int[] first = screen();
		assertFalse(Arrays.equals(list, first));
		g.tap(Game.RIGHT);
		assertEquals(1, g.work()[42]);
		assertFalse(Arrays.equals(first, screen()));
		// The second LEFT finds topic 0 already selected and changes nothing, so the screen
		// matches the first snapshot again.
		g.tap(Game.LEFT).tap(Game.LEFT);
		assertEquals(0, g.work()[42], "paging stops at the first topic");
		assertTrue(Arrays.equals(first, screen()));
		g.tap(Game.SOFT1).frames(3);
		assertTrue(Arrays.equals(list, screen()));
		g.tap(Game.SOFT1);
		assertEquals(14, g.mode());
	}

	@Test
	void theMenuShowsBuiltRecipesPartsAndScrollsFourRowsAtATime() throws Exception {
		Game g = Game.title();
		// Setting record[15] marks recipe 1 as built before the menu opens.
		g.main.gData.record[14 + 1] = 1;
		g.tap(Game.SOFT1).tap(Game.UP).tap(Game.UP).tap(Game.SELECT);
		assertEquals(16, g.mode());
		int parts = Game.colour(11);
		assertEquals(parts, Game.pixel(80, 56 + 47 - 4), "recipe 1 is built");
		assertEquals(0xffd83d, Game.pixel(80, 56 + 94 - 4), "recipe 2 is locked");
		// Four DOWN taps move the scroll value work[28] from 0 to 1, which lifts recipe 1 one
		// 47-pixel row, from y 99 to 52.
		for (int i = 0; i < 4; i++)		g.tap(Game.DOWN);
		assertEquals(1, g.work()[28]);
		assertEquals(parts, Game.pixel(80, 56 - 4), "recipe 1 scrolled to the top row");
		g.tap(Game.SOFT1);
		assertEquals(14, g.mode());
	}

	@Test
	void theGuidanceScreenGoesBackBySoft1AndLaunchesTheBrowserBySoft2() throws Exception {
		Game g = Game.title().tap(Game.SOFT2);
		assertEquals(19, g.mode());
		assertEquals("戻る", Phone.softLabel(0));
		assertEquals("接続", Phone.softLabel(1));
		assertEquals(0xff1493, Game.pixel(10, 120));
		g.tap(Game.SOFT1);
		assertEquals(11, g.mode());

		// Script loads this saved game to its title and taps key 22 twice. The stub's launch
		// prints the url and calls System.exit(0), so the child process must exit with 0.
		Child child = new Child("Script", Game.passed(g.scratchpad).getPath(), "22", "22");
		assertEquals(0, child.exit());
		assertTrue(child.output().contains("browser: http://localhost:8900/\n"), child.output());
	}
}
