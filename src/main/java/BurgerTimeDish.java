/*
 * Tracks one plate cell and decides each frame whether the ingredients stacked on it form a
 * finished burger. proc collects the foods whose id equals this plate's id. Once each of them has
 * status 4, it records their types and matches the stack against burgerList, which bumps the
 * shared tally in gData.list. draw shows a new-item picture with orbiting stars for 100 counts,
 * and only the first time a given burger kind is completed. init must run first, because it sets
 * the id that foods are matched against.
 */
import com.nttdocomo.ui.Graphics;

public class BurgerTimeDish extends BurgerTimeObject {

	/**
	 * ステータス：通常
	 */
	static final int STATUS_NORMAL = 1;
	/**
	 * ステータス：完成！
	 */
	static final int STATUS_NEW_COMP = 2;
	/**
	 * ステータス：完成
	 */
	static final int STATUS_COMPLETION = 3;
	
	static final int LIST_NONE = -1;

	/**
	 * Slot 0 holds the layer count, and later slots hold each food's type divided by 4, in food
	 * array order; eight slots leave room for seven layers.
	 */
	protected int[] foodTypes; //[0] = 食材種類数、[1]以降は食材の種類
	protected int id; //ID
	protected int list; //データリスト番号


	//=============================================================================
	//コンストラクタ
	//=============================================================================
	public BurgerTimeDish( ) {
		foodTypes = new int[8];
	}


	//=============================================================================
	//初期化
	//引数：x,y = 位置
	//=============================================================================
	public void init( int x, int y ) {

		//*******************************************************************************
		defaultInit( );
		setPosition( x, y, 16, 9 );
		status = STATUS_NORMAL;
		// Row-major cell number on a 9-wide grid, e.g. x=3, y=2 gives 21; foods carrying the same
		// id belong to this plate.
		id = 9 * y + x;
		list = LIST_NONE;

		for( int i = 0 ; i < 8 ; i++ ) {
			foodTypes[ i ] = 0;
		}

		//*******************************************************************************
	}


	//=============================================================================
	//リトライ時の初期化
	//=============================================================================
	public void retryReset( ) {
		// Plates never set up stay inactive; others resume checking, keeping their old foodTypes
		// and list.
		if( status == STATUS_UNKNOWN ) {return;}
		status = STATUS_NORMAL;
	}


	//=============================================================================
	//処理
	//引数：player = プレイヤー情報
	//引数：food[] = 食材情報
	//=============================================================================
	public void proc( BurgerTimePlayer player, BurgerTimeFood[] food ) {
		int i;

		if( status == STATUS_UNKNOWN ) {return;}
		if( player.status == BurgerTimePlayer.STATUS_DEATH ) {return;}

		//*******************************************************************************
		defaultProc( );

		//========================================================================
		if( status == STATUS_NORMAL ) {
			//========================================================================
			//完成チェック
			//========================================================================
			foodTypes[ 0 ] = 0;

			// One matching food not yet at status 4 zeroes the count and ends the scan, so a count
			// survives only when every matching food is at status 4.
			for( i = 0 ; i < OBJECT_FOOD_MAX ; i++ ) {
				if( food[ i ].getStatus( ) == 0 ) {continue;}
				if( food[ i ].getId( ) == id ) {
					if( food[ i ].getStatus( ) == 4 ) {
						foodTypes[ 0 ]++;
						foodTypes[ foodTypes[ 0 ] ] = food[ i ].type / 4;
					}
					if( food[ i ].getStatus( ) != 4 ) {
						foodTypes[ 0 ] = 0;
						break;
					}
				}
			}

			if( foodTypes[ 0 ] != 0 ) {
				//*******************************************************************************
				count = 0;
				status = STATUS_COMPLETION;
				
				//同じ種類のハンバーガーだった場合
				for( i = 0 ; i < 11 ; i++ ) {
					// The length is count+1, so the layer count in slot 0 is compared too; e.g.
					// three layers compare four ints, and a burgerList entry must begin with its
					// own layer count.
					if( compare( foodTypes[ 0 ] + 1, foodTypes, burgerList[ i ] ) == 0 ) {
						list = i;
						gData.list[ list ]++; //達成数をアップ
						if( gData.list[ list ] == 1 ) {
							status = STATUS_NEW_COMP;
						}
						break;
					}
				}
			}

			//========================================================================
		}
		//*******************************************************************************
	}


	//=============================================================================
	//描画
	//引数：g = グラフィックス情報
	//=============================================================================
	public void draw( Graphics g ) {
		if( status == STATUS_UNKNOWN ) {return;}

		//*******************************************************************************
		if( status == STATUS_NEW_COMP ) {
			if( count < 100 ) {
				drawStar( g );
			}
		}
		//*******************************************************************************
	}


	public void drawStar( Graphics g ) {
		int ex;
		int ey;
		int ez;
		int r;

		int h = foodTypes[ 0 ];

		// The picture rises 6 pixels per layer and the star centre 3, so the effect sits above the
		// stack height h.
		zLib.drawImage( g, gData.resImage[ IMG_GEME_NEW_ITEM ], chipX * 32 - 24 + 16, chipY * 20 + 34 + 16 - h * 6 - 3, 66, 1 );

		int max = 5;
		for( r = 0 ; r < 3 ; r++ ) {
			//計算
			ex = 11 * count * 23 + 4096 * r / max;
			ex = sin( 22, ex );
			ey = 11 * count * 7 + 4096 * r / 20;
			ey = sin( h * 3, ey );
			ez = 11 * count * 23 + 4096 * r / max;
			ez = cos( 22, ez );

			//手前側のみ描画
			if( ez > 0 ) {
				drawChip( g, 2 - r, chipX * 32 - 24 + 16 + ex, chipY * 20 + 34 + 16 + ey - h * 3, 1 );
			}
		}
	}


	public void drawChip( Graphics g, int index, int x, int y, int offset ) {
		int w;
		int h;
		w = 21;
		h = 23;
		// Frames sit in one row, 21 by 23 pixels each, so index 2 starts at x 42.
		zLib.drawClip( g, gData.resImage[ IMG_GAME_STAR ], w * index, h * 0, w, h, x, y, 68, offset );
	}


	public int compare( int len, int[] first, int[] second ) {
		int i;
		int ret;

		ret = 0;
		for( i = 0 ; i < len ; i++ ) {
			if( first[ i ] != second[ i ] ) {
				ret = 1;
				break;
			}
		}
		return ret;
	}


	public int cos( int scale, int angle ) {
		//return scaleⅹcos(angle)
		int ret;
		// Dividing by 4096 treats the library value as fixed point with 4096 as 1, so results stay
		// within about plus or minus scale.
		ret = scale * com.nttdocomo.opt.ui.j3d.Math.cos( angle ) / 4096;
		return ret;
	}


	public int sin( int scale, int angle ) {
		//return scaleⅹsin(angle)
		int ret;
		ret = scale * com.nttdocomo.opt.ui.j3d.Math.sin( angle ) / 4096;
		return ret;
	}
}
