/**
 * Defines the slot indices of one shared integer work array, split into consecutive blocks for the
 * game, game over, title, option, select, score, menu, help, new mode and an all-mode block. Each
 * block's TOP is the previous block's END, so blocks never overlap and WORK_MAX, 78, is the length
 * the array needs. Constants indented under a slot are not indices but the values stored in that
 * slot. Because every later block is derived from an earlier END, inserting a slot anywhere shifts
 * every index after it.
 */
public interface constfileWork
{
	//-------------------------------------------------
	// ゲーム共通ワーク
	//-------------------------------------------------
	// ゲームモード:ゲーム・タイトル共通で使用
	public static final int WORK_GAME_TOP					= 0;
	/**
	 * The game block covers slots 0 to 5; the indented MODE values are the two states its first
	 * slot holds.
	 */
	public static final int WORK_GAME_MODE					= WORK_GAME_TOP + 0;
		public static final int WORK_GAME_MODE_NORMAL			=		0;	// 通常モード
		public static final int WORK_GAME_MODE_TRAINING			=		1;	// 練習モード
	public static final int WORK_GAME_SUBTSK				= WORK_GAME_TOP + 1;
		/**
		 * Values for the SUBTSK slot, 0 to 3; SUBTSK_COUNT below is its own slot, separate from
		 * these values.
		 */
		public static final int WORK_GAME_SUBTSK_START			=		0;	// 開始
		public static final int WORK_GAME_SUBTSK_PLAY			=		1;	// プレイ
		public static final int WORK_GAME_SUBTSK_CLEAR			=		2;	// ステージクリア
		public static final int WORK_GAME_SUBTSK_DEATH			=		3;	// デス
	public static final int WORK_GAME_SUBTSK_COUNT			= WORK_GAME_TOP + 2;
	public static final int WORK_GAME_STAGE					= WORK_GAME_TOP + 3;
		/**
		 * A plain value of 10, not an offset from WORK_GAME_TOP, so it cannot serve as an array
		 * index.
		 */
		public static final int WORK_GAME_STAGE_MAX			=		10;
	public static final int WORK_GAME_STAGE_BG				= WORK_GAME_TOP + 4;
	public static final int WORK_GAME_STAGE_CHIP			= WORK_GAME_TOP + 5;
	/**
	 * END is one past the block's last slot and is reused as the next block's TOP; a new slot must
	 * come before END, with END's offset raised to match, or it overlaps the next block.
	 */
	public static final int WORK_GAME_END					= WORK_GAME_TOP + 6;

	//-------------------------------------------------
	// ゲームオーバー時:ワークの一部は常時上書き
	//-------------------------------------------------
	public static final int WORK_OVER_TOP					= WORK_GAME_END;
	/**
	 * The game-over block covers slots 6 to 9.
	 */
	public static final int WORK_OVER_P_NEW					= WORK_OVER_TOP + 0;	// 目標皿数（位置スライド用）
	public static final int WORK_OVER_P_MAX					= WORK_OVER_TOP + 1;	// 目標皿数（保存用）
	public static final int WORK_OVER_STAK					= WORK_OVER_TOP + 2;	// 画像スタック
		/**
		 * Values for the STAK slot; the same 0, 1, 2 pattern recurs under the NEW and ALL blocks.
		 */
		public static final int WORK_OVER_STAK_DROP				=		0;	// ・マグロ
		public static final int WORK_OVER_STAK_BOUND			=		1;	// ・皿
		public static final int WORK_OVER_STAK_STOP				=		2;	// ・キッチン
	public static final int WORK_OVER_STAK_BOUND_COUNT		= WORK_OVER_TOP + 3;
	public static final int WORK_OVER_END					= WORK_OVER_TOP + 4;

	//-------------------------------------------------
	// タイトル時:ワークの一部は常時上書き
	//-------------------------------------------------
	public static final int WORK_TITLE_TOP					= WORK_OVER_END;
	/**
	 * The title block covers slots 10 to 15.
	 */
	public static final int WORK_TITLE_COUNT				= WORK_TITLE_TOP + 0;
	public static final int WORK_TITLE_MENU					= WORK_TITLE_TOP + 1;
		public static final int WORK_TITLE_MENU_NEW				=		0;
		public static final int WORK_TITLE_MENU_TRA				=		1;
		public static final int WORK_TITLE_MENU_RES				=		2;
		public static final int WORK_TITLE_MENU_OPT				=		3;
		/**
		 * MENU_MAX equals the count of title menu values 0 to 3, so it works as an exclusive bound
		 * or a wrap-around modulus.
		 */
		public static final int WORK_TITLE_MENU_MAX				=		4;
	public static final int WORK_TITLE_DLG					= WORK_TITLE_TOP + 2;
		public static final int WORK_TITLE_DLG_OFF				=		0;
		public static final int WORK_TITLE_DLG_ON				=		1;
	public static final int WORK_TITLE_DCSR					= WORK_TITLE_TOP + 3;
		public static final int WORK_TITLE_DCSR_NO				=		0;
		public static final int WORK_TITLE_DCSR_YES				=		1;
	/**
	 * DCSR_COUNT is its own slot beside the DCSR cursor slot, whose values are NO and YES.
	 */
	public static final int WORK_TITLE_DCSR_COUNT			= WORK_TITLE_TOP + 4;
	public static final int WORK_TITLE_AUTO_COUNT			= WORK_TITLE_TOP + 5;
	public static final int WORK_TITLE_END					= WORK_TITLE_TOP + 6;

	//-------------------------------------------------
	// オプション設定モード時:ワークの一部は常時上書き
	//-------------------------------------------------
	public static final int WORK_OPTION_TOP					= WORK_TITLE_END;
	/**
	 * The option block covers slots 16 to 21.
	 */
	public static final int WORK_OPTION_COUNT				= WORK_OPTION_TOP + 0;
	public static final int WORK_OPTION_MODE				= WORK_OPTION_TOP + 1;
		public static final int WORK_OPTION_MODE_OUT			=		0;	// 開始処理
		public static final int WORK_OPTION_MODE_IN				=		1;	// 受付
	public static final int WORK_OPTION_MENU				= WORK_OPTION_TOP + 2;
		public static final int WORK_OPTION_MENU_SND			=		0;
		public static final int WORK_OPTION_MENU_VIB			=		1;
		public static final int WORK_OPTION_MENU_HELP			=		2;
		public static final int WORK_OPTION_MENU_LIST			=		3;
		public static final int WORK_OPTION_MENU_NONE			=		4;
		public static final int WORK_OPTION_MENU_BACK			=		5;
		/**
		 * OPTION_MENU_MAX is 6, the count of entries 0 to 5.
		 */
		public static final int WORK_OPTION_MENU_MAX			=		6;
	public static final int WORK_OPTION_DLG					= WORK_OPTION_TOP + 3;
		public static final int WORK_OPTION_DLG_OFF				=		0;
		public static final int WORK_OPTION_DLG_ON				=		1;
	public static final int WORK_OPTION_DCSR				= WORK_OPTION_TOP + 4;
		public static final int WORK_OPTION_DCSR_NO				=		0;
		public static final int WORK_OPTION_DCSR_YES			=		1;
	public static final int WORK_OPTION_DCSR_COUNT			= WORK_OPTION_TOP + 5;
	public static final int WORK_OPTION_END					= WORK_OPTION_TOP + 6;

	//-------------------------------------------------
	// 食材セレクト画面時:ワークの一部は常時上書き
	//-------------------------------------------------
	public static final int WORK_SELECT_TOP					= WORK_OPTION_END;
	/**
	 * The select block covers slots 22 to 24; here CURSOR_MAX is a slot, TOP + 2, unlike the
	 * plain-value _MAX constants elsewhere.
	 */
	public static final int WORK_SELECT_COUNT				= WORK_SELECT_TOP + 0;
	public static final int WORK_SELECT_CURSOR				= WORK_SELECT_TOP + 1;
	public static final int WORK_SELECT_CURSOR_MAX			= WORK_SELECT_TOP + 2;
	public static final int WORK_SELECT_END					= WORK_SELECT_TOP + 3;

	//-------------------------------------------------
	// スコア記録画面時:ワークの一部は常時上書き
	//-------------------------------------------------
	public static final int WORK_SCORE_TOP					= WORK_SELECT_END;
	/**
	 * The score block covers slots 25 and 26.
	 */
	public static final int WORK_SCORE_MODE					= WORK_SCORE_TOP + 0;
		public static final int WORK_SCORE_MODE_VIEW			=		0;	// 表示モード
		public static final int WORK_SCORE_MODE_UPDATE			=		1;	// 更新モード
	/**
	 * MODE_NUM is a second slot, separate from the two MODE values above.
	 */
	public static final int WORK_SCORE_MODE_NUM				= WORK_SCORE_TOP + 1;
	public static final int WORK_SCORE_END					= WORK_SCORE_TOP + 2;

	//-------------------------------------------------
	// メニュー画面時:ワークの一部は常時上書き
	//-------------------------------------------------
	public static final int WORK_MENU_TOP					= WORK_SCORE_END;
	/**
	 * The menu block covers slots 27 to 39.
	 */
	public static final int WORK_MENU_CURSOR				= WORK_MENU_TOP + 0;
		/**
		 * Evaluates to 4, one more than the menu count in its comment.
		 */
		public static final int WORK_MENU_CURSOR_MAX			=		3/*メニュー数*/ + 1;
	public static final int WORK_MENU_CURSORNUM				= WORK_MENU_TOP + 1;
		/**
		 * Evaluates to 11, matching the eleven WORK_MENU_01 to WORK_MENU_11 slots.
		 */
		public static final int WORK_MENU_CURSORNUM_MAX			=		10/*説明数*/ + 1;
	/**
	 * Eleven consecutive slots, 29 to 39, so WORK_MENU_01 + i reaches each one for i from 0 to 10.
	 */
	public static final int WORK_MENU_01					= WORK_MENU_TOP + 2;
	public static final int WORK_MENU_02					= WORK_MENU_TOP + 3;
	public static final int WORK_MENU_03					= WORK_MENU_TOP + 4;
	public static final int WORK_MENU_04					= WORK_MENU_TOP + 5;
	public static final int WORK_MENU_05					= WORK_MENU_TOP + 6;
	public static final int WORK_MENU_06					= WORK_MENU_TOP + 7;
	public static final int WORK_MENU_07					= WORK_MENU_TOP + 8;
	public static final int WORK_MENU_08					= WORK_MENU_TOP + 9;
	public static final int WORK_MENU_09					= WORK_MENU_TOP + 10;
	public static final int WORK_MENU_10					= WORK_MENU_TOP + 11;
	public static final int WORK_MENU_11					= WORK_MENU_TOP + 12;
	public static final int WORK_MENU_END					= WORK_MENU_TOP + 13;

	//-------------------------------------------------
	// ヘルプ画面時:ワークの一部は常時上書き
	//-------------------------------------------------
	public static final int WORK_HELP_TOP					= WORK_MENU_END;
	/**
	 * The help block covers slots 40 to 43; PAGE_MAX is a slot, not a fixed value.
	 */
	public static final int WORK_HELP_COUNT					= WORK_HELP_TOP + 0;
	public static final int WORK_HELP_MODE					= WORK_HELP_TOP + 1;
		public static final int WORK_HELP_MODE_TOP				=		0;	// 先頭トップ
		public static final int WORK_HELP_MODE_PAGE				=		1;	// ページ選択
	public static final int WORK_HELP_PAGE					= WORK_HELP_TOP + 2;
	public static final int WORK_HELP_PAGE_MAX				= WORK_HELP_TOP + 3;
	public static final int WORK_HELP_END					= WORK_HELP_TOP + 4;

	//-------------------------------------------------
	// 新規モード時:ワークの一部は常時上書き
	//-------------------------------------------------
	public static final int WORK_NEW_TOP					= WORK_HELP_END;
	/**
	 * The new-mode block covers slots 44 to 63.
	 */
	public static final int WORK_NEW_MENU					= WORK_NEW_TOP + 0;
	/**
	 * The eleven request slots sit at 45 to 55, and the leading number in each comment equals the
	 * i in WORK_NEW_REQUEST_01 + i.
	 */
	public static final int WORK_NEW_REQUEST_01				= WORK_NEW_TOP + 1;	// 0.リクエスト項目（必要数）
	public static final int WORK_NEW_REQUEST_02				= WORK_NEW_TOP + 2;	// 1.リクエスト項目（必要数）
	public static final int WORK_NEW_REQUEST_03				= WORK_NEW_TOP + 3;	// 2.リクエスト項目（必要数）
	public static final int WORK_NEW_REQUEST_04				= WORK_NEW_TOP + 4;	// 3.リクエスト項目（必要数）
	public static final int WORK_NEW_REQUEST_05				= WORK_NEW_TOP + 5;	// 4.リクエスト項目（必要数）
	public static final int WORK_NEW_REQUEST_06				= WORK_NEW_TOP + 6;	// 5.リクエスト項目（必要数）
	public static final int WORK_NEW_REQUEST_07				= WORK_NEW_TOP + 7;	// 6.リクエスト項目（必要数）
	public static final int WORK_NEW_REQUEST_08				= WORK_NEW_TOP + 8;	// 7.リクエスト項目（必要数）
	public static final int WORK_NEW_REQUEST_09				= WORK_NEW_TOP + 9;	// 8.リクエスト項目（必要数）
	public static final int WORK_NEW_REQUEST_10				= WORK_NEW_TOP + 10;// 9.リクエスト項目（必要数）
	public static final int WORK_NEW_REQUEST_11				= WORK_NEW_TOP + 11;// 10.リクエスト項目（必要数）
	public static final int WORK_NEW_FOOD_MAX				= WORK_NEW_TOP + 12;// 消費食材数
	public static final int WORK_NEW_DROP					= WORK_NEW_TOP + 13/*時間*/;
	public static final int WORK_NEW_PY_NEW					= WORK_NEW_TOP + 14;// 皿Ｙ座標（出現時用：主にpiのピッチ）
	public static final int WORK_NEW_TY_NEW					= WORK_NEW_TOP + 15;// 食材Ｙ座標（出現時用：主にpiのピッチ）
	public static final int WORK_NEW_PY_MAX					= WORK_NEW_TOP + 16;// 皿数（限界用：主に画像）
	public static final int WORK_NEW_TY_MAX					= WORK_NEW_TOP + 17;// 食材数（限界用：主に画像）
	/**
	 * STAK at slot 62 holds one of the three values below, and its count sits at slot 63.
	 */
	public static final int WORK_NEW_STAK					= WORK_NEW_TOP + 18;// 画像スタック
		public static final int WORK_NEW_STAK_DROP				=		0;	// ・皿
		public static final int WORK_NEW_STAK_BOUND				=		1;	// ・食材
		public static final int WORK_NEW_STAK_STOP				=		2;	// ・スライダ
	public static final int WORK_NEW_STAK_BOUND_COUNT		= WORK_NEW_TOP + 19;
	public static final int WORK_NEW_END					= WORK_NEW_TOP + 20;

	//-------------------------------------------------
	// 全環境共通ワーク
	//-------------------------------------------------
	public static final int WORK_ALL_TOP					= WORK_NEW_END;
	/**
	 * The all-mode block covers slots 64 to 77; the six _NEW slots run 64 to 69 and their _MAX
	 * counterparts 70 to 75, so each MAX index is its NEW index plus 6.
	 */
	public static final int WORK_ALL_B0_NEW					= WORK_ALL_TOP + 0;
	public static final int WORK_ALL_B1_NEW					= WORK_ALL_TOP + 1;
	public static final int WORK_ALL_B2_NEW					= WORK_ALL_TOP + 2;
	public static final int WORK_ALL_E0_NEW					= WORK_ALL_TOP + 3;
	public static final int WORK_ALL_E1_NEW					= WORK_ALL_TOP + 4;
	public static final int WORK_ALL_P_NEW					= WORK_ALL_TOP + 5;	// 目標皿数
	public static final int WORK_ALL_B0_MAX					= WORK_ALL_TOP + 6;
	public static final int WORK_ALL_B1_MAX					= WORK_ALL_TOP + 7;
	public static final int WORK_ALL_B2_MAX					= WORK_ALL_TOP + 8;
	public static final int WORK_ALL_E0_MAX					= WORK_ALL_TOP + 9;
	public static final int WORK_ALL_E1_MAX					= WORK_ALL_TOP + 10;
	public static final int WORK_ALL_P_MAX					= WORK_ALL_TOP + 11;// 限界皿数
	public static final int WORK_ALL_STAK					= WORK_ALL_TOP + 12;// 画像スタック
		public static final int WORK_ALL_STAK_DROP				=		0;	// ・皿
		public static final int WORK_ALL_STAK_BOUND				=		1;	// ・食材
		public static final int WORK_ALL_STAK_STOP				=		2;	// ・スライダ
	public static final int WORK_ALL_STAK_BOUND_COUNT		= WORK_ALL_TOP + 13;
	/**
	 * WORK_ALL_END, 78, also becomes WORK_MAX below, the total slot count.
	 */
	public static final int WORK_ALL_END					= WORK_ALL_TOP + 14;

	//-------------------------------------------------
	// その他定義
	//-------------------------------------------------
	public static final int WORK_MAX						= WORK_ALL_END;
}
