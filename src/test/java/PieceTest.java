/*
 * Builds a small stage with floors of tile 4 on rows 2, 4 and 6 in columns 1 to 3, and a plate at
 * column 2, row 9. It then steps the enemies and the food pieces frame by frame without GameMain.
 * A piece resting on row y has getY 20 * y + 9, and on the plate it has 9 * 20 + 14 = 194. Score
 * and lives are statics, so each test resets them before its moves.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The stage objects on a stage of their own: pieces falling, landing, knocking and stacking; enemies hit
 * by pieces or riding them; scores and lives.
 */
class PieceTest {
	BurgerTimeFood[] food = new BurgerTimeFood[21];
	BurgerTimeEnemy[] enemy = new BurgerTimeEnemy[2];
	BurgerTimePlayer cook = new BurgerTimePlayer();

	/** Floors on rows 2, 4 and 6 of columns 1 to 3, a plate under column 2 on row 9. */
	@BeforeEach
	void stage() throws Exception {
		// The Game is created only for the state it leaves behind, and its reference is not kept.
		new Game();
		BurgerTimePlayer.stg.init();
		for (int y = 2; y <= 6; y += 2) {
			for (int x = 1; x <= 3; x++)		BurgerTimeStage.stage[y][x] = 4;
		}
		BurgerTimeStage.stage[9][2] = 12;
		for (int i = 0; i < 21; i++) {
			food[i] = new BurgerTimeFood();
			food[i].defaultInit();
		}
		for (int i = 0; i < 2; i++) {
			enemy[i] = new BurgerTimeEnemy();
			enemy[i].defaultInit();
		}
		cook.init(7, 0);
		BurgerTimePlayer.score = 0;
		BurgerTimePlayer.player = 5;
	}

	void frames(int n) {
		for (int f = 0; f < n; f++) {
			// Enemies are processed before food within a frame, so each piece sees the enemies'
			// positions from the same frame.
			for (BurgerTimeEnemy e : enemy)		e.proc(cook, food);
			for (BurgerTimeFood p : food)		p.proc(cook, food);
		}
	}

	/** The cook walks over the piece's five segments, left to right. */
	void walk(BurgerTimeFood p) {
		// The offsets x = -22, -13, -4, 5 and 14 are 9 apart, placing the cook at 16 + x, from -6
		// to 30, once over each of the five segments.
		for (int x = -22; x <= 22; x += 9) {
			cook.setPosition(p.getChipX(), p.getChipY(), 16 + x, 9);
			p.proc(cook, food);
		}
		// The cook is moved back to (7, 0) so it is not standing on the piece in later frames.
		cook.init(7, 0);
	}

	@Test
	void aFallingPieceRestsOnTheNextFloor() {
		food[0].init(2, 2, 4);
		walk(food[0]);
		frames(20);
		assertEquals(BurgerTimeFood.STATUS_NORMAL, food[0].status);
		// The piece falls from row 2 to the floor on row 4: 4 * 20 + 9 = 89.
		assertEquals(4 * 20 + 9, food[0].getY());
	}

	@Test
	void aFallingPieceKnocksThePieceBelowDownAndPiecesStackOnThePlate() {
		food[0].init(2, 4, 4);
		food[1].init(2, 6, 12);
		walk(food[0]);
		frames(40);
		// The falling piece takes row 6 (129), and the knocked piece lands on the plate at 194.
		assertEquals(BurgerTimeFood.STATUS_NORMAL, food[0].status, "took the knocked piece's place");
		assertEquals(6 * 20 + 9, food[0].getY());
		assertEquals(BurgerTimeFood.STATUS_MATCH, food[1].status);
		assertEquals(9 * 20 + 14, food[1].getY());
		walk(food[0]);
		frames(40);
		assertEquals(BurgerTimeFood.STATUS_MATCH, food[0].status);
		// 9 * 20 + 8 = 188 is six above the 194 of the piece already on the plate.
		assertEquals(9 * 20 + 8, food[0].getY(), "6 above the piece under it");
		// Three bounces of 50 each: food[0] landed twice and food[1] once.
		assertEquals(50 + 50 + 50, BurgerTimePlayer.score, "paid at the end of each bounce");
	}

	@Test
	void aPieceFallingOntoAnEnemyKillsItForItsPoints() {
		food[0].init(2, 4, 4);
		enemy[0].init(2, 5, 2, 0);
		enemy[0].status = BurgerTimeEnemy.STATUS_NORMAL;
		walk(food[0]);
		frames(3);
		assertEquals(BurgerTimeEnemy.STATUS_DEATH, enemy[0].status);
		assertEquals(300, BurgerTimePlayer.score, "a type 2 enemy");
	}

	@Test
	void enemiesOnAPieceThatStartsFallingRideItForADoublingBonusAndCarryItAFloorFurtherEach() {
		food[0].init(2, 2, 4);
		for (BurgerTimeEnemy e : enemy) {
			e.init(2, 2, 1, 0);
			e.status = BurgerTimeEnemy.STATUS_NORMAL;
		}
		walk(food[0]);
		// After one frame, the second rider is waiting on the piece, and the 500 bonus has been
		// doubled to 1000 by the second rider.
		frames(1);
		assertEquals(BurgerTimeEnemy.STATUS_WAIT, enemy[1].status);
		assertEquals(1000, BurgerTimePlayer.score, "500, doubled by the second rider");
		frames(80);
		assertEquals(BurgerTimeFood.STATUS_MATCH, food[0].status, "past the floors of rows 4 and 6");
		// Two riders carry the piece two floors further, past rows 4 and 6, onto the plate at 194.
		assertEquals(9 * 20 + 14, food[0].getY());
	}

	@Test
	void everyEightThousandPointsGiveALifeUpToNineAndTheScoreStopsAt999999() {
		// 7950 + 100 = 8050 crosses 8000, so lives go from 5 to 6.
		cook.addScore(7950);
		cook.addScore(100);
		assertEquals(6, BurgerTimePlayer.player);
		BurgerTimePlayer.player = 9;
		// At 9 lives, another 8000 adds no life.
		cook.addScore(8000);
		assertEquals(9, BurgerTimePlayer.player);
		// Adding 999999 to a score that is already above zero stops at 999999.
		cook.addScore(999999);
		assertEquals(999999, BurgerTimePlayer.score);
	}
}
