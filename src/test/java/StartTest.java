import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

import com.nttdocomo.ui.Phone;

/** Job 1: the phone starts the game; its frames run every 50 ms. */
class StartTest {
	@Test
	void theStartedGameRunsItsFramesIntoTheInstallAndToTheTitle() throws Exception {
		File sp = Game.passed(Game.newScratchpad());
		long t0 = System.currentTimeMillis();
		Phone.boot(Game.ADF, sp).start();
		while (Game.spByte(sp, 200) < 4)		Thread.sleep(5);
		while (!Phone.softLabel(1).equals("WEB"))	Thread.sleep(5);
		long took = System.currentTimeMillis() - t0;
		assertEquals(240, Phone.screen().getWidth());
		assertEquals(240, Phone.screen().getHeight());
		assertEquals("設定", Phone.softLabel(0));
		// 4 packs installed, 83 entries loaded and the title's labels shown two frames later: 90 frames.
		assertTrue(took >= 90 * 50, "took " + took + " ms");
	}
}
