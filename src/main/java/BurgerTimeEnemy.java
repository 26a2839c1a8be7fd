/*
 * Runs one chasing enemy through a state machine: idle countdown, entry from a side column,
 * chasing, pepper stun, crushed, and riding a falling ingredient. proc first tests contact with
 * each food, then advances the current state. At cell centres it steers toward the player's cell
 * using the cell's exit flags, falls back to random turns, and reverses as a last resort. Respawn
 * cells come from the shared stg data, and touched foods get their weight and bonus changed
 * directly. draw picks a frame from a sprite sheet by direction, state and count.
 */
import com.nttdocomo.ui.Graphics;

public class BurgerTimeEnemy extends BurgerTimeObject {

	/**
	 * タイプ：敵なし
	 */
	static final int TYPE_UNKNOWN = 0;

	/**
	 * ステータス：待機
	 */
	static final int STATUS_IDLE = 1;
	/**
	 * ステータス：エントリ
	 */
	static final int STATUS_ENTRY = 2;
	/**
	 * ステータス：通常状態
	 */
	static final int STATUS_NORMAL = 3;
	/**
	 * ステータス：ペッパー攻撃を受けた
	 */
	static final int STATUS_PEPPER = 4;
	/**
	 * ステータス：死亡
	 */
	static final int STATUS_DEATH = 5;
	/**
	 * ステータス：食材からのダメージ
	 */
	static final int STATUS_WAIT = 6;

	/**
	 * 方向：上
	 */
	static final int VECTOR_UP = 0;
	/**
	 * 方向：下
	 */
	static final int VECTOR_DOWN = 1;
	/**
	 * 方向：右
	 */
	static final int VECTOR_RIGHT = 2;
	/**
	 * 方向：左
	 */
	static final int VECTOR_LEFT = 3;

	/**
	 * 食材接触：なし
	 */
	static final int FOOD_HIT_NONE = 0;
	/**
	 * 食材接触：上部
	 */
	static final int FOOD_HIT_DROP = 1;
	/**
	 * 食材接触：中央
	 */
	static final int FOOD_HIT_WAIT = 2;


	protected int type; //エネミータイプ
	protected int move; //移動値
	protected int vector; //進行方向
	protected int idle; //待機カウント

	/**
	 * 1 marks an enemy dropped off by a food, which skips normal steering until it picks a side;
	 * from 2 it counts up each normal frame and returns to 0 after 45, and draw hides even values
	 * so the enemy blinks.
	 */
	protected int revive; //復活状態（0ならオフ）

	/**
	 * Player's screen X at the moment of a hit; draw mirrors the hurt or death frame when the
	 * enemy stands left of it.
	 */
	protected int px; //接触位置
	protected int foodHit; //食材接触判定（0=接触なし、1=上部、2=中央）
	protected int foodId; //接触食材ID
	/**
	 * Set when riding starts and read again while revive is 1, so it must still refer to that food
	 * then.
	 */
	protected BurgerTimeFood food; //接触中の食材データ


	//=============================================================================
	//初期化
	//引数：x,y = 位置
	//引数：t = 敵タイプ
	//引数：delay = 待機時間
	//=============================================================================
	public void init( int x, int y, int t, int delay ) {

		//*******************************************************************************
		defaultInit( );
		setPosition( x, y, 16, 9 );
		status = STATUS_IDLE;

		revive = 0;
		idle = delay;
		type = t;

		if( type == 1 ) {
			move = ENEMY_1_MOVE;
		}
		if( type == 2 ) {
			move = ENEMY_2_MOVE;
		}
		if( type == 3 ) {
			move = ENEMY_3_MOVE;
		}

		// Only edge columns 0 and 8 get a direction here; entry then walks horizontally into the
		// grid.
		if( x == 0 ) {
			vector = VECTOR_RIGHT;
		} else {
			if( x == 8 ) {
				vector = VECTOR_LEFT;
			}
		}

		//*******************************************************************************
	}


	//=============================================================================
	//横方向ランダム方向転換
	//引数：end = 処理済みフラグ
	//=============================================================================
	public int randTurnX( int end ) {
		int i;
		int x;

		// A turn already decided (1) passes straight through, so calls can be chained.
		if( end == 1 ) {return 1;}

		// The parity of one random number picks which side is tried first, and the loop then tries
		// the other; bit 4 opens right and bit 8 left, right needs chipX below 7, left needs it
		// above 1, and neither may reverse the current direction.
		x = zLibrary.randInt_ABS( );

		for( i = 0 ; i < 2 ; i++ ) {
			if( ( ( i + x ) & 1 ) == 0 ) {
				if( ( getChipFlg( ) & 4 ) != 0 ) {
					if( vector != VECTOR_LEFT && chipX < 7 ) {
						vector = VECTOR_RIGHT;
						return 1;
					}
				} //右方向
			} else {
				if( ( getChipFlg( ) & 8 ) != 0 ) {
					if( vector != VECTOR_RIGHT && 1 < chipX ) {
						vector = VECTOR_LEFT;
						return 1;
					}
				} //左方向
			}
		}

		return 0;
	}


	//=============================================================================
	//縦方向ランダム方向転換
	//引数：end = 処理済みフラグ
	//=============================================================================
	public int randTurnY( int end ) {
		int i;
		int x;

		if( end == 1 ) {return 1;}

		// Same scheme vertically: bit 1 opens up and bit 2 down, with up allowed from row 1 and
		// down up to row 8.
		x = zLibrary.randInt_ABS( );

		for( i = 0 ; i < 2 ; i++ ) {
			if( ( ( i + x ) & 1 ) == 0 ) {
				if( ( getChipFlg( ) & 1 ) != 0 ) {
					if( vector != VECTOR_DOWN && chipY > 0 ) {
						vector = VECTOR_UP;
						return 1;
					}
				} //上方向
			} else {
				if( ( getChipFlg( ) & 2 ) != 0 ) {
					if( vector != VECTOR_UP && chipY < 9 ) {
						vector = VECTOR_DOWN;
						return 1;
					}
				} //下方向
			}
		}

		return 0;
	}


	//=============================================================================
	//処理
	//引数：player = プレイヤー情報
	//引数：food[] = 食材情報
	//=============================================================================
	public void proc( BurgerTimePlayer player, BurgerTimeFood[] food ) {
		int i;
		int end;
		int xx;
		int yy;

		if( status == STATUS_UNKNOWN ) {return;}

		//*******************************************************************************
		defaultProc( );

		// defaultProc has already run, but after a stage clear the enemy neither moves nor reacts.
		if( player.status == BurgerTimePlayer.STATUS_CLEAR ) {return;}

		//========================================================================
		//食材接触
		//========================================================================
		foodHit = FOOD_HIT_NONE;

		if( status == STATUS_NORMAL || status == STATUS_PEPPER )  {
			for( i = 0 ; i < OBJECT_FOOD_MAX ; i++ ) {
				//食材が存在しない場合は除外
				if( food[ i ].status == BurgerTimeFood.STATUS_UNKNOWN ) {continue;}

				{
					// Drop band: enemy rows screenY-15 to -5 against food rows screenY-8 to -4,
					// within 22 pixels sideways; e.g. an enemy at y 100 spans 85..95 and a food at
					// y 95 spans 87..91, so they overlap.
					int ey1 = getScreenY( ) - 10 - 5;
					int ey2 = ey1 +  10;
					int fy1 = food[ i ].getScreenY( ) - 8;
					int fy2  = fy1 + 4;
					if( ey1 < fy2 && fy1 < ey2 ) {
						if( food[ i ].getScreenX( ) - 22 <= getScreenX( ) && getScreenX( ) < food[ i ].getScreenX( ) + 22 ) {
							foodHit = FOOD_HIT_DROP;
							foodId = i;
						}
					}
				}

				{
					// Wait band: the enemy's foot lies within the 8 pixels above the food's screen
					// Y; tested second, it overrides a drop hit on the same food, and the scan
					// stops at the first food touched.
					if( food[ i ].getScreenY( ) - 8 <= getScreenY( ) && getScreenY( ) <= food[ i ].getScreenY( ) ) {
						if( food[ i ].getScreenX( ) - 22 <= getScreenX( ) && getScreenX( ) < food[ i ].getScreenX( ) + 22 ) {
							foodHit = FOOD_HIT_WAIT;
							foodId = i;
						}
					}
				}

				if( foodHit != FOOD_HIT_NONE ) {break;}
			}
		}


		//========================================================================
		//状態更新
		//========================================================================
		if( foodHit == FOOD_HIT_DROP ) {
			// A falling or bouncing food on the enemy's head crushes it, scoring 100, 300 or 200
			// for types 1, 2 and 3.
			if( food[ foodId ].status == BurgerTimeFood.STATUS_DROP || food[ foodId ].status == BurgerTimeFood.STATUS_BOUND ) {
				//*******************************************************************************
				zLib.reqSound( SE_SMASH );
				count = 0;
				status = STATUS_DEATH;
				px = player.getScreenX( );

				//スコアアップ
				if( type == 1 ) {addScore( 100 );}
				if( type == 2 ) {addScore( 300 );}
				if( type == 3 ) {addScore( 200 );}
			}
		}

		if( foodHit == FOOD_HIT_WAIT ) {
			// Riding starts only while the food is in STATUS_DROP with its count at 0.
			if( food[ foodId ].status == BurgerTimeFood.STATUS_DROP && food[ foodId ].count == 0 ) {
				//*******************************************************************************
				zLib.reqSound( SE_INVOLVE );
				count = 0;
				status = STATUS_WAIT;
				px = player.getScreenX( );
				this.food = food[ foodId ];

				// Each rider adds weight and moves the bonus along 0, 500, 1000, 2000, 4000, 8000;
				// at 8000, or at any value outside this chain, it stays unchanged.
				this.food.weight++;
				if( this.food.bonus == 0 ) {
					this.food.bonus = 500;
				} else {
					if( this.food.bonus == 500 ) {
						this.food.bonus = 1000;
					} else {
						if( this.food.bonus == 1000 ) {
							this.food.bonus = 2000;
						} else {
							if( this.food.bonus == 2000 ) {
								this.food.bonus = 4000;
							} else {
								if( this.food.bonus == 4000 ) {
									this.food.bonus = 8000;
								}
							}
						}
					}
				}

			}
		}


		//========================================================================
		if( status == STATUS_IDLE ) {
			//待機
			idle--;
			// An enemy with revive 1 skips entry and walks off directly from where the food left
			// it.
			if( idle <= 0 ) {
				count = 0;
				status = STATUS_ENTRY;
				if( revive == 1 ) {
					status = STATUS_NORMAL;
				}
			}

			//========================================================================
		} else if( status == STATUS_ENTRY ) {
			//エントリ
			if( vector == VECTOR_RIGHT ) {addX( move );} //右方向
			if( vector == VECTOR_LEFT ) {addX( -move );} //左方向

			// Inside columns 1 to 7, being within one step of posX 4096 snaps the enemy there and
			// starts chasing; e.g. move 300 at posX 3900 passes because 3600 < 4096 < 4200.
			if( 1 <= chipX && chipX <= 7 ) {
				if( posX - move < 4096 && 4096 < posX + move ) {
					posX = 4096;
					count = 0;
					status = STATUS_NORMAL;
				}
			}

			//========================================================================
		} else if( status == STATUS_NORMAL ) {
			//通常
			if( 2 <= revive ) {
				revive++;
				if( 45 < revive ) {
					revive = 0;
				}
			}

			//処理調整
			if( vector == VECTOR_RIGHT ) {
				// At the right edge of the cell, a next cell without the left-opening bit 8 counts
				// as a wall and turns the enemy back; the left edge checks bit 4 of the previous
				// cell.
				if( 8192 - move <= posX ) {
					if( ( getChipFlg( chipX + 1, chipY ) & 8 ) == 0 ) {
						vector = VECTOR_LEFT; //方向転換
					}
				}
			} else {
				if( vector == VECTOR_LEFT ) {
					if( posX <= move ) {
						if( ( getChipFlg( chipX - 1, chipY ) & 4 ) == 0 ) {
							vector = VECTOR_RIGHT; //方向転換
						}
					}
				}
			}

			//キャラクタ位置判定
			if( posX - move < 4096 && 4096 < posX + move ) {
				if( posY - move < 2304 && 2304 < posY + move ) {
					if( revive != 1 ) {
						end = 0;
						// Chip offsets to the player; a negative yy means the player is on a
						// smaller row, which the code reaches by going up.
						xx = player.chipX - chipX;
						yy = player.chipY - chipY;

						if( xx == 0 || yy == 0 ) {
							//マップ上、縦または横に並んでいる
							if( yy == 0 ) {
								if( vector == VECTOR_LEFT || vector == VECTOR_RIGHT ) {
									//左・右進行中
									if( type == 1 ) {
										if( ( getChipFlg( ) & 1 ) != 0 ) {
											vector = VECTOR_UP; //方向転換
											end = 1;
										}
									}
									if( type == 2 ) {
										if( ( getChipFlg( ) & 2 ) != 0 ) {
											vector = VECTOR_DOWN; //方向転換
											end = 1;
										}
									}
								}
								if( end == 0 ) {
									// An xx of 0 counts as right, so the player's own column tries
									// rightward first.
									if( xx >= 0 ) {
										//プレイヤーの横側にいる（右）
										if( ( getChipFlg( ) & 4 ) != 0 ) {
											if( vector != VECTOR_LEFT && chipX < 7 ) {
												vector = VECTOR_RIGHT; //方向転換
												end = 1;
											}
										} //右方向
									}
									if( xx < 0 ) {
										//プレイヤーの横側にいる（左）
										if( ( getChipFlg( ) & 8 ) != 0 ) {
											if( vector != VECTOR_RIGHT && 1 < chipX ) {
												vector = VECTOR_LEFT; //方向転換
												end = 1;
											}
										} //左方向
									}
								}
								end = randTurnY( end );
								end = randTurnX( end );
							} else {
								if( xx == 0 ) {
									//プレイヤーの上下にいる
									if( end == 0 ) {
										if( yy < 0 ) {
											//プレイヤーの縦側にいる（上）
											if( ( getChipFlg( ) & 1 ) != 0 ) {
												if( vector != VECTOR_DOWN ) {
													vector = VECTOR_UP; //方向転換
													end = 1;
												}
											} //上方向
										}
										if( yy >= 0 ) {
											//プレイヤーの縦側にいる（下）
											if( ( getChipFlg( ) & 2 ) != 0 ) {
												if( vector != VECTOR_UP ) {
													vector = VECTOR_DOWN; //方向転換
													end = 1;
												}
											} //下方向
										}
									}

									end = randTurnX( end );
									end = randTurnY( end );
								}
							}
						} else {
							//プレイヤーの斜めにいる
							if( Math.abs( yy ) < Math.abs( xx ) ) {
								//縦方向移動優先
								if( yy < 0 ) {
									//プレイヤーの縦側にいる（上）
									if( ( getChipFlg( ) & 1 ) != 0 ) {
										if( vector != VECTOR_DOWN ) {
											vector = VECTOR_UP; //方向転換
											end = 1;
										}
									} //上方向
								}
								if( yy >= 0 ) {
									//プレイヤーの縦側にいる（下）
									if( ( getChipFlg( ) & 2 ) != 0 ) {
										if( vector != VECTOR_UP ) {
											vector = VECTOR_DOWN; //方向転換
											end = 1;
										}
									} //下方向
								}
								if( end == 0 ) {
									if( xx >= 0 ) {
										//プレイヤーの横側にいる（右）
										if( ( getChipFlg( ) & 4 ) != 0 ) {
											if( vector != VECTOR_LEFT && chipX < 7 ) {
												vector = VECTOR_RIGHT; //方向転換
												end = 1;
											}
										} //右方向
									}
									if( xx < 0 ) {
										//プレイヤーの横側にいる（左）
										if( ( getChipFlg( ) & 8 ) != 0 ) {
											if( vector != VECTOR_RIGHT && 1 < chipX ) {
												vector = VECTOR_LEFT; //方向転換
												end = 1;
											}
										} //左方向
									}
								}
								end = randTurnX( end );
								end = randTurnY( end );
							} else {
								//横方向移動優先
								if( xx >= 0 ) {
									//プレイヤーの横側にいる（右）
									if( ( getChipFlg( ) & 4 ) != 0 ) {
										if( vector != VECTOR_LEFT && chipX < 7 ) {
											vector = VECTOR_RIGHT; //方向転換
											end = 1;
										}
									} //右方向
								}
								if( xx < 0 ) {
									//プレイヤーの横側にいる（左）
									if( ( getChipFlg( ) & 8 ) != 0 ) {
										if( vector != VECTOR_RIGHT && 1 < chipX ) {
											vector = VECTOR_LEFT; //方向転換
											end = 1;
										}
									} //左方向
								}
								if( end == 0 ) {
									if( yy < 0 ) {
										//プレイヤーの縦側にいる（上）
										if( ( getChipFlg( ) & 1 ) != 0 ) {
											if( vector != VECTOR_DOWN ) {
												vector = VECTOR_UP; //方向転換
												end = 1;
											}
										} //上方向
									}
									if( yy >= 0 ) {
										//プレイヤーの縦側にいる（下）
										if( ( getChipFlg( ) & 2 ) != 0 ) {
											if( vector != VECTOR_UP ) {
												vector = VECTOR_DOWN; //方向転換
												end = 1;
											}
										} //下方向
									}
								}
								end = randTurnY( end );
								end = randTurnX( end );
							}
						}

						// With no turn chosen the enemy reverses, which is the only way it goes
						// back, since every turn rule forbids reversing.
						if( end == 0 ) {
							if( vector == VECTOR_RIGHT ) { //右進行中
								vector = VECTOR_LEFT; //リバース
							} else {
								if( vector == VECTOR_LEFT ) { //左進行中
									vector = VECTOR_RIGHT; //リバース
								} else {
									if( vector == VECTOR_UP ) { //上進行中
										vector = VECTOR_DOWN; //リバース
									} else {
										if( vector == VECTOR_DOWN ) { //下進行中
											vector = VECTOR_UP; //リバース
										}
									}
								}
							}
						} else {
							// After a turn, the cross axis snaps to the centre so the enemy runs
							// exactly along the new corridor.
							if( vector == VECTOR_RIGHT || vector == VECTOR_LEFT ) {
								posY = 2304;
							}
							if( vector == VECTOR_UP || vector == VECTOR_DOWN ) {
								posX = 4096;
							}
						}
					}
				}
			}

			// If the carried food is in STATUS_MATCH, the enemy leaves toward the player only at
			// the row centre and through an open exit; otherwise it turns toward the player at
			// once, and revive 2 starts the blink.
			if( revive == 1 ) {
				if( this.food.status == BurgerTimeFood.STATUS_MATCH ) {
					//食材の状態による特殊処理
					if( posY - move < 2304 && 2304 < posY + move ) {
						xx = player.chipX - chipX;

						if( xx >= 0 ) {
							//プレイヤーの横側にいる（右）
							if( ( getChipFlg( ) & 4 ) != 0 ) {
								if( vector != VECTOR_LEFT ) {
									posY = 2304;
									vector = VECTOR_RIGHT; //方向転換
									revive = 2;
								}
							} //右方向
						}
						if( xx < 0 ) {
							//プレイヤーの横側にいる（左）
							if( ( getChipFlg( ) & 8 ) != 0 ) {
								if( vector != VECTOR_RIGHT ) {
									posY = 2304;
									vector = VECTOR_LEFT; //方向転換
									revive = 2;
								}
							} //左方向
						}
					}
				} else {
					xx = player.chipX - chipX;

					if( xx >= 0 ) {
						//プレイヤーの横側にいる（右）
						posY = 2304;
						vector = VECTOR_RIGHT; //方向転換
						revive = 2;
					}
					if( xx < 0 ) {
						//プレイヤーの横側にいる（左）
						posY = 2304;
						vector = VECTOR_LEFT; //方向転換
						revive = 2;
					}
				}
			}

			//移動
			if( vector == VECTOR_RIGHT ) {addX( move );} //右方向
			if( vector == VECTOR_LEFT ) {addX( -move );} //左方向
			if( vector == VECTOR_UP ) {addY( -move );} //上方向
			if( vector == VECTOR_DOWN ) {addY( move );} //下方向

			//========================================================================
			//ペッパー攻撃チェック
			//========================================================================
			if( player.atkCount != -1 ) {
				{
					int px1 = player.getHitX( );
					int px2 = px1 + player.getHitW( );
					int ex1 = getScreenX( ) - 5;
					int ex2 = ex1 + 10;
					if( px1 < ex2 && ex1 < px2 ) {
						int py1 = player.getHitY( ) + 3;
						int py2 = py1 + player.getHitH( ) - 3;
						int ey1 = getScreenY( ) - 10 - 5;
						int ey2 = ey1 + 10;
						if( py1 < ey2 && ey1 < py2 ) {
							//**************************************************************************************
							zLib.reqSound( SE_PEPPERHIT );
							count = 0;
							status = STATUS_PEPPER;
							px = player.getScreenX( );
						}
					}
				}
			}

			//========================================================================
		} else if( status == STATUS_PEPPER ) {
			//ペッパー攻撃を受けた
			if( 5 * 10 <= count ) {
				count = 0;
				status = STATUS_NORMAL;
			}

			//========================================================================
		} else if( status == STATUS_DEATH ) {
			//死亡
			if( 3 * 10 <= count ) {
				// Respawn cells cycle through stg.enemyPoint by the shared setCnt as row-major
				// indices on a 9-wide grid; e.g. 20 gives column 2, row 2.
				i = stg.enemyPoint[ stg.setCnt % stg.pointMax ];
				xx = i % 9;
				yy = i / 9;
				setPosition( xx, yy, 16, 9 );
				stg.setCnt++;
				idle = 5 * 10;
				count = 0;
				status = STATUS_IDLE;
				revive = 0;

				if( xx == 0 ) {
					vector = VECTOR_RIGHT; //右方向
				} else {
					if( xx == 8 ) {
						vector = VECTOR_LEFT; //左方向
					}
				}
			}

			//========================================================================
		} else if( status == STATUS_WAIT ) {
			//食材からのダメージ
			if( this.food.status == BurgerTimeFood.STATUS_NORMAL || this.food.status == BurgerTimeFood.STATUS_MATCH ) {
				//*************************************************************************
				setPosition( chipX, this.food.getChipY( ), getPosX( ), this.food.getPosY( ) );

				stg.setCnt++;
				idle = 5 * 10;
				count = 0;
				status = STATUS_IDLE;
				vector = VECTOR_UP;
				revive = 1;
			}
		}
		//*******************************************************************************
	}


	//=============================================================================
	//描画
	//引数：g = グラフィックス情報
	//=============================================================================
	public void draw( Graphics g ) {
		int id;
		int transform;
		int drawY;

		if( status == STATUS_UNKNOWN ) {return;}
		if( status == STATUS_IDLE ) {return;} //待機中は除外

		//*******************************************************************************
		if( 2 <= revive ) {
			if( ( revive & 1 ) == 0 ) {
				return;
			}
		}

		id = 0;
		if( vector == VECTOR_UP ) {id = 3;} //上向き
		if( vector == VECTOR_DOWN ) {id = 5;} //下向き
		// A negative id means a left-facing frame drawn mirrored; hurt and death frames flip the
		// same way when the enemy is left of px.
		if( vector == VECTOR_RIGHT ) {id = -1;} //右向き（左の反転）
		if( vector == VECTOR_LEFT ) {id = 1;} //左向き

		if( status == STATUS_PEPPER || status == STATUS_WAIT ) {
			//ペッパー攻撃・食材接触時
			id = 7;
			if( getScreenX( ) < px ) {id *= -1;}
		}

		if( status == STATUS_DEATH ) {
			//死亡時
			id = 8;
			if( getScreenX( ) < px ) {id *= -1;}
		}

		transform = TRANS_NONE;
		if( id < 0 ) {
			//位置を変更（反転するパターン）
			id *= -1;
			transform = TRANS_MIRROR;
		}

		if( status == STATUS_NORMAL || status == STATUS_ENTRY ) {
			//通常時
			id -= ( ( count >> 1 ) & 1 );
		}
		if( status == STATUS_PEPPER || status == STATUS_WAIT ) {
			//ペッパー攻撃・食材接触時
			id -= ( ( count >> 2 ) & 1 );
		}
		if( status == STATUS_DEATH ) {
			//死亡時
			if( 4 < count ) {id = 9;}
			if( 8 < count ) {id = 10;}
		}

		drawY = getScreenY( );

		if( status == STATUS_WAIT ) {
			//食材接触中は食材の位置に合わせる
			drawY = food.getScreenY( ) - 2;
		}

		// Each type's sheet has 6 frames per row, each 20 by 26 pixels; e.g. id 7 is cut from (20,
		// 26).
		zLib.drawRegion( g, gData.resImage[ IMG_EN_ALL + type ], 20 * ( id % 6 ), 26 * ( id / 6 ), 20, 26, transform, getScreenX( ), drawY, 66, 1 );

		//*******************************************************************************
	}
}
