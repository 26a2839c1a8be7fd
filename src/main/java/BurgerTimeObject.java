/**
 * ゲームオブジェクト
 */
public class BurgerTimeObject
implements constfileLibrary, constfileSystem, constfileGame, constfileObject, constfileData, constfileSound {

	/** 状態 */
	static final int STATUS_UNKNOWN = 0;
	/** カウンター初期値 */
	static final int INIT_COUNTER = 0;

	/** ライブラリ */
	protected static zLibrary	zLib;
	/** ゲームデータ */
	protected static GameData	gData;
	/** ゲームキー */
	protected static GameKey	gKey;

	/** ステージ */
	protected static BurgerTimeStage	stg;
	/** スコア */
	protected static int score;
	/** プレイヤー数 */
	protected static int player;
	/** ペッパー数 */
	protected static int pepper;

	/** 食材位置X */
	protected int chipX;
	/** 食材位置Y */
	protected int chipY;
	/** 詳細位置X */
	protected int posX;
	/** 詳細位置Y */
	protected int posY;
	/** オフセットX */
	protected int offsetX = -24;
	/** オフセットY */
	protected int offsetY = 34;
	/** 状態 */
	protected int status;
	/** カウンター */
	protected int count;

	/**
	 * 初期化
	 * @param lib(zLibrary) ライブラリ
	 * @param gm(GameData) ゲームデータ
	 * @param key(GameKey) ゲームキー
	 */
	public static void init(zLibrary lib, GameData gm, GameKey key) {
		// ライブラリ
		zLib = lib;
		// ゲームデータ
		gData = gm;
		// ゲームキー
		gKey = key;
		// ステージ
		stg = new BurgerTimeStage();
	}

	/**
	 * ステージ読み込み
	 * @param stage(int) ステージ番号
	 */
	public static void loadStage(int stage) {
		gData.loadStage(stage, stg);
	}

	/**
	 * ステージ取得
	 * @param x(int) X座標
	 * @param y(int) Y座標
	 * @return ステージ
	 */
	public static int getStage(int x, int y) {
		// Outside the 9x10 grid this returns 0.
		if ((x < 0) || (9 <= x) || (y < 0) || (10 <= y)) {
			return 0;
		}
		return stg.stage[y][x];
	}

	/**
	 * 料理取得
	 * @param x(int) X座標
	 * @param y(int) Y座標
	 * @return 料理
	 */
	public static int getFood(int x, int y) {
		// Only multiples of 4 are returned; others give 0. There is no bounds check here.
		if ((stg.food[y][x] % 4) == 0) {
			return stg.food[y][x];
		}
		return 0;
	}

	/**
	 * 現在地形取得
	 * @return 地形
	 */
	public int getChipFlg() {
		// Off-grid gives 0; otherwise flags come from chipFlg indexed by the tile value.
		if ((chipX < 0) || (9 <= chipX) || (chipY < 0) || (10 <= chipY)) {
			return 0;
		}
		return chipFlg[stg.stage[chipY][chipX]];
	}

	/**
	 * 地形取得
	 * @param x(int) X座標
	 * @param y(int) Y座標
	 * @return 地形
	 */
	public int getChipFlg(int x, int y) {
		if ((x < 0) || (9 <= x) || (y < 0) || (10 <= y)) {
			return 0;
		}
		return chipFlg[stg.stage[y][x]];
	}

	/**
	 * 基本初期化
	 */
	public void defaultInit() {
		count = INIT_COUNTER;
		status = STATUS_UNKNOWN;
	}

	/**
	 * 基本処理
	 */
	public void defaultProc() {
		count++;
	}

	/**
	 * 座標セット
	 * @param cx(int) 食材位置X
	 * @param cy(int) 食材位置Y
	 * @param px(int) 詳細位置X
	 * @param py(int) 詳細位置Y
	 */
	public void setPosition(int cx, int cy, int px, int py) {
		// 食材位置セット
		chipX = cx;
		chipY = cy;
		// 詳細位置セット
		posX = px << 8;
		// Fine positions are 8.8 fixed point: px 16 is stored as 4096.
		posY = py << 8;
	}

	/**
	 * スコア加算<br>
	 * 8000点ごとに残基追加
	 * @param s(int) 加算数
	 */
	public void addScore(int s) {
		// 最高スコアなら加算しない
		if (score == SCORE_MAX) {
			return;
		}
		// 8000で残基追加
		if ((score / 8000 < (score + s) / 8000) && (player < 9)) {
			// A life is added when the total crosses a multiple of 8000: 7950 + 100 gives 0 < 1.
			// Crossing several at once still adds one, and lives cap at 9.
			zLib.reqSound(SE_ONEMORE);
			player++;
		}
		score += s;
		// 最高スコア対応
		if (SCORE_MAX < score) {
			// Score caps at 999999; once there, further adds are ignored.
			score = SCORE_MAX;
		}
	}

	/**
	 * X移動<br>
	 * add or dec
	 * @param x(int) 移動数
	 */
	public void addX(int x) {
		posX += x;
		// This keeps posX within one 32 px chip, carrying into chipX; negative moves borrow.
		while (32 * 256 <= posX) {
			posX -= 32 * 256;
			chipX++;
		}
		while (posX < 0) {
			posX += 32 * 256;
			chipX--;
		}
	}

	/**
	 * Y移動<br>
	 * add or dec
	 * @param y(int) 移動数
	 */
	public void addY(int y) {
		// Chips are 20 px tall: posY 15 px plus 7 px gives 22, so chipY rises by 1 and posY
		// becomes 2.
		posY += y;
		int ret = 0;
		// 下のチップへ繰り上げ
		while (20 * 256 <= posY) {
			posY -= 20 * 256;
			chipY++;
		}
		// 上のチップへ繰り下げ
		while (posY < 0) {
			posY += 20 * 256;
			chipY--;
		}
	}

	/**
	 * Y座標設定<br>
	 * set only
	 * @param y(int) Y座標
	 */
	public void setY(int y) {
		// 食材位置Y
		chipY = y / 20;
		// 詳細位置Y
		posY = (y % 20) << 8;
	}

	/**
	 * X座標取得
	 * @return X座標
	 */
	public int getX() {
		// Pixel X is 32 px per chip plus the integer part of posX.
		return (32 * chipX) + (posX >> 8);
	}

	/**
	 * Y座標取得
	 * @return Y座標
	 */
	public int getY() {
		return (20 * chipY) + (posY >> 8);
	}

	/**
	 * X表示座標取得
	 * @return 表示座標
	 */
	public int getScreenX() {
		return getX() + offsetX;
	}

	/**
	 * Y表示座標取得
	 * @return 表示座標
	 */
	public int getScreenY() {
		return getY() + offsetY;
	}

	/**
	 * 食材X座標取得
	 * @return X座標
	 */
	public int getChipX() {
		return chipX;
	}

	/**
	 * 食材Y座標取得
	 * @return Y座標
	 */
	public int getChipY() {
		return chipY;
	}

	/**
	 * 詳細X座標取得
	 * @return 詳細X座標
	 */
	public int getPosX() {
		return posX >> 8;
	}

	/**
	 * 詳細Y座標取得
	 * @return 詳細Y座標
	 */
	public int getPosY() {
		return posY >> 8;
	}

}
