/*
 * Builds a one-plate stage by hand and calls the dish's proc directly to see how it judges the
 * pieces stacked in column 2. The plate is tile 12 at row 9 and the food array holds 21 reset
 * pieces. data.list counts how often each recipe was built and is zeroed before every test, so its
 * sums start at 0.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** BurgerTimeDish: a plate whose pieces are all on it is matched against the recipes. */
class DishTest {
	GameData data;
	BurgerTimeFood[] food = new BurgerTimeFood[21];
	BurgerTimeDish dish = new BurgerTimeDish();
	BurgerTimePlayer cook = new BurgerTimePlayer();

	@BeforeEach
	void plate() throws Exception {
		data = new Game().main.gData;
		Arrays.fill(data.list, 0);
		BurgerTimePlayer.stg.init();
		BurgerTimeStage.stage[9][2] = 12;
		for (int i = 0; i < 21; i++) {
			food[i] = new BurgerTimeFood();
			food[i].defaultInit();
		}
		cook.init(7, 0);
		dish.init(2, 9);
	}

	/** Pieces of these parts, top to bottom, above the plate and on it. */
	void pieces(int... parts) {
		for (int i = 0; i < parts.length; i++) {
			// The food value is the part number times 4, so parts 1, 4 and 3 become 4, 16 and 12.
			// Piece i sits on row i, so the first part is the top one.
			food[i].init(2, i, parts[i] * 4);
			food[i].status = BurgerTimeFood.STATUS_MATCH;
		}
	}

	@Test
	void aRecipeInItsOrderIsCountedAndNewOnlyTheFirstTime() {
		pieces(1, 4, 3);
		dish.proc(cook, food);
		assertEquals(BurgerTimeDish.STATUS_NEW_COMP, dish.status);
		assertEquals(1, data.list[0]);
		// Judging the same stack again after init counts recipe 0 a second time (list[0] becomes
		// 2) but no longer reports it as new.
		dish.init(2, 9);
		dish.proc(cook, food);
		assertEquals(BurgerTimeDish.STATUS_COMPLETION, dish.status);
		assertEquals(2, data.list[0]);
	}

	@Test
	void partsOutOfOrderCompleteThePlateButNoRecipe() {
		pieces(1, 3, 4);
		dish.proc(cook, food);
		assertEquals(BurgerTimeDish.STATUS_COMPLETION, dish.status);
		// A plate that is complete but spells no recipe in its order leaves every recipe count at
		// 0.
		assertEquals(0, Arrays.stream(data.list).sum());
	}

	@Test
	void aPlateWithAPieceNotOnItIsNotComplete() {
		pieces(1, 4, 3);
		// A single piece that is not on the plate keeps the whole plate in its normal status.
		food[0].status = BurgerTimeFood.STATUS_NORMAL;
		dish.proc(cook, food);
		assertEquals(BurgerTimeDish.STATUS_NORMAL, dish.status);
	}
}
