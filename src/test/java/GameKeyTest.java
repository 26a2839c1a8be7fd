/*
 * Feeds phone key events into GameKey by calling getKey once per simulated frame, then reads its
 * trigger, held and repeat checks. Keys are pressed with the phone key codes from Game, while the
 * checks take GameKey's own bit masks. The tests show the one-frame trigger lockout, the repeat
 * timing, and the digit keys 2, 5 and 8 acting as cursor keys.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.nttdocomo.ui.Phone;

/** GameKey: triggers, their one-frame lock and the repeat, from the phone's key events. */
class GameKeyTest {
	/**
	 * These are GameKey's bit masks and are distinct from Game.UP and the others, which are key
	 * codes for Phone.key.
	 */
	static final int SELECT = 0x100000, UP = 0x20000, DOWN = 0x80000, RIGHT = 0x40000;

	@Test
	void aTriggerFiresOnceAndLocksOutAPressInTheNextFrame() throws Exception {
		Game g = new Game();
		GameKey k = g.main.gKey;
		Phone.key(true, Game.SELECT);
		k.getKey(g.main.zLib);
		assertTrue(k.chkKeyTrg(SELECT));
		Phone.key(false, Game.SELECT);
		// UP is pressed in the frame right after SELECT's trigger, so the lockout hides UP's
		// trigger even though the key is new.
		Phone.key(true, Game.UP);
		k.getKey(g.main.zLib);
		assertFalse(k.chkKeyTrg(UP), "locked out");
		k.getKey(g.main.zLib);
		assertFalse(k.chkKeyTrg(UP), "still held, so no trigger");
		assertTrue(k.chkKeyCnt(UP));
		Phone.key(false, Game.UP);
		k.getKey(g.main.zLib);
		// A release frame followed by a new press gives a fresh trigger once the lockout is over.
		Phone.key(true, Game.UP);
		k.getKey(g.main.zLib);
		assertTrue(k.chkKeyTrg(UP));
	}

	@Test
	void aHeldKeyRepeatsAfterTwoFramesThenEveryFrame() throws Exception {
		Game g = new Game();
		GameKey k = g.main.gKey;
		Phone.key(true, Game.RIGHT);
		StringBuilder fired = new StringBuilder();
		for (int i = 0; i < 6; i++) {
			k.getKey(g.main.zLib);
			fired.append(k.chkKeyRpt(RIGHT) ? 'x' : '.');
		}
		Phone.key(false, Game.RIGHT);
		// The key fires in its press frame, stays quiet for two frames, then fires in every frame:
		// x..xxx.
		assertEquals("x..xxx", fired.toString());
	}

	@Test
	void theDigitKeysTwoFiveAndEightAreUpSelectAndDown() throws Exception {
		Game g = new Game();
		GameKey k = g.main.gKey;
		int[][] keys = {{2, UP}, {5, SELECT}, {8, DOWN}};
		for (int[] key : keys) {
			Phone.key(true, key[0]);
			k.getKey(g.main.zLib);
			// keyCnt must equal the one mapped bit, so each digit sets the same mask as its cursor
			// key and nothing else.
			assertEquals(key[1], k.keyCnt, "key " + key[0]);
			Phone.key(false, key[0]);
		}
	}
}
