public interface constfileString {


    //--- 文字列配列 

    // ON/OFF
    short STR_ONOFF = 0x00;
    /**
     * Each block starts at the previous start plus its _MAX: 0+2, 2+6, 8+6 = 0x0e, 0x0e+9 = 0x17,
     * and 0x17+0x51 = 0x68 = STR_MAX.
     */
    short STR_ONOFF_MAX = 0x02;
    // Demo
    short STR_DEMO = 0x02;
    short STR_DEMO_MAX = 0x06;
    // Option
    short STR_OPTION = 0x08;
    short STR_OPTION_MAX = 0x06;
    // Help top
    short STR_HELP_TOP = 0x0e;
    short STR_HELP_TOP_MAX = 0x09;

    // Help text
    short STR_HELP_TEXT = 0x17;
    short STR_HELP_TEXT_MAX = 0x51;
    //max
    short STR_MAX = 0x68;

}
