/*
 * Simulates the player for one frame and draws it. proc first checks food status to decide on a
 * stage clear, then tests contact with active enemies and ages the pepper. It then maps keys to a
 * status and facing, and moves the player through a grid of map chips. draw picks a sprite cell
 * from status, facing and count, then overlays the pepper cloud. The getHit methods place that
 * cloud from the position and direction saved when it was fired.
 */
import com.nttdocomo.ui.Graphics;

public class BurgerTimePlayer extends BurgerTimeObject {
	static final int STATUS_STAND = 1, STATUS_MOVE = 2, STATUS_ATK = 3,
				STATUS_DEATH = 4, STATUS_CLEAR = 5;
	static final int VECTOR_UP = 0, VECTOR_DOWN = 1, VECTOR_RIGHT = 2,
				VECTOR_LEFT = 3;

	protected int vector;
	/**
	 * atkCount is -1 while no pepper is active and otherwise counts frames since firing;
	 * atkVector, atkScreenX and atkScreenY freeze the facing and screen position at the moment of
	 * firing.
	 */
	protected int atkCount, atkVector;
	protected int atkScreenX, atkScreenY;

	public void init (int x, int y) {
		defaultInit ();
		setPosition (x, y, 16, 9);
		status = STATUS_STAND;
		vector = VECTOR_DOWN;
		atkCount = -1;
	}

	public void proc (BurgerTimeEnemy enemy[], BurgerTimeFood food[]) {
		defaultProc ();

		int clearFlg = 0;
		int allFoodStatus = getAllFoodStatus (food);
		if (status != STATUS_DEATH) {
			// When all food has settled, the stage is cleared. When some food is waiting and none
			// is moving, each item calls backup. A dead player skips both steps.
			if (allFoodStatus == 1) {
				clearFlg = 1;
			} else {
				if (allFoodStatus == 0) {
					for (int i = 0; i < OBJECT_FOOD_MAX; i++)	food[i].backup ();
				}
			}
		}

		int enemyHit = 0;
		if (status == STATUS_STAND || status == STATUS_MOVE || status == STATUS_ATK) {
			for (int i = 0; i < OBJECT_ENEMY_MAX; i++) {
				if (enemy[i].status == BurgerTimeEnemy.STATUS_NORMAL) {
					if (enemy[i].revive == 0) {
						// Both boxes are centred, the player's 8 wide and the enemy's 10. A player
						// at screen x 100 spans 96..104 and an enemy at 110 spans 105..115; 105 <
						// 104 fails, so there is no hit, and boxes that only touch never count.
						int px1 = getScreenX () - 4, px2 = px1 + 8;
						int ex1 = enemy[i].getScreenX () - 5, ex2 = ex1 + 10;
						if (px1 < ex2 && ex1 < px2) {
							int py1 = getScreenY () - 10 - 4, py2 = py1 + 10;
							int ey1 = enemy[i].getScreenY () - 10 - 5, ey2 = ey1 + 10;
							if (py1 < ey2 && ey1 < py2) {
								enemyHit = 1;
								break;
							}
						}
					}
				}
			}
		}

		// Clear outranks death on the same frame, and count restarts only when the new status is
		// first entered.
		if (clearFlg == 1) {
			if (status != STATUS_CLEAR) {
				count = 0;
				status = STATUS_CLEAR;
			}
		} else {
			if (enemyHit == 1) {
				count = 0;
				status = STATUS_DEATH;
			}
		}

		// atkCount runs 0..9 and returns to -1 on its tenth step, which is when firing becomes
		// possible again.
		if (atkCount >= 0) {
			atkCount++;
			if (atkCount == 10)			atkCount = -1;
		}

		if (status == STATUS_STAND || status == STATUS_MOVE || status == STATUS_ATK) {
			// Fire overrides any held direction; with no pepper left or a cloud still live it
			// changes nothing. Any frame without fire turns ATK into MOVE or STAND.
			if (gKey.chkKeyTrg (KEYB_FIRE) == true) {
				if (pepper > 0 && atkCount == -1) {
					zLib.reqSound (SE_PEPPERUSE);
					count = 0;
					status = STATUS_ATK;
					atkCount = 0;
					atkVector = vector;
					atkScreenX = getScreenX ();
					atkScreenY = getScreenY ();
					pepper--;
				}
			} else if (gKey.chkKeyCnt (KEYB_UP) == true) {
				// count restarts only when switching between STAND and MOVE, so the walk cycle
				// carries on across turns.
				if (status == STATUS_STAND)			count = 0;
				status = STATUS_MOVE;
				vector = VECTOR_UP;
			} else if (gKey.chkKeyCnt (KEYB_DOWN) == true) {
				if (status == STATUS_STAND)			count = 0;
				status = STATUS_MOVE;
				vector = VECTOR_DOWN;
			} else if (gKey.chkKeyCnt (KEYB_RIGHT) == true) {
				if (status == STATUS_STAND)			count = 0;
				status = STATUS_MOVE;
				vector = VECTOR_RIGHT;
			} else if (gKey.chkKeyCnt (KEYB_LEFT) == true) {
				if (status == STATUS_STAND)			count = 0;
				status = STATUS_MOVE;
				vector = VECTOR_LEFT;
			} else {
				if (status == STATUS_MOVE)			count = 0;
				status = STATUS_STAND;
			}
		}

		if (status == STATUS_MOVE) {
			// Bits 1, 2, 4 and 8 of getChipFlg mark exits up, down, right and left. When the
			// wanted exit exists but the player is off its lane, facing turns toward the lane
			// centre at x 16 or y 9.
			if (vector == VECTOR_UP && (getChipFlg () & 1) != 0) {
				if (20 < getPosX () && getPosX () < 31)	vector = VECTOR_LEFT;
				if ( 1 < getPosX () && getPosX () < 12)	vector = VECTOR_RIGHT;
			} else if (vector == VECTOR_DOWN && (getChipFlg () & 2) != 0) {
				if (20 < getPosX () && getPosX () < 31)	vector = VECTOR_LEFT;
				if ( 1 < getPosX () && getPosX () < 12)	vector = VECTOR_RIGHT;
			} else if (vector == VECTOR_RIGHT && (getChipFlg () & 4) != 0) {
				if (13 < getPosY () && getPosY () < 18)	vector = VECTOR_UP;
				if ( 0 < getPosY () && getPosY () <  5)	vector = VECTOR_DOWN;
			} else if (vector == VECTOR_LEFT && (getChipFlg () & 8) != 0) {
				if (13 < getPosY () && getPosY () < 18)	vector = VECTOR_UP;
				if ( 0 < getPosY () && getPosY () <  5)	vector = VECTOR_DOWN;
			}
		}

		// Positions are shifted left by 8, so 768 moves three whole units per frame.
		final int MOVE_SPEED = 768;	// 3 * 256
		if (status == STATUS_MOVE) {
			// Vertical moves need x within 12..20, and horizontal moves need y within 5..13.
			if (vector == VECTOR_UP && (12 <= getPosX () && getPosX () <= 20)) {
				posY -= MOVE_SPEED;
				if ((getChipFlg () & 1) != 0 && chipY > 0) {
					posX = 16 << 8;
					// Chip rows are 20 units tall. posY 512 minus 768 gives -256, so chipY drops
					// by one and posY becomes 4864, which is 19 units. With no exit, y cannot go
					// below 9.
					if (posY < 0)		chipY--;
					if (posY < 0)		posY += 20 << 8;
				} else if (getPosY () < 9) {
					posY = 9 << 8;
				}
			}
			if (vector == VECTOR_DOWN && (12 <= getPosX () && getPosX () <= 20)) {
				posY += MOVE_SPEED;
				if ((getChipFlg () & 2) != 0 && chipY < 9) {
					posX = 16 << 8;
					if (20 << 8 <= posY)	chipY++;
					if (20 << 8 <= posY)	posY -= 20 << 8;
				} else if (9 < getPosY ()) {
					posY = 9 << 8;
				}
			}
			if (vector == VECTOR_RIGHT && (5 <= getPosY () && getPosY () <= 13)) {
				posX += MOVE_SPEED;
				if ((getChipFlg () & 4) != 0 && chipX < 7) {
					posY = 9 << 8;
					// Chips are 32 units wide. Entering the next chip needs that chip's left exit;
					// otherwise x stops at 31 units.
					if (32 << 8 <= posX) {
						if ((getChipFlg (chipX + 1, chipY) & 8) != 0) {
							chipX++;
							posX -= 32 << 8;
						} else {
							posX = (32 << 8) - 256;
						}
					}
				} else if (16 < getPosX ()) {
					posX = 16 << 8;
				}
			}
			if (vector == VECTOR_LEFT && (5 <= getPosY () && getPosY () <= 13)) {
				posX -= MOVE_SPEED;
				// Leftward chip changes need chipX above 1, so chip column 0 is never entered this
				// way.
				if ((getChipFlg () & 8) != 0 && 1 < chipX) {
					posY = 9 << 8;
					if (posX < 0) {
						if ((getChipFlg (chipX - 1, chipY) & 4) != 0) {
							chipX--;
							posX += 32 << 8;
						} else {
							posX = 0;
						}
					}
				} else if (getPosX () < 16) {
					posX = 16 << 8;
				}
			}
		}
	}

	public void draw (Graphics g) {
		if (status == STATUS_UNKNOWN)		return;

		int id = 0;
		if (status == STATUS_STAND) {
			if (vector == VECTOR_UP)		id = 4;
			if (vector == VECTOR_DOWN)		id = 2;
			if (vector == VECTOR_RIGHT)		id = -6;
			if (vector == VECTOR_LEFT)		id = 6;
		}
		if (status == STATUS_MOVE) {
			if (vector == VECTOR_UP)		id = 5;
			if (vector == VECTOR_DOWN)		id = 3;
			if (vector == VECTOR_RIGHT)		id = -7;
			if (vector == VECTOR_LEFT)		id = 7;
		}
		if (status == STATUS_ATK) {
			if (vector == VECTOR_UP)		id = 4;
			if (vector == VECTOR_DOWN)		id = 2;
			if (vector == VECTOR_RIGHT)		id = -6;
			if (vector == VECTOR_LEFT)		id = 6;
		}
		if (status == STATUS_DEATH)			id = 13;
		if (status == STATUS_CLEAR)			id = 1;

		// a negative id means the mirrored sprite
		int transform = TRANS_NONE;
		if (id < 0) {
		    id *= -1;
		    transform = TRANS_MIRROR;
		}

		// (count >> 1) & 1 flips every two frames, giving id and id-1 while walking; death and
		// clear flip every four frames. ATK shows id+1 at count 2..3 and a fixed cell from count
		// 4, keeping the mirror flag.
		if (status == STATUS_MOVE) {
			id -= (count >> 1) & 1;
		} else if (status == STATUS_DEATH || status == STATUS_CLEAR) {
			id -= (count >> 2) & 1;
		} else if (status == STATUS_ATK) {
			if (2 <= count && count < 4) {
				id += 1;
			} else if (4 <= count) {
				if (vector == VECTOR_UP)		id = 10;
				if (vector == VECTOR_DOWN)		id = 9;
				if (vector == VECTOR_RIGHT)		id = 8;
				if (vector == VECTOR_LEFT)		id = 8;
			}
		}
		// Cells are 18 by 22 in rows of eight, so id 13 reads from x 90, y 22.
		zLib.drawRegion (g, gData.resImage[IMG_PC_COOKER], (id % 8) * 18, (id / 8) * 22, 18, 22, transform, getScreenX (), getScreenY (), 66, 1);

		// The cloud shows for atkCount 2..9, using row 0 up to 5 and row 1 from 6; the
		// right-facing cloud is the left image mirrored.
		if (2 <= atkCount) {
			int c = 0;
			if (6 <= atkCount)		c = 1;

			int xx = 0;
			zLib.setRGB (g, 0);
			if (atkVector == VECTOR_UP)		xx = 52;
			if (atkVector == VECTOR_DOWN)	xx = 36;
			if (atkVector == VECTOR_RIGHT)	xx = 0;
			if (atkVector == VECTOR_LEFT)	xx = 0;
			zLib.drawRegion (g, gData.resImage[IMG_PC_KOSHOU], xx, c * 22, getHitW (), getHitH (), (atkVector == VECTOR_RIGHT) ? TRANS_MIRROR : TRANS_NONE, getHitX (), getHitY (), 17, 1);
		}
	}

	// 1: all food finished, 0: some food still waiting, -1: some food in motion
	public int getAllFoodStatus (BurgerTimeFood food[]) {
		int ret = 1;

		for (int i = 0; i < OBJECT_FOOD_MAX; i++) {
			// Unused entries are skipped, so an all-unused array gives 1; statuses other than
			// NORMAL, DROP and BOUND count as finished.
			if (food[i].status != BurgerTimeFood.STATUS_UNKNOWN) {
				if (food[i].status == BurgerTimeFood.STATUS_DROP || food[i].status == BurgerTimeFood.STATUS_BOUND) {
					return -1;
				} else {
					if (food[i].status == BurgerTimeFood.STATUS_NORMAL)		ret = 0;
				}
			}
		}
		return ret;
	}

	public int getHitX () {
		// An atkVector outside the four directions yields 0 here, in getHitY and in getHitW.
		if (atkVector == VECTOR_UP)		return atkScreenX + ATK_OFFSET_UX;
		if (atkVector == VECTOR_DOWN)	return atkScreenX + ATK_OFFSET_DX;
		if (atkVector == VECTOR_RIGHT)	return atkScreenX + ATK_OFFSET_RX;
		if (atkVector == VECTOR_LEFT)	return atkScreenX + ATK_OFFSET_LX;
		return 0;
	}

	public int getHitW () {
		if (atkVector == VECTOR_UP)		return ATK_CHIP_WIDTH_UD;
		if (atkVector == VECTOR_DOWN)	return ATK_CHIP_WIDTH_UD;
		if (atkVector == VECTOR_RIGHT)	return ATK_CHIP_WIDTH_LR;
		if (atkVector == VECTOR_LEFT)	return ATK_CHIP_WIDTH_LR;
		return 0;
	}

	public int getHitY () {
		if (atkVector == VECTOR_UP)		return atkScreenY + ATK_OFFSET_UY;
		if (atkVector == VECTOR_DOWN)	return atkScreenY + ATK_OFFSET_DY;
		if (atkVector == VECTOR_RIGHT)	return atkScreenY + ATK_OFFSET_RY;
		if (atkVector == VECTOR_LEFT)	return atkScreenY + ATK_OFFSET_LY;
		return 0;
	}

	public int getHitH () {		return ATK_CHIP_HEIGHT;		}

}
