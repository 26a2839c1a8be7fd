/*
 * Drives an in-process game from its title through the phone's suspend and resume, the two sound
 * tracks, the vibrator and the backlight. The last test instead runs the Script program in its own
 * JVM to see the error dialog. In these tests AudioPresenter 0 carries the music and 1 the
 * effects. PhoneSystem attribute 0 is read as the backlight and 1 as the vibrator, and attribute 4
 * of a presenter as its volume.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.nttdocomo.ui.AudioPresenter;
import com.nttdocomo.ui.Phone;
import com.nttdocomo.ui.PhoneSystem;

/** Jobs 17 to 20: suspend and resume, sound, vibration and backlight, an error inside a frame. */
class DeviceTest {
	static final AudioPresenter MUSIC = AudioPresenter.getAudioPresenter(0);
	static final AudioPresenter EFFECTS = AudioPresenter.getAudioPresenter(1);

	@Test
	void resumingSetsBacklightAndVolumeAgainAndRequestsTheLoopingMusicAgain() throws Exception {
		Game g = Game.title();
		assertTrue(GmodeSoundPlayer.isPlayingSound(0));
		Phone.suspend();
		// The backlight and the music volume are zeroed while suspended, so the checks after
		// resume prove both were set again.
		PhoneSystem.setAttribute(0, 0);
		MUSIC.setAttribute(4, 0);
		assertFalse(GmodeSoundPlayer.isPlayingSound(0));
		Phone.resume();
		g.frames(1);
		assertTrue(GmodeSoundPlayer.isPlayingSound(0));
		assertSame(g.main.gData.resSound[1].data, MUSIC.getMediaResource());
		assertEquals(1, PhoneSystem.getAttribute(0));
		// 80 * 60 / 100 = 48 is the track volume scaled by the master volume as a percentage.
		assertEquals(80 * 60 / 100, MUSIC.getAttribute(4));
	}

	@Test
	void musicAndEffectsPlayOnTheirTracksAndOnlyTheMusicLoops() throws Exception {
		Game g = Game.title();
		GameData d = g.main.gData;
		assertSame(d.resSound[1].data, MUSIC.getMediaResource(), "the title's music");
		g.tap(Game.DOWN);
		// DOWN on the title moves the cursor, which must play sound 9 on the effects track, not on
		// the music track.
		assertSame(d.resSound[9].data, EFFECTS.getMediaResource(), "the cursor's effect");
		assertEquals(80 * 60 / 100, EFFECTS.getAttribute(4), "track volume times master volume");
		// After both presenters end, only the music track still reports playing, because it loops.
		EFFECTS.end();
		MUSIC.end();
		assertFalse(GmodeSoundPlayer.isPlayingSound(1));
		assertTrue(GmodeSoundPlayer.isPlayingSound(0));
	}

	@Test
	void theVibratorBuzzesOnlyWhileVibrationIsOnAndTheBacklightStaysOn() throws Exception {
		// SOFT1 then DOWN from the title reaches the vibration line of the options, where
		// record[2] is 1 while vibration is on.
		Game g = Game.title().tap(Game.SOFT1).tap(Game.DOWN);
		assertEquals(1, g.main.gData.record[2]);
		g.tap(Game.LEFT);
		assertEquals(0, PhoneSystem.getAttribute(1), "switched off: no buzz");
		// Pressing RIGHT switches vibration on, and the first frame gives a test buzz. Twelve
		// frames after release it has stopped, while the backlight stays at 1.
		Phone.key(true, Game.RIGHT);
		g.frames(1);
		assertEquals(1, PhoneSystem.getAttribute(1), "switched on: a test buzz");
		Phone.key(false, Game.RIGHT);
		g.frames(12);
		assertEquals(0, PhoneSystem.getAttribute(1));
		assertEquals(1, PhoneSystem.getAttribute(0));
	}

	@Test
	void anExceptionInsideAFrameShowsTheErrorDialogAndEndsTheGame() throws Exception {
		// The "error" argument makes a frame throw; the dialog text must reach the output and the
		// exit code must still be 0.
		Child child = new Child("Script", Game.passed(Game.newScratchpad()).getPath(), "error");
		assertEquals(0, child.exit());
		assertTrue(child.output().contains("[エラー発生] エラーが発生しました「iアプリ」を終了してください"), child.output());
	}
}
