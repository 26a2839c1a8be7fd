/**
 * Defines the client and system screen geometry, numeric scene states and scene-change modes,
 * fixed-point angle constants, paint flags and 0xRRGGBB colours, on top of constfileSystem.
 */
public interface constfileGame extends constfileSystem {
    boolean DEBUG = false;

    //////////////////////////////
    // Client area
    //////////////////////////////
    int CLIENT_X = GmodeSystem.offsetWidth;
    int CLIENT_Y = GmodeSystem.offsetHeight;

    int CLIENT_W = 240;
    int CLIENT_H = 240;

    //////////////////////////////
    // System screen
    //////////////////////////////
    int SYSTEM_W = GmodeSystem.screenWidth;
    int SYSTEM_H = GmodeSystem.screenHeight;

    //////////////////////////////
    // Game settings
    //////////////////////////////

    //--- Game state
    int GAME_UNKNOWN = 0x0;
    int GAME_INIT = 0x1;
    int GAME_DOWNLOAD = 0x2;
    int GAME_DATALOAD = 0x3;
    int GAME_MAIN = 0x5;
    int GAME_OVER = 0x6;
    int GAME_DEMO = 0xa;
    int GAME_TITLE = 0xb;
    int GAME_SELECT = 0xc;
    int GAME_SCORE = 0xd;
    int GAME_OPTION = 0xe;
    int GAME_HELP = 0xf;
    int GAME_MENU = 0x10;
    int GAME_NEW = 0x11;
    int GAME_ALL = 0x12;
    int GAME_WEB = 0x13;


    //--- Scene change modes
    int SET_MODE_NONE = 0x00;
    int SET_MODE_ENTRY = 0x01;
    int SET_MODE_STACK = 0x02;
    int SET_MODE_RETURN = 0x03;            //Menu Return
    int SET_MODE_QUICK = 0x04;

    //--- Math
    //system
    int FIXED_SHIFT = 8;      //Fixed-point shift
    /**
     * With 8 fraction bits, pi is 8 << 8 = 2048 raw units and 2pi is 4096.
     */
    int SYSTEM_PI = 8 << FIXED_SHIFT;
    int SYSTEM_2PI = SYSTEM_PI << 1;


    int STACK_MAX = 4;

    //Step
    int STEP_INIT = 0x00;

    //--- Paint 
    int PAINT_NULL = 0x00000;
    int PAINT_OUTER = 0x01000;
    /**
     * PAINT_FULL 0x030ff includes the PAINT_OUTER bit 0x01000, as well as 0x02000 and the whole
     * low byte.
     */
    int PAINT_FULL = 0x030ff;

    //--- Colours
    int COL_BLACK = 0x0;
    int COL_WHITE = 0xffffff;
    int COL_RED = 0xff0000;
    int COL_AQUA = 0x00ffff;
    int COL_BLUE = 0x0000ff;
    int COL_ORANGE = 0xff7f00;
    int COL_GREEN = 0x00ff00;
    int COL_PURPLE = 0xff00ff;
    int COL_YELLOW = 0xffff00;
    int COL_MAGENTA = 0x800080;
    int COL_CYAN = 0x008080;
    int COL_SHADE = 0x7f7f7f;
    int COL_LIGHTCORAL = 0xf36f6f;
    int COL_SALMON = 0xff8e3d;
    int COL_CRIMSON = 0xe10000;
    int COL_KHAKI = 0xffd83d;


}
