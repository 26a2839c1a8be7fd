/*
 * Runs a bonus pickup that stays hidden until the number of ingredients stacked on dishes reaches
 * a new multiple of four. It then shows for a limited time for the player to collect. While
 * hidden, proc counts MATCH entries in the food array each frame. retryReset seeds endFood with
 * the current count, so a retry cannot bring back an item already earned.
 */
import com.nttdocomo.ui.Graphics;

/**
 * アイテム
 */
public class BurgerTimeItem extends BurgerTimeObject {

	/** 動作状態 */
	static final int STATUS_NORMAL = 1;
	/**
	 * STATUS_HYDE means hidden and waiting for the next multiple of four.
	 */
	static final int STATUS_HYDE = 2;

	/** 種類 */
	protected int type;
	/** 終了料理数 */
	protected int endFood;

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
		status = STATUS_HYDE;
		// 種類
		type = t;
		// 料理数
		endFood = 0;
	}

	/**
	 * リトライリセット
	 * @param food(BurgerTimeFood[]) 料理
	 */
	public void retryReset(BurgerTimeFood[] food) {
		// 状態
		status = STATUS_HYDE;
		// 料理数
		endFood = 0;
		for (int i = 0; i < OBJECT_FOOD_MAX; i++) {
			// 終了料理
			if (food[i].status == BurgerTimeFood.STATUS_MATCH) {
	            // カウント
	            endFood++;
	        }
		}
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
		if (status == STATUS_NORMAL)  {
			// 判定サイズ
			int itemX1 = getScreenX() - 6;
			int itemX2 = itemX1 + 13;
			// The pickup boxes are 13 pixels wide for the item and 8 for the player, tested on
			// screen coordinates; ply must not be null here.
			int plyX1 = ply.getScreenX() - 4;
			int plyX2 = plyX1 + 8;
			// 判定OK
			if ((itemX1 < plyX2) && (plyX1 < itemX2)) {
				int itemY1 = (getScreenY() - 15) - 1;
				int itemY2 = itemY1 + 15;
				int plyY1 = (ply.getScreenY() - 10) - 6;
				int plyY2 = plyY1 + 10;
				// 判定Y
				if ((itemY1 < plyY2) && (plyY1 < itemY2)) {
					zLib.reqSound(JGL_BONUSGET);
					status = STATUS_HYDE;
					count = INIT_COUNTER;
					// ペッパー
					if (pepper < 9) {
						pepper++;
					}
					// スコア
					if (type == 1) {
						addScore(500);
					}
					if (type == 2) {
						addScore(1000);
					}
					if (type == 3) {
						addScore(1500);
					}
				}
			}
			// タイムアウト・ミス
			if ((150 < count) || (ply.status == BurgerTimePlayer.STATUS_DEATH)) {
				// The item vanishes 151 frames after appearing, or when the player dies.
				status = STATUS_HYDE;
				count = INIT_COUNTER;
			}
		} else if (status == STATUS_HYDE) {
			// 終了料理
            int endCount = 0;
			for (int i = 0; i < OBJECT_FOOD_MAX; i++) {
				// 終了料理
				if (food[i].status == BurgerTimeFood.STATUS_MATCH) {
		            // カウント
		            endCount++;
		        }
			}
            // 料理数判定
            if (((ply.status == BurgerTimePlayer.STATUS_STAND) || (ply.status == BurgerTimePlayer.STATUS_MOVE)) &&
				(endFood < endCount) && ((endCount % 4) == 0)) {
				// With endFood 0, a fourth finished ingredient shows the item and sets endFood to
				// 4, so it next appears at 8.
				zLib.reqSound(JGL_BONUSENTER);
				endFood = endCount;
				status = STATUS_NORMAL;
				count = INIT_COUNTER;
			}
		}
	}

	/**
	 * 描画
	 * @param g(Graphics) グラフィック
	 */
	public void draw(Graphics g) {
		if (status == STATUS_NORMAL) {
			// The sprite column is type - 1, in cells of 15 by 17 pixels.
			int sx = type - 1;
			int sy = 0;
			int cw = 15;
			int ch = 17;
			zLib.drawClip(g,
						  gData.resImage[IMG_GAME_ITEM],
						  cw * sx,
						  ch * sy,
						  cw,
						  ch,
						  getScreenX(),
						  getScreenY(),
						  66,
						  1);
		}
	}

}
