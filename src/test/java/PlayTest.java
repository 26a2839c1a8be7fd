/*
 * Plays the real game in-process from its title screen, with Game's key taps and frame steps, and
 * reads GameMain's private state through Game.field and Game.work. The mode numbers and work slots
 * compared are the values GameMain's code sets. play starts a stage from its START screen. clear
 * forces every live piece to STATUS_MATCH instead of walking over it, then confirms the clear and
 * taps through each mode 17 screen once work[62] reaches 2. gameOver sets lives to 0 and puts an
 * enemy on the cook's chip.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.nttdocomo.ui.Phone;

/** Jobs 7 to 10 and 12: playing stages, recipes, the all clear, game over and round select. */
class PlayTest {
	static BurgerTimeFood[] food(Game g) {
		return (BurgerTimeFood[]) g.field("food");
	}

	static BurgerTimeFood at(Game g, int x, int y) {
		for (BurgerTimeFood f : food(g)) {
			// Status 0 marks an unused slot, so the first live piece at those chip coordinates is
			// returned.
			if (f.status != 0 && f.getChipX() == x && f.getChipY() == y)	return f;
		}
		throw new AssertionError("no piece at " + x + "," + y);
	}

	/** A stage started from its START screen. */
	static Game play(Game g) {
		// work[1] is 0 at the START screen, 1 while playing and 2 at the stage clear, as the
		// assertions in this class read it.
		assertEquals(0, g.work()[1]);
		return g.tap(Game.SELECT);
	}

	/** All pieces put on their plates; the stage clear is confirmed and any new menus shown. */
	static Game clear(Game g) {
		for (BurgerTimeFood f : food(g)) {
			// Unused slots are skipped, so only real pieces are put on plates.
			if (f.status != 0)		f.status = BurgerTimeFood.STATUS_MATCH;
		}
		g.frames(2);
		assertEquals(2, g.work()[1], "stage clear");
		g.tap(Game.SELECT);
		// Mode 17 can follow more than once after a clear, and each one gets SELECT only after its
		// work[62] reaches 2.
		while (g.mode() == 17) {
			while (g.work()[62] != 2)	g.frames(1);
			g.tap(Game.SELECT);
		}
		return g;
	}

	@Test
	void walkingOverAllFiveSegmentsDropsThePieceOntoItsPlateForFiftyPoints() throws Exception {
		Game g = play(Game.title().tap(Game.SELECT));
		assertEquals("設定", Phone.softLabel(0));
		BurgerTimeFood piece = at(g, 4, 6);
		BurgerTimePlayer cook = (BurgerTimePlayer) g.field("player");
		int x = cook.getScreenX();
		// Twelve frames of LEFT move the cook more than 30 px but leave some segments untrodden;
		// the 22 frames of RIGHT then cross all five.
		g.hold(Game.LEFT, 12);
		assertTrue(cook.getScreenX() < x - 30);
		assertEquals(BurgerTimeFood.STATUS_NORMAL, piece.status, "not all segments trodden yet");
		g.hold(Game.RIGHT, 22);
		assertNotEquals(BurgerTimeFood.STATUS_NORMAL, piece.status);
		g.frames(30);
		assertEquals(BurgerTimeFood.STATUS_MATCH, piece.status);
		// The piece lands on row 9, and its one landing pays 50.
		assertEquals(9, piece.getChipY());
		assertEquals(50, BurgerTimePlayer.score);
	}

	@Test
	void aRecipeBuiltForTheFirstTimeIsShownAfterTheClearAndSaved() throws Exception {
		Game g = play(Game.title().tap(Game.SELECT));
		clear(g);
		assertEquals(5, g.mode());
		assertEquals(1, g.work()[3], "the next stage");
		int[] saved = g.saved();
		assertEquals(1, saved[3], "one stage cleared");
		// The saved records hold the number of cleared stages in slot 3 and one slot per recipe
		// from 14 on. The first stage builds recipes 0, 1 and 6 but not 2.
		for (int k : new int[] {0, 1, 6})		assertEquals(1, saved[14 + k], "recipe " + k);
		assertEquals(0, saved[14 + 2]);
	}

	@Test
	void clearingStageTenAddsTenThousandALifeAndEntersTheHighScores() throws Exception {
		Game g = Game.title().tap(Game.SELECT);
		for (int n = 0; n < 9; n++)		clear(play(g));
		// The expected score is the one before stage ten plus 5 × 10000 = 50000. It is checked in
		// mode 18 once work[76] reaches 2.
		int score = BurgerTimePlayer.score + 5 * 10000;
		clear(play(g));
		assertEquals(18, g.mode());
		while (g.work()[76] != 2)	g.frames(1);
		assertEquals(score, BurgerTimePlayer.score);
		g.tap(Game.SELECT);
		assertEquals(13, g.mode());
		g.tap(Game.SELECT);
		assertEquals(11, g.mode());
		// work[26] is the rank the score took, and the table of scores starts at saved[4].
		assertEquals(score, g.saved()[4 + g.work()[26]]);
	}

	/** The last life lost with this score, up to the game over screen's any key. */
	static Game gameOver(int score) throws Exception {
		Game g = play(Game.title().tap(Game.SELECT));
		BurgerTimePlayer.player = 0;
		BurgerTimePlayer.score = score;
		BurgerTimeEnemy enemy = ((BurgerTimeEnemy[]) g.field("enemy"))[0];
		// (4, 6) is the chip the cook stands on at the start of the stage, as the miss test below
		// also finds.
		enemy.setPosition(4, 6, 16, 9);
		enemy.status = BurgerTimeEnemy.STATUS_NORMAL;
		g.frames(70);
		assertEquals(6, g.mode());
		while (g.work()[8] != 2)		g.frames(1);
		// LEFT serves as the any key that leaves the game over screen.
		return g.tap(Game.LEFT);
	}

	@Test
	void losingTheLastLifeEndsTheGameAndAQualifyingScoreIsInsertedAndSaved() throws Exception {
		Game g = gameOver(15000);
		assertEquals(13, g.mode());
		// 15000 lies between 16000 and 14000 in the table, so it takes rank 3. 2000 then drops off
		// the end, and 4000 becomes the tenth entry.
		assertEquals(3, g.work()[26], "below 16000, above 14000");
		g.tap(Game.LEFT);
		assertEquals(11, g.mode());
		int[] saved = g.saved();
		assertEquals(16000, saved[6]);
		assertEquals(15000, saved[7]);
		assertEquals(14000, saved[8]);
		assertEquals(4000, saved[13], "2000 dropped out");
	}

	@Test
	void aScoreEqualToTheTenthEntryEntersTheTableAndOneBelowItGoesToTheTitle() throws Exception {
		Game g = gameOver(2000);
		assertEquals(13, g.mode());
		// A tie with the tenth entry gets rank 9, the last slot, while 1999 goes straight to the
		// title and leaves 2000 in saved[13].
		assertEquals(9, g.work()[26]);
		g = gameOver(1999);
		assertEquals(11, g.mode());
		assertEquals(2000, g.saved()[13]);
	}

	@Test
	void optionsOpenedDuringPlayReturnToTheRunningStageWithItsSoftKeys() throws Exception {
		Game g = play(Game.title().tap(Game.SELECT)).hold(Game.LEFT, 5);
		BurgerTimePlayer cook = (BurgerTimePlayer) g.field("player");
		int x = cook.getScreenX();
		g.tap(Game.SOFT1);
		assertEquals(14, g.mode());
		assertEquals("戻る", Phone.softLabel(0));
		// A second SOFT1 closes the options, and two more frames return to mode 5 with the cook
		// where it was and work[1] still 1.
		g.tap(Game.SOFT1).frames(2);
		assertEquals(5, g.mode());
		assertEquals("設定", Phone.softLabel(0));
		assertEquals(1, g.work()[1], "still playing, not restarted");
		assertEquals(x, cook.getScreenX());
	}

	@Test
	void aMissWithLivesLeftCostsALifeAddsPepperAndRestartsWithTheFoodWhereItWas() throws Exception {
		Game g = play(Game.title().tap(Game.SELECT));
		BurgerTimeFood piece = at(g, 4, 6);
		// This repeats the walk of the first test, so the piece at (4, 6) is already on its plate
		// before the miss.
		g.hold(Game.LEFT, 12).hold(Game.RIGHT, 22).frames(30);
		BurgerTimeEnemy enemy = ((BurgerTimeEnemy[]) g.field("enemy"))[0];
		BurgerTimePlayer cook = (BurgerTimePlayer) g.field("player");
		enemy.setPosition(cook.getChipX(), cook.getChipY(), 16, 9);
		enemy.status = BurgerTimeEnemy.STATUS_NORMAL;
		// Two frames let the enemy on the cook's chip cause the miss, and SELECT continues with
		// lives down from 5 to 4.
		g.frames(2).tap(Game.SELECT);
		assertEquals(4, BurgerTimePlayer.player);
		assertEquals(4, BurgerTimePlayer.pepper);
		assertEquals(0, g.work()[1], "the stage starts again");
		// The piece stays matched and the cook is back at (4, 6), so the restart keeps the food
		// where it was.
		assertEquals(BurgerTimeFood.STATUS_MATCH, piece.status);
		assertEquals(4, cook.getChipX());
		assertEquals(6, cook.getChipY());
	}

	@Test
	void roundSelectOffersTheClearedRoundsAndOneMoreAndItsClearReturnsThere() throws Exception {
		Game g = Game.title();
		// With 2 rounds cleared, the round select offers 3 rounds.
		g.main.gData.record[3] = 2;
		g.tap(Game.DOWN);
		assertEquals(1, g.work()[11]);
		g.tap(Game.SELECT);
		assertEquals(12, g.mode());
		assertEquals(3, g.work()[24], "rounds 1 to 3");
		assertEquals(2, g.work()[23]);
		// The cursor starts on the third round (2), and UP moves it to 1. The stage index is
		// zero-based, so work[3] becomes 1.
		g.tap(Game.UP).tap(Game.SELECT);
		assertEquals(1, g.work()[3]);
		clear(play(g));
		assertEquals(12, g.mode());
		// Replaying a round already cleared leaves record[3] at 2, and the clear returns to the
		// round select.
		assertEquals(2, g.main.gData.record[3], "a replayed round adds no clear");
		g.tap(Game.SOFT1);
		assertEquals(11, g.mode());
	}
}
