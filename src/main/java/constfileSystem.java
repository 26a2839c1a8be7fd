/**
 * Defines system flags, timing values, indexes for launch parameters, font size codes, key codes
 * and key bit masks. Each KEYB_ mask is 1 shifted left by the matching KEY_ code, so KEY_LEFT 0x10
 * pairs with 1 << 16 = 0x10000.
 */
public interface constfileSystem {

    //--- 定数 
    //Error safety
    boolean ERROR_SAFETY = true;
    //Exception
    boolean IS_EXCEPTION_DISP = false;
    //Minimum Disp
    int MINIMUM_SCREEN_WIDTH = 240;
    int MINIMUM_SCREEN_HEIGHT = 240;
    //Sync
    int SYNC_WAIT = 50;
    int GC_INTERVAL = 10;
    //Class
    int USE_MAX_CLASSES = 2;

    //URL Paramater
    //MOnthDebug
    int APPPRAM_MONTH_DEB = 0;
    //ContractID
    int APPPRAM_CON_ID = 1;
    //BaseURL
    int APPPRAM_BASE_URL = 2;
    //MonthCheckURL
    int APPPARM_MONTHCHK_URL = 3;
    //DownLoadPageURL
    int APPPRAM_DL_PAGE_URL = 4;
    //WebPageURL
    int APPPRAM_WEB_PAGE_URL = 5;

    //FONT
    int FONT_DEFAULT = 0;
    int FONT_SMALL = 0x01;
    int FONT_MEDIUM = 0x02;
    int FONT_LARGE = 0x03;

    /**
     * FONT_TINY is an alias that has the same value, 1, as FONT_SMALL.
     */
    int FONT_TINY = FONT_SMALL;

    //キーコード 
    int KEY_NONE = -1;
    int KEY_0 = 0x00;
    int KEY_1 = 0x01;
    int KEY_2 = 0x02;
    int KEY_3 = 0x03;
    int KEY_4 = 0x04;
    int KEY_5 = 0x05;
    int KEY_6 = 0x06;
    int KEY_7 = 0x07;
    int KEY_8 = 0x08;
    int KEY_9 = 0x09;
    int KEY_S = 0x0a;   //'＊'
    int KEY_P = 0x0b;   //'＃'

    //ゲームキーコード 
    int KEY_LEFT = 0x10;
    int KEY_UP = 0x11;
    int KEY_RIGHT = 0x12;
    int KEY_DOWN = 0x13;
    int KEY_FIRE = 0x14;

    int KEY_A = 0x15;
    int KEY_B = 0x16;

    int KEY_RINGBUFFER = 0x04;
    /**
     * 3 is the ring size 4 minus one, so an index ANDed with it wraps within four slots; for
     * example, 5 & 3 = 1.
     */
    int KEY_RINGBUFFER_AND = 0x03;


    //キービットコード 
    int KEYB_0 = 0x00001;
    int KEYB_1 = 0x00002;
    int KEYB_2 = 0x00004;
    int KEYB_3 = 0x00008;
    int KEYB_4 = 0x00010;
    int KEYB_5 = 0x00020;
    int KEYB_6 = 0x00040;
    int KEYB_7 = 0x00080;
    int KEYB_8 = 0x00100;
    int KEYB_9 = 0x00200;
    int KEYB_S = 0x00400;
    int KEYB_P = 0x00800;

    //ゲームキーコード 
    int KEYB_LEFT = 0x10000;
    int KEYB_UP = 0x20000;
    int KEYB_RIGHT = 0x40000;
    int KEYB_DOWN = 0x80000;
    int KEYB_FIRE = 0x100000;

    /**
     * KEY_A and KEY_B, 0x15 and 0x16, give bits 21 and 22, so every key code has its own bit.
     */
    int KEYB_A = 0x200000;
    int KEYB_B = 0x400000;

}
