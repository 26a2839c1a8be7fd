/**
 * Holds constants for a font-width table, the slot layout of saved records, pack sizes and an
 * offset map for a data area, and inherits resource and string indexes. Each record group runs
 * from its TOP up to but not including its END, and each END equals the next group's TOP, so the
 * groups cover slots 0 to RECORD_MAX with no gaps.
 */
public interface constfileData extends constfileResource, constfileString {
    int IMG_FONT_HEIGHT = 11;
    int[] IMG_FONT_WIDTHS = buildImgFontWidths();

    /**
     * Java zero-fills the 64-entry array, so every index not set here, such as 2 through 10, reads
     * as width 0; the widths that are set range from 5 to 15.
     */
    static int[] buildImgFontWidths() {
        int[] arr = new int[64];
        arr[0] = 0x05;
        arr[1] = 0x07;
        arr[11] = 0x08;
        arr[16] = 0x0c;
        arr[17] = 0x0c;
        arr[18] = 0x0c;
        arr[19] = 0x0c;
        arr[20] = 0x0c;
        arr[21] = 0x0c;
        arr[22] = 0x0c;
        arr[23] = 0x0c;
        arr[24] = 0x0c;
        arr[25] = 0x0c;
        arr[33] = 0x0c;
        arr[34] = 0x0b;
        arr[35] = 0x0a;
        arr[36] = 0x0b;
        arr[37] = 0x0a;
        arr[38] = 0x09;
        arr[39] = 0x0b;
        arr[40] = 0x0b;
        arr[41] = 0x06;
        arr[42] = 0x08;
        arr[43] = 0x0c;
        arr[44] = 0x09;
        arr[45] = 0x0d;
        arr[46] = 0x0b;
        arr[47] = 0x0b;
        arr[48] = 0x0b;
        arr[49] = 0x0c;
        arr[50] = 0x0c;
        arr[51] = 0x09;
        arr[52] = 0x0a;
        arr[53] = 0x0b;
        arr[54] = 0x0b;
        arr[55] = 0x0f;
        arr[56] = 0x0b;
        arr[57] = 0x0b;
        arr[58] = 0x0b;
        return arr;
    }//end buildImgFontWidths()

    /*
      Record Save
    */

    //Boot
    int RECORD_BOOT = 0x00;
    //Option
    int RECORD_OPTION_TOP = 0x01;
    int RECORD_OPTION_SND = 0x01;
    int RECORD_OPTION_VIB = 0x02;
    int RECORD_OPTION_END = 0x03;
    //Game
    int RECORD_GAME_TOP = 0x03;
    int RECORD_GAME_STG = 0x03;
    int RECORD_GAME_END = 0x04;
    //Record
    int RECORD_SCORE_TOP = 0x04;
    int RECORD_SCORE_01 = 0x04;
    int RECORD_SCORE_02 = 0x05;
    int RECORD_SCORE_03 = 0x06;
    int RECORD_SCORE_04 = 0x07;
    int RECORD_SCORE_05 = 0x08;
    int RECORD_SCORE_06 = 0x09;
    int RECORD_SCORE_07 = 0x0a;
    int RECORD_SCORE_08 = 0x0b;
    int RECORD_SCORE_09 = 0x0c;
    int RECORD_SCORE_10 = 0x0d;
    /**
     * Ten score slots run from 0x04 through 0x0d; the list group then takes eleven, 0x0e through
     * 0x18.
     */
    int RECORD_SCORE_END = 0x0e;
    //List
    int RECORD_LIST_TOP = 0x0e;
    int RECORD_LIST_01 = 0x0e;
    int RECORD_LIST_02 = 0x0f;
    int RECORD_LIST_03 = 0x10;
    int RECORD_LIST_04 = 0x11;
    int RECORD_LIST_05 = 0x12;
    int RECORD_LIST_06 = 0x13;
    int RECORD_LIST_07 = 0x14;
    int RECORD_LIST_08 = 0x15;
    int RECORD_LIST_09 = 0x16;
    int RECORD_LIST_10 = 0x17;
    int RECORD_LIST_11 = 0x18;
    int RECORD_LIST_END = 0x19;
    //Blank
    int RECORD_BLANK_TOP = 0x19;
    /**
     * Blank slots run from 0x19 through 0x2e, twenty-two of them, which brings the layout to 47
     * slots.
     */
    int RECORD_BLANK_END = 0x2f;
    //Total
    int RECORD_MAX = 0x2f;

    /*
      PackFile
    */

    //Pack count
    int PACKFILE_MAX = 4;
    //Size of one pack
    int PACKFILE_SIZE = 40960;

    //Retry count
    int RETRY_COUNT = 5;

    /*
      OverMonth
    */

    //OVERMONTH
    int OVERMONTH_TOP = 0;
    int OVERMONTH_YEAR = 0;
    int OVERMONTH_MONTH = 1;
    int OVERMONTH_TIME = 2;
    int OVERMONTH_CONID = 10;
    int OVERMONTH_END = 12;
    /**
     * The record area begins where the OVERMONTH fields end, at 12; with TIME at 2 and CONID at
     * 10, TIME has eight positions and CONID has two.
     */
    int RECORD_TOP = 12;
    int RECORD_END = 200;

    /*
      Save Area
    */

    //Resource
    int RESOURCE_TOP = 0xc8;
    /**
     * RESOURCE_TOP and the count both sit at 200, the end of the record area, and the data starts
     * one past it at 201.
     */
    int RESOURCE_COUNT = 0xc8;
    int RESOURCE_DATA = 0xc9;

}
