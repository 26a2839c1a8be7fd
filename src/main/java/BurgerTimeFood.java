/*
 * Runs one burger ingredient that the player flattens segment by segment, then drops until it
 * comes to rest on a dish. proc runs once per frame as a status machine: NORMAL to DROP, then
 * BOUND, and from BOUND on to MATCH, NORMAL or DROP again. A falling ingredient that lands on an
 * idle one in the same column knocks that one into DROP through the shared food array. pattern is
 * both a mask of stepped segments and the drewPattern row that draw uses to lower each 9-pixel
 * slice.
 */
import com.nttdocomo.ui.Graphics;

/**
 * 料理
 */
public class BurgerTimeFood extends BurgerTimeObject {

	/** 種類 */
	static final int TYPE_UNKNOWN = 0;

	/** 動作状態 */
	static final int STATUS_NORMAL = 1;
	/**
	 * STATUS_UNKNOWN from the base class marks an unused slot, which proc, draw, drawEx, backup
	 * and retryReset all skip.
	 */
	static final int STATUS_DROP = 2;
	static final int STATUS_BOUND = 3;
	static final int STATUS_MATCH = 4;

	/** 表示パターン */
	static final int PATTERN_INIT = 0x00;
	/**
	 * Each segment has one bit, from left to right, and the five bits together give 31
	 * (PATTERN_FULL). The mask is also a row of drewPattern: only LEFT stepped gives row 16, {2,
	 * 1, 0, 0, 0}, which sinks the left edge 2 pixels.
	 */
	static final int PATTERN_LEFT = 0x10;
	static final int PATTERN_CLEFT = 0x08;
	static final int PATTERN_CENTER = 0x04;
	static final int PATTERN_CRIGHT = 0x02;
	static final int PATTERN_RIGHT = 0x01;
	static final int PATTERN_MAX = 5;
	static final int PATTERN_FULL = PATTERN_LEFT | PATTERN_CLEFT | PATTERN_CENTER | PATTERN_CRIGHT | PATTERN_RIGHT;
	/**
	 * Row 32 (PATTERN_FULL + 1) is the flat falling look, and rows 33 to 36 are the bounce frames,
	 * chosen as PATTERN_FULL + count + 1.
	 */
	static final int PATTERN_WIDTH = 9;
	static final int DROP_MOVE = 7;

	/** 料理フレーム描画Y */
	static final int[][] drewPattern = {
		new int[PATTERN_MAX],
		new int[]{0, 0, 0, 1, 2},
		new int[]{0, 0, 1, 2, 1},
		new int[]{0, 0, 1, 2, 3},
		new int[]{0, 1, 2, 1, 0},
		new int[]{0, 1, 2, 1, 2},
		new int[]{0, 1, 2, 2, 1},
		new int[]{0, 1, 2, 3, 3},
		new int[]{1, 2, 1, 0, 0},
		new int[]{1, 2, 1, 1, 2},
		new int[]{1, 2, 1, 2, 1},
		new int[]{1, 2, 1, 2, 3},
		new int[]{1, 2, 2, 1, 0},
		new int[]{1, 2, 2, 1, 2},
		new int[]{1, 2, 3, 2, 1},
		new int[]{1, 2, 3, 3, 3},
		new int[]{2, 1, 0, 0, 0},
		new int[]{2, 1, 0, 1, 2},
		new int[]{2, 1, 1, 2, 1},
		new int[]{2, 1, 1, 2, 3},
		new int[]{2, 1, 2, 1, 0},
		new int[]{2, 1, 2, 1, 2},
		new int[]{2, 1, 2, 2, 1},
		new int[]{2, 1, 2, 3, 3},
		new int[]{3, 2, 1, 0, 0},
		new int[]{3, 2, 1, 1, 2},
		new int[]{3, 2, 1, 2, 1},
		new int[]{3, 2, 1, 2, 3},
		new int[]{3, 3, 2, 1, 0},
		new int[]{3, 3, 2, 1, 2},
		new int[]{3, 3, 3, 2, 1},
		new int[]{3, 3, 3, 3, 3},
		new int[PATTERN_MAX],
		new int[]{-3, -1, 0, -1, -3},
		new int[]{-2, -2, -2, -2, -2},
		new int[]{-1, -2, -2, -2, -1},
		new int[]{-1, -1, -1, -1, -1},
	};

	/** id */
	protected int id;
	/** type */
	protected int type;
	/** pattern */
	protected int pattern;
	/** weight */
	protected int weight;
	/** 連鎖数 */
	protected int chain;
	/** 表示スコア */
	protected int score;
	/** 表示料理数ボーナス */
	protected int bonus;
	/** バックアップ用の食材位置Y */
	protected int backupChipY;
	/** バックアップ用の料理位置Y */
	protected int backupPosY;

	/**
	 * 初期化
	 * @param cx(int) 食材位置X
	 * @param cy(int) 食材位置Y
	 * @param t(int) 種類
	 */
	public void init(int cx, int cy, int t) {
		// 初期化
		defaultInit();
		// 座標セット
		setPosition(cx, cy, 16, 9);
		// 状態
		status = STATUS_NORMAL;
		// 種類
		type = t;
		// ID（下にある皿の位置）
		for (int i = cy; i < 10; i++) {
			if (CHIP_ID_DISH == getStage(cx, i)) {
				// Stores the first dish tile at or below the start row as a row-major index in the
				// 9-wide grid; a dish at row 7, column 3 gives 66.
				id = 9 * i + cx;
				break;
			}
		}
		// バックアップ
		backupChipY = cy;
		backupPosY = 9;
		// 初期化
		retryReset();
	}

	/**
	 * リトライリセット
	 */
	public void retryReset() {
		// 判定なし
		if (status == STATUS_UNKNOWN) {
			return;
		}
		// 不定
		pattern = 0;
		// Clears the stepped segments, the owed points and the chain. The position and NORMAL
		// status are restored only when the ingredient has left the saved row or detail Y;
		// otherwise status is kept.
		weight = 0;
		chain = 0;
		score = 0;
		bonus = 0;
		// 位置リセット
		if ((chipY != backupChipY) || (posY != backupPosY)) {
			// 座標セット
			setPosition(chipX, backupChipY, 16, 9);
			// 状態
			status = STATUS_NORMAL;
		}
	}

	/**
	 * リトライ関係バックアップ
	 */
	public void backup() {
		// 判定なし
		if (status == STATUS_UNKNOWN) {
			return;
		}
		// バックアップ
		backupChipY = chipY;
		backupPosY = posY;
	}

	/**
	 * 処理
	 * @param ply(BurgerTimePlayer) プレイヤー
	 * @param food(BurgerTimeFood[]) 料理
	 */
	public void proc(BurgerTimePlayer ply, BurgerTimeFood[] food) {
		// 判定なし
		if (status == STATUS_UNKNOWN) {
			return;
		}
		// 基本処理
		defaultProc();
		// プレイヤー座標
		int plyX = 0, plyY = 0;
		// ステージ補正座標
		int adjustX = getX() - 22;
		if (ply != null) {
			// With no player, both coordinates stay 0, and a finished drop gives no score and
			// plays no drop sound.
			plyX = ply.getX();
			plyY = ply.getY();
		}
		if (status == STATUS_NORMAL) {
			// 判定ラインにいるかどうか
			if (((plyY - 3) < getY()) && (getY() <= plyY)) {
				// 通過している
				boolean dropFlg = false;
				// Each test maps the player's X onto one of five 9-pixel segments that start 22
				// pixels left of getX(). For example, getX() 80 gives adjustX 58, so player X 70
				// lands in 67–75 and sets CLEFT.
				if (((adjustX + PATTERN_WIDTH * 0) <= plyX) && (plyX < (adjustX + PATTERN_WIDTH * 1))) {
					if ((pattern & PATTERN_LEFT) == 0) {
						dropFlg = true;
					}
					pattern |= PATTERN_LEFT;
				}
				if (((adjustX + PATTERN_WIDTH * 1) <= plyX) && (plyX < (adjustX + PATTERN_WIDTH * 2))) {
					if ((pattern & PATTERN_CLEFT) == 0) {
						dropFlg = true;
					}
					pattern |= PATTERN_CLEFT;
				}
				if (((adjustX + PATTERN_WIDTH * 2) <= plyX) && (plyX < (adjustX + PATTERN_WIDTH * 3))) {
					if ((pattern & PATTERN_CENTER) == 0) {
						dropFlg = true;
					}
					pattern |= PATTERN_CENTER;
				}
				if (((adjustX + PATTERN_WIDTH * 3) <= plyX) && (plyX < (adjustX + PATTERN_WIDTH * 4))) {
					if ((pattern & PATTERN_CRIGHT) == 0) {
						dropFlg = true;
					}
					pattern |= PATTERN_CRIGHT;
				}
				if (((adjustX + PATTERN_WIDTH * 4) <= plyX) && (plyX < (adjustX + PATTERN_WIDTH * 5))) {
					if ((pattern & PATTERN_RIGHT) == 0) {
						dropFlg = true;
					}
					pattern |= PATTERN_RIGHT;
				}
				// 通過した
				if (dropFlg) {
					// The stamp sound plays only when a segment is stepped for the first time.
					zLib.reqSound(SE_STAMPDOWN);
				}
			}
			// 全通過していたら
			if (pattern == PATTERN_FULL) {
				// 落下開始
				count = INIT_COUNTER;
				status = STATUS_DROP;
				pattern = PATTERN_FULL;
				weight = 0;
				if (ply != null) {
					// スコア
					zLib.reqSound(SE_DROP);
					// This field hides the shared static score; it holds points owed, which the
					// BOUND branch pays through addScore when the bounce ends.
					score = 50;
				}
			}
		} else if (status == STATUS_DROP) {
			// 落下
			addY(DROP_MOVE * 256);
			// 落下中表示
			pattern = PATTERN_FULL + INIT_COUNTER + 1;
			// 床に着地
			if (9 <= getPosY() && getPosY() < (9 + 7)) {
				// Because the 7-pixel window matches the 7-pixel step, a falling ingredient is
				// inside it on exactly one frame per row it crosses. A floor also needs tile flag
				// bits 8 and 4 to be set.
				if (((getChipFlg() & 8) != 0) && ((getChipFlg() & 4) != 0)) {
					zLib.reqSound(SE_TOUCHBOTTOM);
					// バウンド設定
					posY = 256 * 9;
					count = 0;
					status = STATUS_BOUND;
					pattern = 0;
				}
			}
			// 皿に着地
			if (16 <= getPosY() && getPosY() < (16 + 7)) {
				// 下が皿
				if (stg.stage[chipY][chipX] == CHIP_ID_DISH) {
					// On a dish, weight -1 marks the landing so that the bounce ends in MATCH.
					zLib.reqSound(SE_TOUCHBOTTOM);
					// バウンド設定
					posY = 256 * 14;
					count = 0;
					status = STATUS_BOUND;
					pattern = 0;
					weight = -1;
					chain = 0;
				}
			}
			// 他の料理の上に落ちたか
			if (status == STATUS_DROP) {
				// The scan reads all OBJECT_FOOD_MAX slots, so none of them may be null, and only
				// the first overlap in the same column is handled.
				for (int i = 0; i < OBJECT_FOOD_MAX; i++) {
					// 自分以外
					if (this == food[i]) {
						continue;
					}
					// 未使用
					if (food[i].status == STATUS_UNKNOWN) {
						continue;
					}
					// X座標が違う
					if (food[i].chipX != chipX) {
						continue;
					}
					// 自分が上に重なったとき
					if (((food[i].getY() - 8) <= getY()) && (getY() < ((food[i].getY() - 8) + 7))) {
						// 料理
						if (food[i].status == STATUS_NORMAL) {
							// 座標訂正
							setY(food[i].getY() - 8);
							// バウンド設定
							count = INIT_COUNTER;
							// The ingredient rests 8 pixels above the idle one and knocks it down.
							// The struck one inherits this weight if it is positive, otherwise
							// this chain.
							status = STATUS_BOUND;
							pattern = 0;
							// 下の料理を落下させる
							food[i].count = INIT_COUNTER;
							food[i].status = STATUS_DROP;
							food[i].pattern = PATTERN_FULL;
							if (weight > 0) {
								food[i].chain = this.weight;
							} else {
								food[i].chain = this.chain;
							}
							if (ply != null) {
								// スコア
								food[i].score = 50;
							}
							break;
						}
						// 皿に積み上がった料理
						if (food[i].status == STATUS_MATCH) {
							// Landing 6 pixels above a dish stack with weight -1 makes this
							// ingredient join the stack after it bounces.
							zLib.reqSound(SE_TOUCHBOTTOM);
							// 座標訂正
							setY(food[i].getY() - 8 + 2);
							// バウンド設定
							count = INIT_COUNTER;
							status = STATUS_BOUND;
							pattern = 0;
							weight = -1;
							chain = 0;
							break;
						}
					}
				}
			}
			// スコア表示
			if (bonus != 0) {
				if (ply != null) {
					addScore(bonus);
				}
				bonus = 0;
			}
		} else if (status == STATUS_BOUND) {
			// バウンド
			pattern = PATTERN_FULL + count + 1;
			// バウンド終了
			if (count == 5) {
				// スコア
				addScore(score);
				score = 0;
				// count reaches 5 on the fifth frame after the bounce began, so rows 33 to 36 are
				// each shown for one frame; every branch below replaces pattern 37, for which
				// drewPattern has no row.
				if (weight == -1) {
					// 皿に到達
					count = INIT_COUNTER;
					status = STATUS_MATCH;
					pattern = 0;
				} else if (9 <= getPosY() && getPosY() < (9 + 7)) {
					// 床の上
					if (weight > 0) {
						// 落下継続
						count = INIT_COUNTER;
						status = STATUS_DROP;
						pattern = PATTERN_FULL;
						// On a floor, weight counts further breakthroughs: weight 2 falls past two
						// more floors and stops at the third.
						weight--;
					} else {
						count = INIT_COUNTER;
						status = STATUS_NORMAL;
						pattern = 0;
					}
				} else {
					// 落下継続
					count = INIT_COUNTER;
					status = STATUS_DROP;
					pattern = PATTERN_FULL;
				}
			}
		}
	}

	/**
	 * 描画
	 * @param g(Graphics) グラフィック
	 */
	public void draw(Graphics g) {
		// 判定なし
		if (status == STATUS_UNKNOWN) {
			return;
		}
		if (pattern != 0) {
			// The sheet row is 8 * (type / 4); for example, type 8 reads source Y 16. A nonzero
			// pattern draws five lowered slices, and pattern 0 draws the whole 45-pixel strip in
			// one call.
			for (int i = 0; i < PATTERN_MAX; i++) {
				zLib.drawClip(g,
							  gData.resImage[IMG_BURGER_SAUCE],
							  PATTERN_WIDTH * i,
							  8 * (type / 4),
							  PATTERN_WIDTH,
							  8,
							  getScreenX() - 18 + PATTERN_WIDTH * i,
							  getScreenY() + drewPattern[pattern][i] + 2,
							  66,
							  1);
			}
		} else {
			zLib.drawClip(g,
						  gData.resImage[IMG_BURGER_SAUCE],
						  0,
						  8 * (type / 4),
						  45,
						  8,
						  getScreenX(),
						  getScreenY() + 2,
						  66,
						  1);
		}
	}

	/**
	 * 描画（Y補正付き）
	 * @param g(Graphics) グラフィック
	 * @param py(int) Y補正
	 */
	public void drawEx(Graphics g, int py) {
		// 判定なし
		if (status == STATUS_UNKNOWN) {
			return;
		}
		if (pattern != 0) {
			for (int i = 0; i < PATTERN_MAX; i++) {
				// Draws the same way as draw, with everything moved down by py.
				zLib.drawClip(g,
							  gData.resImage[IMG_BURGER_SAUCE],
							  PATTERN_WIDTH * i,
							  8 * (type / 4),
							  PATTERN_WIDTH,
							  8,
							  getScreenX() - 18 + PATTERN_WIDTH * i,
							  getScreenY() + drewPattern[pattern][i] + 2 + py,
							  66,
							  1);
			}
		} else {
			zLib.drawClip(g,
						  gData.resImage[IMG_BURGER_SAUCE],
						  0,
						  8 * (type / 4),
						  45,
						  8,
						  getScreenX(),
						  getScreenY() + 2 + py,
						  66,
						  1);
		}
	}

	/**
	 * ID取得
	 * @return ID
	 */
	public int getId() {
		return id;
	}
	
	/**
	 * ステータス取得
	 * @return ステータス
	 */
	public int getStatus() {
		return status;
	}

}
