/**
 * Resources form one flat table of groups: strings from 0, sounds from 1, images from 22, stages
 * from 83, foods from 93. Ids restart at 0 in each group, so the table index is the group _TOP
 * plus the id, e.g. IMG_FONT is 22 + 22 = 44.
 */
public interface constfileResource {

    /*
      STRING
    */
    //String
    //Etc
    int STR_TOP = 0;
    /**
     * ETC_STR is the only string entry, so STR_ENTRY is 1 and sounds start at SND_TOP = 0 + 1.
     */
    int ETC_STR = 0;
    int STR_ENTRY = 1;

    /*
      SOUND
    */
    int SND_TOP = 1;
    //BGM
    //BGM_MAIN
    int SND_BGM_BGT_MAIN = 0;
    //BGM_SUB
    int SND_BGM_BGT_SUB = 1;
    //JINGLE
    //JGL_ALLCLR
    int SND_JGL_BGT_ALLCLR = 2;
    //JGL_BGMENUENTER
    int SND_JGL_BGT_BGMENUENTER = 3;
    //JGL_BONUSENTER
    int SND_JGL_BGT_BONUSENTER = 4;
    //JGL_BONUSGET
    int SND_JGL_BGT_BONUSGET = 5;
    //JGL_GMSTART
    int SND_JGL_BGT_GMSTART = 6;
    //JGL_MISS
    int SND_JGL_BGT_MISS = 7;
    //JGL_STAGECLR
    int SND_JGL_BGT_STAGECLR = 8;
    //SE
    //SE_CURSOR
    int SND_SE_BGT_CURSOR = 9;
    //SE_DROP
    int SND_SE_BGT_DROP = 10;
    //SE_INVOLVE
    int SND_SE_BGT_INVOLVE = 11;
    //SE_MAKEBG
    int SND_SE_BGT_MAKEBG = 12;
    //SE_ONEMORE
    int SND_SE_BGT_ONEMORE = 13;
    //SE_PEPPEREMPT
    int SND_SE_BGT_PEPPEREMPT = 14;
    //SE_PEPPERHIT
    int SND_SE_BGT_PEPPERHIT = 15;
    //SE_PEPPERUSE
    int SND_SE_BGT_PEPPERUSE = 16;
    //SE_SMASH
    int SND_SE_BGT_SMASH = 17;
    //SE_STAMPDOWN
    int SND_SE_BGT_STAMPDOWN = 18;
    //SE_START
    int SND_SE_BGT_START = 19;
    //SE_TOUCHBOTTOM
    int SND_SE_BGT_TOUCHBOTTOM = 20;
    //SND_ENTRY
    int SND_ENTRY = 21;

    /*
      IMAGE
    */
    int IMG_TOP = 22;
    //Background
    //BG_00
    int IMG_BG_00 = 0;
    //BG_01
    int IMG_BG_01 = 1;
    //BG_02
    int IMG_BG_02 = 2;
    //BG_03
    int IMG_BG_03 = 3;
    //BG_04
    int IMG_BG_04 = 4;
    //BG_05
    int IMG_BG_05 = 5;
    //BG_06
    int IMG_BG_06 = 6;
    //BG_07
    int IMG_BG_07 = 7;
    //BG_08
    int IMG_BG_08 = 8;
    //BG_09
    int IMG_BG_09 = 9;
    //BURGER_MATOME
    int IMG_BURGER_MATOME = 10;
    //BURGER_SAUCE
    int IMG_BURGER_SAUCE = 11;
    //CHIP0
    int IMG_CHIP0 = 12;
    //CHIP1
    int IMG_CHIP1 = 13;
    //CHIP2
    int IMG_CHIP2 = 14;
    //CONGRATULATION
    int IMG_CONGRATULATION = 15;
    //DLG_NEW
    int IMG_DLG_NEW = 16;
    //DLG_TITLE
    int IMG_DLG_TITLE = 17;
    //EN_ALL
    int IMG_EN_ALL = 18;
    //EN_BIENNA
    int IMG_EN_BIENNA = 19;
    //EN_EGG
    int IMG_EN_EGG = 20;
    //EN_PICKLES
    int IMG_EN_PICKLES = 21;
    //FONT
    int IMG_FONT = 22;
    //FONT_BONUS
    int IMG_FONT_BONUS = 23;
    //FONT_SCORE
    int IMG_FONT_SCORE = 24;
    //FONT_SOUND
    int IMG_FONT_SOUND = 25;
    //GAME_BK
    int IMG_GAME_BK = 26;
    //GAME_CHARA
    int IMG_GAME_CHARA = 27;
    //GAME_DISH
    int IMG_GAME_DISH = 28;
    //GAME_ITEM
    int IMG_GAME_ITEM = 29;
    //GAME_OVER
    int IMG_GAME_OVER = 30;
    //GAME_SCORE
    int IMG_GAME_SCORE = 31;
    //GAME_STAR
    int IMG_GAME_STAR = 32;
    //GEME_NEW_ITEM
    int IMG_GEME_NEW_ITEM = 33;
    //G_MODE
    int IMG_G_MODE = 34;
    //MAIN_LINE
    int IMG_MAIN_LINE = 35;
    //MENU_BURGER
    int IMG_MENU_BURGER = 36;
    //MENU_FONT
    int IMG_MENU_FONT = 37;
    //MENU_STAGE
    int IMG_MENU_STAGE = 38;
    //PANEL_ARROW_RED
    int IMG_PANEL_ARROW_RED = 39;
    //PANEL_ARROW_Y
    int IMG_PANEL_ARROW_Y = 40;
    //PANEL_BEST
    int IMG_PANEL_BEST = 41;
    //PANEL_BONUS
    int IMG_PANEL_BONUS = 42;
    //PANEL_BONUS_PLAYER
    int IMG_PANEL_BONUS_PLAYER = 43;
    //PANEL_CLEAR
    int IMG_PANEL_CLEAR = 44;
    //PANEL_ITEM
    int IMG_PANEL_ITEM = 45;
    //PANEL_MENU
    int IMG_PANEL_MENU = 46;
    //PANEL_NEXT
    int IMG_PANEL_NEXT = 47;
    //PANEL_OPTION
    int IMG_PANEL_OPTION = 48;
    //PANEL_PLAY
    int IMG_PANEL_PLAY = 49;
    //PANEL_RED
    int IMG_PANEL_RED = 50;
    //PANEL_RED_WAKU
    int IMG_PANEL_RED_WAKU = 51;
    //PANEL_SCORE
    int IMG_PANEL_SCORE = 52;
    //PANEL_STAGE
    int IMG_PANEL_STAGE = 53;
    //PANEL_YELLOW
    int IMG_PANEL_YELLOW = 54;
    //PC_COOKER
    int IMG_PC_COOKER = 55;
    //PC_KOSHOU
    int IMG_PC_KOSHOU = 56;
    //PRESS_ANY_KEY
    int IMG_PRESS_ANY_KEY = 57;
    //TITLE_BURGER
    int IMG_TITLE_BURGER = 58;
    //TITLE_MENU
    int IMG_TITLE_MENU = 59;
    //TITLE_ROGO
    int IMG_TITLE_ROGO = 60;
    /**
     * Image ids run 0 to 60. The 22 in STG_TOP equals IMG_TOP, giving 22 + 61 = 83; if IMG_TOP
     * changes, this literal must change with it.
     */
    int IMG_ENTRY = 61;

    /*
      STAGE
    */
    int STG_TOP = IMG_ENTRY + 22;
    //STG_001
    int ETC_001_0 = 0;
    //STG_002
    int ETC_002_0 = 1;
    //STG_003
    int ETC_003_0 = 2;
    //STG_004
    int ETC_004_0 = 3;
    //STG_005
    int ETC_005_0 = 4;
    //STG_006
    int ETC_006_0 = 5;
    //STG_007
    int ETC_007_0 = 6;
    //STG_008
    int ETC_008_0 = 7;
    //STG_009
    int ETC_009_0 = 8;
    //STG_010
    int ETC_010_0 = 9;
    /**
     * FOD_TOP = STG_ENTRY + STG_TOP = 10 + 83 = 93.
     */
    int STG_ENTRY = 10;

    /*
      FOOD
    */
    int FOD_TOP = STG_ENTRY + STG_TOP;
    //FOD_001
    int ETC_001_1 = 0;
    //FOD_002
    int ETC_002_1 = 1;
    //FOD_003
    int ETC_003_1 = 2;
    //FOD_004
    int ETC_004_1 = 3;
    //FOD_005
    int ETC_005_1 = 4;
    //FOD_006
    int ETC_006_1 = 5;
    //FOD_007
    int ETC_007_1 = 6;
    //FOD_008
    int ETC_008_1 = 7;
    //FOD_009
    int ETC_009_1 = 8;
    //FOD_010
    int ETC_010_1 = 9;
    /**
     * Foods end at 93 + 10 = 103, the same total as RES_RES_ALL_ENTRY below.
     */
    int FOD_ENTRY = 10;

    //Image Table Count
    int RES_IMG_ALL_ENTRY = IMG_ENTRY;
    int RES_SND_ALL_ENTRY = SND_ENTRY;
    int RES_ETC_ALL_ENTRY = SND_ENTRY;
    /**
     * 61 + 21 + 21 = 103, matching STR 1 + SND 21 + IMG 61 + STG 10 + FOD 10.
     */
    int RES_RES_ALL_ENTRY = RES_IMG_ALL_ENTRY + RES_SND_ALL_ENTRY + RES_ETC_ALL_ENTRY;

}
