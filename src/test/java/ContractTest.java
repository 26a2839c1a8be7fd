/*
 * Runs the game and the licence server as separate JVMs through Child and checks the monthly
 * contract check from the outside. Each test uses either an empty scratchpad or one written by
 * Game.check with a chosen month and time, plus an ADF whose base URL names a port from
 * Child.freePort. When a server is used, it is started first and awaited until it prints
 * "refuses", so the game never connects before it listens. Every assertion reads the collected
 * output of one of the processes or the scratchpad file afterwards.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Calendar;

import org.junit.jupiter.api.Test;

/** Job 2: the monthly contract check, the game and the licence server each started as a user starts them. */
class ContractTest {
	static final String PHONE = "com.nttdocomo.ui.Phone";

	@Test
	void theRefusalIsShownThenTheContractPageOpensAndTheGameEnds() throws Exception {
		int port = Child.freePort();
		File adf = Child.adf(port);
		// Child.await stops after 20 s without failing, so a server that never starts shows up
		// only in the later assertions.
		Child server = new Child("licence.LicenceServer", adf.getPath()).await("refuses");
		try {
			// An empty scratchpad holds no passed check, so the game must ask the server, be
			// refused, show the notice, open the contract page and still exit with code 0.
			Child game = new Child(PHONE, adf.getPath(), Game.newScratchpad().getPath());
			assertEquals(0, game.exit());
			assertTrue(game.output().contains("[おしらせ] ご契約を確認できませんでした。契約ページへ移動します。"), game.output());
			assertTrue(game.output().contains("browser: http://localhost:" + port + "/download?cid=1234"), game.output());
			assertTrue(server.output().contains("licence: contract 1234 refused (/check)"), server.output());
		} finally {
			// Destroying the server in finally keeps a failed assertion from leaving its process
			// running on the port.
			server.process.destroy();
		}
	}

	@Test
	void withTheServerDownSixTriesAreMadeThenCommunicationErrorEnds() throws Exception {
		long t0 = System.currentTimeMillis();
		// freePort closes its socket before returning, so nothing listens on this port and every
		// try of the game fails to connect.
		Child game = new Child(PHONE, Child.adf(Child.freePort()).getPath(), Game.newScratchpad().getPath());
		assertEquals(0, game.exit());
		assertTrue(game.output().contains("[おしらせ] 通信エラー"), game.output());
		// Six tries with a 1024 ms wait between each pair make 5 × 1024 = 5120 ms the least time
		// the run can take.
		assertTrue(System.currentTimeMillis() - t0 >= 5 * 1024, "five waits of 1024 ms between six tries");
	}

	@Test
	void aStoredTimeAheadOfTheClockEndsTheGame() throws Exception {
		int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
		// This is the current month, but the stored time lies 600000 ms, that is ten minutes,
		// after now.
		File sp = Game.check(Game.newScratchpad(), month, System.currentTimeMillis() + 600000);
		Child game = new Child(PHONE, Child.adf(Child.freePort()).getPath(), sp.getPath());
		assertEquals(0, game.exit());
		assertTrue(game.output().contains("[おしらせ] 携帯電話の時計が合ってないようです"), game.output());
	}

	@Test
	void behindAPassedCheckNoRequestIsMadeAndTheGameGoesOn() throws Exception {
		int port = Child.freePort();
		File adf = Child.adf(port);
		long before = System.currentTimeMillis();
		int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
		// The stored time is 60000 ms before now in this month, so the check counts as passed and
		// needs no request.
		File sp = Game.check(Game.newScratchpad(), month, before - 60000);
		Child server = new Child("licence.LicenceServer", adf.getPath()).await("refuses");
		// "flen=" in the output marks the game as past the check, and both processes are destroyed
		// right after it.
		Child game = new Child(PHONE, adf.getPath(), sp.getPath()).await("flen=");
		game.process.destroy();
		server.process.destroy();
		assertTrue(game.output().contains("flen="), game.output());
		assertFalse(server.output().contains("licence: contract"), server.output());
		// This follows the layout Game.check writes: the year in byte 0, the month in byte 1, then
		// the 8-byte time, so seek(1) reads the month and then the time.
		try (RandomAccessFile f = new RandomAccessFile(sp, "r")) {
			f.seek(1);
			assertEquals(month, f.readByte());
			assertTrue(f.readLong() >= before, "the time is rewritten");
		}
	}
}
