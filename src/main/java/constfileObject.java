/**
 * Holds tuning numbers for a grid-based stage, the player and its attack boxes, enemies, food and
 * items, together with lookup tables: a per-row stage chip table, per-level enemy and burger
 * sequences, and direction flags for each chip id. The tables built by static helper methods are
 * filled once, when the interface is initialised.
 */
public interface constfileObject {

    // Limits and other values.
    int OBJECT_DISH_MAX = 3;
    int OBJECT_ENEMY_MAX = 10;
    int OBJECT_FOOD_MAX = 21;
    int PLAYER_MAX = 9;
    int PEPPER_MAX = 9;
    int SCORE_MAX = 999999;


    // Stage and position constants.
    int STAGE_OFFSET_X = -24;
    int STAGE_OFFSET_Y = 34;
    int STAGE_CHIP_WIDTH = 32;
    int STAGE_CHIP_HEIGHT = 20;
    /**
     * The grid is 9 chips of 32 across, 288 in all, and 10 chips of 20 down, 200 in all.
     */
    int STAGE_CHIP_MAX_X = 9;
    int STAGE_CHIP_MAX_Y = 10;
    /**
     * Movement is limited to columns 1 to 7 and rows 0 to 9, so the outer columns 0 and 8 are left
     * out.
     */
    int STAGE_MOVE_X_MIN = 1;
    int STAGE_MOVE_X_MAX = 7;
    int STAGE_MOVE_Y_MIN = 0;
    int STAGE_MOVE_Y_MAX = 9;
    int[] stageChip = buildStageChip();

    /**
     * The 10 entries match STAGE_CHIP_MAX_Y; entries 0 to 3 hold 2, entries 4 to 6 hold 1, and
     * entries 7 to 9 stay 0 from Java's zero-fill.
     */
    static int[] buildStageChip() {
        int[] arr = new int[10];
        arr[0] = 2;
        arr[1] = 2;
        arr[2] = 2;
        arr[3] = 2;
        arr[4] = 1;
        arr[5] = 1;
        arr[6] = 1;
        return arr;
    }


    // Player and effect constants.
    int PLAYER_MOVE = 0x300;
    int PLAYER_CURVE = 0x480;
    int PLAYER_HIT_WIDTH = 8;
    int PLAYER_HIT_HEIGHT = 10;
    int PLAYER_CHIP_WIDTH = 18;
    int PLAYER_CHIP_HEIGHT = 22;
    int PLAYER_DEFAULT_X = 16;
    int PLAYER_DEFAULT_Y = 9;
    int ATK_HIT_HEIGHT = 19;
    int ATK_CHIP_WIDTH_LR = 36;
    int ATK_CHIP_WIDTH_UD = 16;
    int ATK_CHIP_HEIGHT = 22;
    /**
     * The left and right boxes are 36 wide and sit beside the anchor, the left one starting at -36
     * and the right one at 0; the up and down boxes are 16 wide and are centred by the -8 offset.
     */
    int ATK_OFFSET_LX = -36;
    int ATK_OFFSET_LY = -22;
    int ATK_OFFSET_RX = 0;
    int ATK_OFFSET_RY = -22;
    int ATK_OFFSET_UX = -8;
    int ATK_OFFSET_UY = -33;
    int ATK_OFFSET_DX = -8;
    int ATK_OFFSET_DY = -11;

    // Enemy constants.
    int ENEMY_1_MOVE = 256;
    int ENEMY_2_MOVE = 256;
    int ENEMY_3_MOVE = 384;
    int ENEMY_NOHIT_FRAME = 45;
    int ENEMY_STOP_FRAME = 50;
    int ENEMY_HIT_WIDTH = 10;
    int ENEMY_HIT_HEIGHT = 10;
    int ENEMY_CHIP_WIDTH = 20;
    int ENEMY_CHIP_HEIGHT = 26;
    int ENEMY_DEFAULT_X = 16;
    int ENEMY_DEFAULT_Y = 9;

    // Food and burger constants.
    int FOOD_CHIP_WIDTH = 45;
    int FOOD_CHIP_HEIGHT = 8;
    int FOOD_DEFAULT_X = 16;
    int FOOD_DEFAULT_Y = 9;
    int FOOD_DEFAULT_Y_ADD = 2;
    int DISH_DEFAULT_Y = 0x10;
    int DISH_THICK = 0x4;
    int ITEM_TIMER = 0x96;
    int ITEM_HIT_WIDTH = 13;
    int ITEM_HIT_HEIGHT = 15;
    int ITEM_CHIP_WIDTH = 15;
    int ITEM_CHIP_HEIGHT = 17;

    // Menu font widths.
    int[] menuFontW = {0x66, 0x7c, 0xb8, 0x79, 0x6a, 0x8b, 0x95, 0x75, 0x5f, 0xb2, 0x6f};

    // Enemy encoding.
    int[][] enemyList = {
            {0x4, 0x1, 0x1, 0x2, 0x1, 0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff},
            {0x4, 0x1, 0x2, 0x1, 0x1, 0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff},
            {0x5, 0x1, 0x2, 0x1, 0x3, 0x1, 0xffffffff, 0xffffffff, 0xffffffff},
            {0x5, 0x2, 0x1, 0x3, 0x1, 0x3, 0xffffffff, 0xffffffff, 0xffffffff},
            {0x5, 0x1, 0x3, 0x2, 0x1, 0x3, 0xffffffff, 0xffffffff, 0xffffffff},
            {0x6, 0x2, 0x3, 0x2, 0x1, 0x3, 0x1, 0xffffffff, 0xffffffff},
            {0x6, 0x3, 0x2, 0x1, 0x2, 0x1, 0x3, 0xffffffff, 0xffffffff},
            {0x7, 0x1, 0x2, 0x2, 0x1, 0x3, 0x3, 0x1, 0xffffffff},
            {0x7, 0x1, 0x3, 0x2, 0x3, 0x2, 0x2, 0x1, 0xffffffff},
            {0x8, 0x3, 0x3, 0x2, 0x2, 0x1, 0x3, 0x2, 0x1},
    };
    /**
     * Each row of enemyList and burgerList begins with the count of entries that follow, and its
     * spare slots hold 0xffffffff, which is -1 as an int; for example, {0x3, 0x1, 0x4, 0x3, ...}
     * has three entries. burgerList has LIST_MAX = 11 rows, and the entries in each row begin with
     * 1 and end with 3.
     */
    int LIST_MAX = 11;

    // Burger encoding.
    int[][] burgerList = {
            {0x3, 0x1, 0x4, 0x3, 0xffffffff, 0xffffffff, 0xffffffff, 0xffffffff},
            {0x4, 0x1, 0xc, 0x4, 0x3, 0xffffffff, 0xffffffff, 0xffffffff},
            {0x5, 0x1, 0xb, 0xa, 0x7, 0x3, 0xffffffff, 0xffffffff},
            {0x5, 0x1, 0xc, 0xb, 0x7, 0x3, 0xffffffff, 0xffffffff},
            {0x7, 0x1, 0xc, 0x4, 0xa, 0xc, 0x4, 0x3},
            {0x5, 0x1, 0xb, 0xa, 0x9, 0x3, 0xffffffff, 0xffffffff},
            {0x4, 0x1, 0x6, 0xc, 0x3, 0xffffffff, 0xffffffff, 0xffffffff},
            {0x7, 0x1, 0x4, 0xb, 0x2, 0x4, 0xc, 0x3},
            {0x5, 0x1, 0xb, 0x8, 0xc, 0x3, 0xffffffff, 0xffffffff},
            {0x4, 0x1, 0xb, 0x5, 0x3, 0xffffffff, 0xffffffff, 0xffffffff},
            {0x7, 0x1, 0xb, 0xa, 0x8, 0xc, 0x4, 0x3},
    };

    // Chip Flags.
    int CHIP_FLAG_UP = 0x01;
    int CHIP_FLAG_DOWN = 0x02;
    int CHIP_FLAG_RIGHT = 0x04;
    int CHIP_FLAG_LEFT = 0x08;
    int CHIP_ID_NONE = 0x00;
    int CHIP_ID_DISH = 0x0c;
    int[] chipFlg = buildChipFlg();

    /**
     * The 13 entries cover ids 0 to CHIP_ID_DISH; entries 0 and 12 stay 0 with no bits set, and
     * each other entry ORs CHIP_FLAG bits, for example 6 = DOWN | RIGHT and 15 = all four.
     */
    static int[] buildChipFlg() {
        int[] arr = new int[13];
        arr[1] = 6;
        arr[2] = 14;
        arr[3] = 10;
        arr[4] = 12;
        arr[5] = 7;
        arr[6] = 15;
        arr[7] = 11;
        arr[8] = 3;
        arr[9] = 5;
        arr[10] = 13;
        arr[11] = 9;
        return arr;
    }


}
