/*
 * Feeds sound requests straight to zLibrary and checks which sound object each AudioPresenter
 * holds after callSound, taking presenter 0 as music and 1 as effects. Pending requests persist
 * between callSound calls, so the tests show what a single call starts.
 */
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.time.Duration;

import org.junit.jupiter.api.Test;

import com.nttdocomo.ui.AudioPresenter;

/** zLibrary and GmodeSoundPlayer: requests by priority, one track started a call, loops not restarted. */
class SoundTest {
	static final int SE_CURSOR = 0x1009, SE_PEPPERHIT = 0x130f, BGM_MAIN = 0x2900, BGM_SUB = 0x2901;
	static final AudioPresenter MUSIC = AudioPresenter.getAudioPresenter(0);
	static final AudioPresenter EFFECTS = AudioPresenter.getAudioPresenter(1);

	@Test
	void aLowerPriorityRequestDoesNotReplaceThePendingOne() throws Exception {
		Game g = Game.title();
		zLibrary z = g.main.zLib;
		// The cursor request comes after the pepper hit, but it does not displace it, so
		// resSound[15] is what gets started.
		z.reqSound(SE_PEPPERHIT);
		z.reqSound(SE_CURSOR);
		z.callSound(g.main.gData.resSound);
		assertSame(g.main.gData.resSound[15].data, EFFECTS.getMediaResource());
	}

	@Test
	void effectAndMusicRequestedTogetherStartOneACallEffectFirst() throws Exception {
		Game g = Game.title();
		zLibrary z = g.main.zLib;
		GmodeSoundData[] s = g.main.gData.resSound;
		z.reqSound(BGM_MAIN);
		z.reqSound(SE_CURSOR);
		// One call starts only the effect (s[9]), leaving the title's music s[1] on track 0; the
		// next call starts the requested music s[0].
		z.callSound(s);
		assertSame(s[9].data, EFFECTS.getMediaResource());
		assertSame(s[1].data, MUSIC.getMediaResource(), "the title's music still");
		z.callSound(s);
		assertSame(s[0].data, MUSIC.getMediaResource());
	}

	@Test
	void theLoopingMusicRequestedAgainIsNotRestarted() throws Exception {
		Game g = Game.title();
		zLibrary z = g.main.zLib;
		// Clearing track 0 shows whether the already-looping BGM_SUB is set again: it stays null,
		// whereas a different music (BGM_MAIN) is set.
		MUSIC.setSound(null);
		z.reqSound(BGM_SUB);
		z.callSound(g.main.gData.resSound);
		assertNull(MUSIC.getMediaResource(), "not set again");
		z.reqSound(BGM_MAIN);
		z.callSound(g.main.gData.resSound);
		assertSame(g.main.gData.resSound[0].data, MUSIC.getMediaResource());
	}

	@Test
	void aTrackWithNoSoundStagedIsLeftSilentNotRetriedForever() throws Exception {
		new Game();
		EFFECTS.setSound(null);
		// The preemptive timeout ends the test if playTrackSound keeps retrying a track that holds
		// no sound.
		assertTimeoutPreemptively(Duration.ofSeconds(5), () -> GmodeSoundPlayer.playTrackSound(1, 0));
		assertNull(EFFECTS.getMediaResource());
	}
}
