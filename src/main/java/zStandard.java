/*
 * Abstract base holding shared per-frame helpers: a fixed-seed random source, soft key labels that
 * change after a short delay, key polling that maps keypad digits to direction and select codes, a
 * vibration countdown, and anchor offset math for drawing. Most state is static, so every subclass
 * instance shares it. init must run before the soft key and key methods, because they call through
 * gs. cntSoftKey and cntVibration count down one step per call, so they are meant to be called
 * once per frame.
 */
import com.nttdocomo.ui.Graphics;

import java.util.Random;

public abstract class zStandard implements
		constfileSystem, constfileLibrary, constfileApp {

	static GmodeSystem gs;
	static Random random;
	// ソフトキー
	static Command cmdLNull, cmdRNull;
	private static Command cmdLStack, cmdRStack, cmdLNow, cmdRNow;
	private static int cmdWait;
	// キー
	static int keyStat;
	private static int prevKeyStat = 0;
	private int keyWait = 0;
	static int keyTrig;
	// バイブレーション
	public static int vib_frame;

	public static int offsetW;

	public static int offsetH;

	public zStandard() {
		// The fixed seed makes the sequence repeat on every run, and each new instance resets the
		// shared generator.
		random = new Random(20050216);
	}

	public final void init(GmodeSystem g) {
		gs = g;
		offsetW = GmodeSystem.offsetWidth;
		offsetH = GmodeSystem.offsetHeight;
	}

	// 乱数系
	public static final int randInt() {
		return random.nextInt();
	}

	public static final int randInt(int lim) {
		// nextInt may be negative, so the result lies between -(lim-1) and lim-1, and a lim of
		// zero throws ArithmeticException.
		return random.nextInt() % lim;
	}

	public static final int randInt_ABS() {
		// The unsigned shift clears the sign bit, giving 0 to 2^31-1.
		return random.nextInt() >>> 1; // 正の乱数
	}

	public static final int randInt_ABS(int lim) {
		return (random.nextInt() >>> 1) % lim; // 正の乱数
	}

	// ソフトキー
	public void initSoftKey() {
		cmdLNull = new Command("    ", 0, 1);
		cmdRNull = new Command("    ", 0, 2);
		cmdLNow = null;
		cmdRNow = null;
		cmdLStack = null;
		cmdRStack = null;
		cmdWait = 0;
	}

	public final void entSoftKey(Command cl, Command cr) {
		if (cmdLStack != cl) {
			// The first cntSoftKey call drops this to 1 and applies both labels; the next drops it
			// to 0, so getKey ignores soft key presses for that extra frame.
			cmdWait = 2; // 待ちフレームを２とする
			cmdLStack = cl;
		}
		if (cmdRStack != cr) {
			cmdWait = 2; // 待ちフレームを２とする
			cmdRStack = cr;
		}
	}

	public final void cntSoftKey() {
		if (cmdWait > 0) {
			cmdWait--;
			if (cmdWait == 1) {
				cmdLNow = cmdLStack;
				cmdRNow = cmdRStack;
				gs.setSoftkey(cmdLNow, cmdRNow);
			}
		}
	}
	
	// キー
	public final void initKey() {
		keyTrig = 0;
		keyStat = 0;
		gs.clearKey();
	}

	public final void setKeyWait(int keyframe) {
		keyWait = keyframe;
		return;
	}

	public final void getKey() {
		int keyCode = gs.getKey();
		keyStat = gs.getKeyState();
		// -1 means no new press this frame.
		keyTrig = -1;
		if (keyCode != -1) {
			keyTrig = keyCode;
			// テンキーの2/4/5/6/8を方向キー・決定キーに割り当てる
			switch (keyTrig) {
			case 2:
				keyTrig = 17; // 上
				break;
			case 4:
				keyTrig = 16; // 左
				break;
			case 5:
				keyTrig = 20; // 決定
				break;
			case 6:
				keyTrig = 18; // 右
				break;
			case 8:
				keyTrig = 19; // 下
				break;
			case 21:
			case 22:
				// ソフトキー切り替え中は入力を無視する
				if (cmdWait != 0) {
					keyTrig = -1;
				}
				break;
			}
		}
		prevKeyStat = keyStat;
		// ウェイトキーをセットしている場合カウントダウン
		if (keyWait > 0) {
			keyWait--;
			// While keyWait is positive, input is cleared after each read, so presses are dropped
			// for that many calls.
			initKey();
		}
	}

	// 振動系をここに集約
	public final void setVibration(int frame) {
		if (frame == 0) {
			GmodeDevice.setVibration(false);
			vib_frame = 0;
			return;
		}
		// A vibration already running is neither restarted nor extended; only a frame of 0 stops
		// it early.
		if (vib_frame == 0) {
			vib_frame = frame;
			GmodeDevice.setVibration(true);
		}
	}

	public final void cntVibration() {
		if (vib_frame > 0) {
			vib_frame--;
			if (vib_frame == 0) {
				GmodeDevice.setVibration(false);
			}
		}
	}

	// フォント系
	public abstract void initFont(int Entry, int Exit);

	public abstract void setFont(Graphics g);

	public static final int getAnchorX(int anchor, int width, int pos) {
		// Bit 32 treats anchor as the right edge and bit 64 as the centre, e.g. anchor 100, width
		// 40, bit 64 gives 80.
		if ((pos & 32) != 0)
			anchor -= width;
		if ((pos & 64) != 0)
			anchor -= width / 2;
		return anchor;
	}

	public static final int getAnchorY(int anchor, int height, int pos) {
		// Bit 2 treats anchor as the bottom edge and bit 4 as the middle.
		if ((pos & 2) != 0)
			anchor -= height;
		if ((pos & 4) != 0)
			anchor -= height / 2;
		return anchor;
	}

	// ガーベッジコレクション
	public final void gc() {
		System.gc();
	}

	// ソフトキー
	public final Command getSoftKeyStackL() {
		return cmdLStack;
	}

	public final Command getSoftKeyStackR() {
		return cmdRStack;
	}

	public final Command getSoftKeyL() {
		return cmdLNow;
	}

	public final Command getSoftKeyR() {
		return cmdRNow;
	}

}
