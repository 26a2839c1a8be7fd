/**
 * Defines integer codes for loading progress stages and progress-bar colours, and soft-key command
 * indexes whose values 0 to 4 pick a label in CMD_STR.
 */
public interface constfileApp {

    //////////////////////////////
    // Progress
    //////////////////////////////
    int PROGRESS_CONTRACT = 0;
    int PROGRESS_DOWNLOAD = 1;
    int PROGRESS_READY = 2;

    int PROGRESS_COL_BASE = 0xd0000f;
    int PROGRESS_COL_FILL = 0xffd83c;
    int PROGRESS_COL_LINE = 0xff8e3d;
    int PROGRESS_COL_ON = 0xac0011;
    int PROGRESS_COL_OFF = 0x000000;
    int PROGRESS_COL_FONT = 0x000000;

    //////////////////////////////
    // Command keys
    //////////////////////////////
    int cmdLNull = 0;
    /**
     * Both null commands share index 0 and so the empty label; CMD_STR holds CMD_MAX entries, one
     * per index.
     */
    int cmdRNull = 0;
    int cmdLMenu = 1;
    int cmdLReturn = 2;
    int cmdWeb = 3;
    int cmdConn = 4;

    byte CMD_MAX = 5;

    String[] CMD_STR = {
            "",
            "\u8a2d\u5b9a",
            "\u623b\u308b",
            "WEB",
            "\u63a5\u7d9a"
    };

}
