/**
 * Packs each sound into one int by OR-ing a repeat flag, a type, a priority shifted left by
 * SND_PRIORITY_SHIFT and a track number from constfileResource, using the bit layout from
 * constfileLibrary. Every field fits its mask: the priorities used here run from 0 to 9 and fit
 * the 4-bit SND_PRIORITY_MASK, and the track numbers 0 to 20 fit the low byte.
 */
public interface constfileSound extends constfileResource, constfileLibrary {
    //BGM
    int BGM_MAIN = SND_LOOP |
            SND_TYPE_BGM |
            (9 << SND_PRIORITY_SHIFT) |
            SND_BGM_BGT_MAIN;
    /**
     * BGM_SUB is 0 | 0x2000 | 0x900 | 1 = 0x2901; both background tracks loop, since SND_LOOP is
     * 0.
     */
    int BGM_SUB = SND_LOOP |
            SND_TYPE_BGM |
            (9 << SND_PRIORITY_SHIFT) |
            SND_BGM_BGT_SUB;
    //JINGLE
    int JGL_ALLCLR = SND_ONCE |
            SND_TYPE_BGM |
            (1 << SND_PRIORITY_SHIFT) |
            SND_JGL_BGT_ALLCLR;
    int JGL_BGMENUENTER = SND_ONCE |
            SND_TYPE_BGM |
            (1 << SND_PRIORITY_SHIFT) |
            SND_JGL_BGT_BGMENUENTER;
    /**
     * These two jingles use SND_TYPE_SE, which is 0, so only the repeat bit, the priority and the
     * number remain: 0x1000 | 0x100 | 4 = 0x1104.
     */
    int JGL_BONUSENTER = SND_ONCE |
            SND_TYPE_SE |
            (1 << SND_PRIORITY_SHIFT) |
            SND_JGL_BGT_BONUSENTER;
    int JGL_BONUSGET = SND_ONCE |
            SND_TYPE_SE |
            (1 << SND_PRIORITY_SHIFT) |
            SND_JGL_BGT_BONUSGET;
    int JGL_GMSTART = SND_ONCE |
            SND_TYPE_BGM |
            (1 << SND_PRIORITY_SHIFT) |
            SND_JGL_BGT_GMSTART;
    /**
     * The miss and stage-clear jingles take priority 9 rather than 1: 0x1000 | 0x2000 | 0x900 | 7
     * = 0x3907.
     */
    int JGL_MISS = SND_ONCE |
            SND_TYPE_BGM |
            (9 << SND_PRIORITY_SHIFT) |
            SND_JGL_BGT_MISS;
    int JGL_STAGECLR = SND_ONCE |
            SND_TYPE_BGM |
            (9 << SND_PRIORITY_SHIFT) |
            SND_JGL_BGT_STAGECLR;
    //SE
    int SE_CURSOR = SND_ONCE |
            SND_TYPE_SE |
            (0 << SND_PRIORITY_SHIFT) |
            SND_SE_BGT_CURSOR;
    /**
     * A zero priority adds nothing, so SE_DROP is 0x1000 | 10 = 0x100a.
     */
    int SE_DROP = SND_ONCE |
            SND_TYPE_SE |
            (0 << SND_PRIORITY_SHIFT) |
            SND_SE_BGT_DROP;
    int SE_INVOLVE = SND_ONCE |
            SND_TYPE_SE |
            (1 << SND_PRIORITY_SHIFT) |
            SND_SE_BGT_INVOLVE;
    int SE_MAKEBG = SND_ONCE |
            SND_TYPE_SE |
            (0 << SND_PRIORITY_SHIFT) |
            SND_SE_BGT_MAKEBG;
    /**
     * SE_ONEMORE has the highest effect priority here, 4, which gives 0x1000 | 0x400 | 13 =
     * 0x140d.
     */
    int SE_ONEMORE = SND_ONCE |
            SND_TYPE_SE |
            (4 << SND_PRIORITY_SHIFT) |
            SND_SE_BGT_ONEMORE;
    int SE_PEPPEREMPT = SND_ONCE |
            SND_TYPE_SE |
            (0 << SND_PRIORITY_SHIFT) |
            SND_SE_BGT_PEPPEREMPT;
    int SE_PEPPERHIT = SND_ONCE |
            SND_TYPE_SE |
            (3 << SND_PRIORITY_SHIFT) |
            SND_SE_BGT_PEPPERHIT;
    int SE_PEPPERUSE = SND_ONCE |
            SND_TYPE_SE |
            (2 << SND_PRIORITY_SHIFT) |
            SND_SE_BGT_PEPPERUSE;
    int SE_SMASH = SND_ONCE |
            SND_TYPE_SE |
            (1 << SND_PRIORITY_SHIFT) |
            SND_SE_BGT_SMASH;
    int SE_STAMPDOWN = SND_ONCE |
            SND_TYPE_SE |
            (0 << SND_PRIORITY_SHIFT) |
            SND_SE_BGT_STAMPDOWN;
    int SE_START = SND_ONCE |
            SND_TYPE_SE |
            (0 << SND_PRIORITY_SHIFT) |
            SND_SE_BGT_START;
    int SE_TOUCHBOTTOM = SND_ONCE |
            SND_TYPE_SE |
            (1 << SND_PRIORITY_SHIFT) |
            SND_SE_BGT_TOUCHBOTTOM;
}
