public interface constfileLibrary {

    int OFF = 0;
    int ON = 1;

    int OFFSET_OFF = 0x0;
    int OFFSET_ON = 0x1;

    //Device screen size
    int DISP_W = 240;
    int DISP_H = 240;

    //Image transforms
    int TRANS_NONE = 0;
    int TRANS_ROT90 = 5;
    int TRANS_ROT180 = 3;
    int TRANS_ROT270 = 6;
    int TRANS_MIRROR = 2;
    int TRANS_MIRROR_ROT90 = 7;
    int TRANS_MIRROR_ROT180 = 1;
    int TRANS_MIRROR_ROT270 = 4;

    //CANVAS(drawRegion, drawImage, drawString, drawChar, drawChars)
    int ANCHOR_TOP = 0x1;
    /**
     * Anchors are single bits; OR one vertical with one horizontal, e.g. ANCHOR_TOP | ANCHOR_LEFT
     * = 0x11.
     */
    int ANCHOR_BOTTOM = 0x2;
    int ANCHOR_VCENTER = 0x4;
    int ANCHOR_LEFT = 0x10;
    int ANCHOR_RIGHT = 0x20;
    int ANCHOR_HCENTER = 0x40;

    int SOFT_KEY_WAIT = 0x02;

    //Sound track count
    int SND_TRACK_MAX = 2;
    //Sound param bit shifts
    int SND_TYPE_SHIFT = 13;
    /**
     * Layout: bits 13-14 type, bit 12 repeat, bits 8-11 priority, bits 0-7 number; priority is
     * 0-15, number 0-255.
     */
    int SND_REPEAT_SHIFT = 12;
    int SND_PRIORITY_SHIFT = 8;
    int SND_NUMBER_SHIFT = 0;
    //Sound param masks
    int SND_TYPE_MASK = 0x06000;
    int SND_REPEAT_MASK = 0x01000;
    int SND_PRIORITY_MASK = 0x00f00;
    int SND_NUMBER_MASK = 0x000ff;
    //Sound param types
    int SND_TYPE_MAX = 2;
    /**
     * Type values are already shifted; compare them with (param & SND_TYPE_MASK).
     */
    int SND_TYPE_SE = 0x0000;
    int SND_TYPE_BGM = 0x2000;
    //Sound param repeat
    int SND_LOOP = 0x0000;
    int SND_ONCE = 0x1000;
    //Step
    int SND_STEP_MAX = 5;

}
