/*
 * Holds fixed tables of integer ids, one public static int array per group, with nothing else in
 * the class. Within every array the values run in ascending order, so the smaller eight-digit
 * values sit ahead of the ten-digit ones. Some ids recur across tables, most often 2130904067 and
 * 2130904075, and one id can sit at a different position in each. Because an entry's index is its
 * position, inserting, removing or reordering entries shifts every later index.
 */
package app.res.styleables;

public abstract class StyleableIds {

    /**
     * Nine ids: three eight-digit values, then six ten-digit ones including the consecutive run
     * 2130903769 to 2130903771.
     */
    public static final int[] themeAttrs = {
            16842964,
            16843919,
            16844096,
            2130903482,
            2130903512,
            2130903769,
            2130903770,
            2130903771,
            2130904138,
    };
    /**
     * Three consecutive ids, 2130903765 to 2130903767, so index 0 holds the lowest.
     */
    public static final int[] layoutAttrs = {
            2130903765,
            2130903766,
            2130903767,
    };
    /**
     * Twenty-seven ids, all ten-digit; most form runs, such as 2130903136 through 2130903146 at
     * indices 7 to 17.
     */
    public static final int[] viewAttrs = {
            2130903108,
            2130903120,
            2130903130,
            2130903131,
            2130903132,
            2130903133,
            2130903134,
            2130903136,
            2130903137,
            2130903138,
            2130903139,
            2130903140,
            2130903141,
            2130903142,
            2130903143,
            2130903144,
            2130903145,
            2130903146,
            2130903621,
            2130903622,
            2130903692,
            2130903879,
            2130903883,
            2130903961,
            2130903963,
            2130904342,
            2130904343,
    };
    /**
     * Five ids; its last two, 2130904067 and 2130904075, are the pair that recurs in many other
     * tables.
     */
    public static final int[] textAttrs = {
            16843072,
            2130903370,
            2130903659,
            2130904067,
            2130904075,
    };
    /**
     * Twenty-four ids; the run 2130903153 to 2130903162 skips 2130903158, which appears alone in
     * rangeAttrs.
     */
    public static final int[] imageAttrs = {
            16843039,
            16843040,
            16843840,
            2130903128,
            2130903153,
            2130903154,
            2130903155,
            2130903156,
            2130903157,
            2130903159,
            2130903160,
            2130903161,
            2130903162,
            2130903598,
            2130903816,
            2130903817,
            2130903818,
            2130903974,
            2130903976,
            2130903977,
            2130903981,
            2130904067,
            2130904075,
            2130904079,
    };
    /**
     * Thirteen ids; 16843072 here at index 1 is the same value textAttrs holds at index 0.
     */
    public static final int[] buttonAttrs = {
            16843071,
            16843072,
            2130903203,
            2130903204,
            2130903205,
            2130903207,
            2130903208,
            2130903209,
            2130903386,
            2130903387,
            2130903389,
            2130903390,
            2130903392,
    };
    /**
     * Eleven consecutive ids, 2130903211 to 2130903221, so each index is the value minus
     * 2130903211.
     */
    public static final int[] toolbarAttrs = {
            2130903211,
            2130903212,
            2130903213,
            2130903214,
            2130903215,
            2130903216,
            2130903217,
            2130903218,
            2130903219,
            2130903220,
            2130903221,
    };
    /**
     * The largest table after fontAttrs, with forty-two ids: seven eight-digit values ahead of
     * thirty-five ten-digit ones.
     */
    public static final int[] recyclerAttrs = {
            16842804,
            16842901,
            16842904,
            16842923,
            16843039,
            16843087,
            16843237,
            2130903230,
            2130903231,
            2130903235,
            2130903236,
            2130903239,
            2130903240,
            2130903241,
            2130903243,
            2130903244,
            2130903245,
            2130903246,
            2130903247,
            2130903248,
            2130903249,
            2130903254,
            2130903255,
            2130903256,
            2130903258,
            2130903274,
            2130903275,
            2130903276,
            2130903277,
            2130903278,
            2130903279,
            2130903280,
            2130903498,
            2130903611,
            2130903625,
            2130903629,
            2130904044,
            2130904067,
            2130904075,
            2130904084,
            2130904240,
            2130904255,
    };
    /**
     * Two ids, 2130903270 and 2130903273, not consecutive.
     */
    public static final int[] tabAttrs = {
            2130903270,
            2130903273,
    };
    /**
     * Three ids; 2130903857 at index 1 is also the single entry of pagerAttrs.
     */
    public static final int[] chipAttrs = {
            2130903271,
            2130903857,
            2130904065,
    };
    /**
     * Two consecutive ids; 2130903151 at index 0 is the single entry of checkAttrs.
     */
    public static final int[] switchAttrs = {
            2130903151,
            2130903152,
    };
    /**
     * Seventeen ids with one eight-digit value first; it shares 2130903128, 2130903482,
     * 2130903498, 2130903611, 2130904044 and the recurring pair with other tables.
     */
    public static final int[] cardAttrs = {
            16842766,
            2130903128,
            2130903129,
            2130903166,
            2130903482,
            2130903498,
            2130903537,
            2130903538,
            2130903611,
            2130903623,
            2130903881,
            2130904017,
            2130904044,
            2130904067,
            2130904075,
            2130904084,
            2130904338,
    };
    /**
     * Single id, the same value as switchAttrs at index 0, so its only index is 0.
     */
    public static final int[] checkAttrs = {
            2130903151,
    };
    /**
     * Three ids: two eight-digit values, then one ten-digit.
     */
    public static final int[] dialogAttrs = {
            16843017,
            16843264,
            2130903595,
    };
    /**
     * Seven ids ending in the consecutive run 2130904091 to 2130904094.
     */
    public static final int[] progressAttrs = {
            16843296,
            16843916,
            2130903474,
            2130904091,
            2130904092,
            2130904093,
            2130904094,
    };
    /**
     * Twenty-two ids; indices 1 to 4 hold the consecutive run 16843191 to 16843194, which
     * spinnerAttrs holds at indices 0 to 3.
     */
    public static final int[] sliderAttrs = {
            16842964,
            16843191,
            16843192,
            16843193,
            16843194,
            16843237,
            2130903128,
            2130903129,
            2130903403,
            2130903482,
            2130903624,
            2130903626,
            2130903627,
            2130903628,
            2130903630,
            2130903631,
            2130904044,
            2130904067,
            2130904075,
            2130904140,
            2130904141,
            2130904301,
    };
    /**
     * Four ids, with 16842766 first as in cardAttrs and fontAttrs.
     */
    public static final int[] dividerAttrs = {
            16842766,
            2130903228,
            2130904064,
            2130904097,
    };
    /**
     * Eleven ids, including the runs 2130903432 to 2130903435 and 2130904368 to 2130904370.
     */
    public static final int[] menuAttrs = {
            16843277,
            2130903128,
            2130903432,
            2130903433,
            2130903434,
            2130903435,
            2130903959,
            2130904028,
            2130904368,
            2130904369,
            2130904370,
    };
    /**
     * Ten ids: four consecutive eight-digit values, then six ten-digit ones ending with
     * 2130903683, which carouselAttrs also lists.
     */
    public static final int[] spinnerAttrs = {
            16843191,
            16843192,
            16843193,
            16843194,
            2130903657,
            2130903669,
            2130903670,
            2130903677,
            2130903678,
            2130903683,
    };
    /**
     * Thirteen ids; 2130903232 to 2130903235 run consecutively, and 2130904140 and 2130904141 also
     * appear in sliderAttrs.
     */
    public static final int[] searchAttrs = {
            16843237,
            2130903206,
            2130903230,
            2130903232,
            2130903233,
            2130903234,
            2130903235,
            2130904044,
            2130904067,
            2130904075,
            2130904131,
            2130904140,
            2130904141,
    };
    /**
     * Eleven ids; 2130903201 and 2130904340 here are exactly the two entries of navAttrs.
     */
    public static final int[] gridAttrs = {
            16843015,
            2130903191,
            2130903193,
            2130903195,
            2130903196,
            2130903201,
            2130903222,
            2130903237,
            2130903500,
            2130903507,
            2130904340,
    };
    /**
     * Two ids, both also in gridAttrs, where they sit at indices 5 and 10 instead of 0 and 1.
     */
    public static final int[] navAttrs = {
            2130903201,
            2130904340,
    };
    /**
     * Just the recurring pair, so 2130904067 is index 0 here but index 3 in textAttrs.
     */
    public static final int[] drawerAttrs = {
            2130904067,
            2130904075,
    };
    /**
     * Three ids; the last two also end badgeAttrs, so only index 0 differs between the two tables.
     */
    public static final int[] fabAttrs = {
            16843958,
            16844159,
            2130903773,
    };
    /**
     * Three ids; 16842804 at index 0 also opens recyclerAttrs and tooltipAttrs.
     */
    public static final int[] badgeAttrs = {
            16842804,
            16844159,
            2130903773,
    };
    /**
     * Five ten-digit ids with no consecutive pair.
     */
    public static final int[] snackbarAttrs = {
            2130903792,
            2130903794,
            2130903953,
            2130904149,
            2130904287,
    };
    /**
     * Five ids; the only table holding 2130904067 without 2130904075.
     */
    public static final int[] scrollAttrs = {
            16843093,
            16843097,
            16843173,
            2130903815,
            2130904067,
    };
    /**
     * Sixteen ten-digit ids with runs 2130903655 to 2130903656, 2130903666 to 2130903668 and
     * 2130903680 to 2130903683.
     */
    public static final int[] carouselAttrs = {
            2130903079,
            2130903128,
            2130903482,
            2130903655,
            2130903656,
            2130903661,
            2130903662,
            2130903666,
            2130903667,
            2130903668,
            2130903680,
            2130903681,
            2130903682,
            2130903683,
            2130903691,
            2130903887,
    };
    /**
     * Single id, also index 1 of chipAttrs.
     */
    public static final int[] pagerAttrs = {
            2130903857,
    };
    /**
     * Single id, the one value the imageAttrs run 2130903153 to 2130903162 skips.
     */
    public static final int[] rangeAttrs = {
            2130903158,
    };
    /**
     * Ten ids in two runs, 2130903398 to 2130903402 and 2130903404 to 2130903408; the gap
     * 2130903403 is in sliderAttrs.
     */
    public static final int[] stepperAttrs = {
            2130903398,
            2130903399,
            2130903400,
            2130903401,
            2130903402,
            2130903404,
            2130903405,
            2130903406,
            2130903407,
            2130903408,
    };
    /**
     * Eight ids; the first five match the first five of imageAttrs, so those indices agree across
     * both tables.
     */
    public static final int[] pickerAttrs = {
            16843039,
            16843040,
            16843840,
            2130903128,
            2130903153,
            2130903397,
            2130904067,
            2130904075,
    };
    /**
     * Ten ids, holding 2130903077, the smallest ten-digit value in any table here.
     */
    public static final int[] expandAttrs = {
            16843039,
            2130903077,
            2130903100,
            2130903125,
            2130903128,
            2130903129,
            2130903482,
            2130903877,
            2130904067,
            2130904075,
    };
    /**
     * Twenty-seven ten-digit ids running from 2130904161, with gaps only at 2130904183 and
     * 2130904186, so after index 21 a position no longer equals the value minus 2130904161.
     */
    public static final int[] colorAttrs = {
            2130904161,
            2130904162,
            2130904163,
            2130904164,
            2130904165,
            2130904166,
            2130904167,
            2130904168,
            2130904169,
            2130904170,
            2130904171,
            2130904172,
            2130904173,
            2130904174,
            2130904175,
            2130904176,
            2130904177,
            2130904178,
            2130904179,
            2130904180,
            2130904181,
            2130904182,
            2130904184,
            2130904185,
            2130904187,
            2130904188,
            2130904189,
    };
    /**
     * Sixteen ids, twelve eight-digit and four ten-digit, the most eight-digit values of any
     * table.
     */
    public static final int[] motionAttrs = {
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            16844165,
            2130903582,
            2130903591,
            2130904195,
            2130904250,
    };
    /**
     * Single id, found in no other table.
     */
    public static final int[] shapeAttrs = {
            2130904245,
    };
    /**
     * Seventy-four ids, the largest table: seven eight-digit values and sixty-seven ten-digit
     * ones, mostly consecutive runs such as 2130903174 to 2130903184.
     */
    public static final int[] fontAttrs = {
            16842766,
            16842906,
            16843039,
            16843071,
            16843088,
            16843095,
            16843098,
            2130903174,
            2130903175,
            2130903176,
            2130903177,
            2130903178,
            2130903179,
            2130903180,
            2130903181,
            2130903182,
            2130903183,
            2130903184,
            2130903409,
            2130903410,
            2130903411,
            2130903412,
            2130903413,
            2130903414,
            2130903417,
            2130903418,
            2130903488,
            2130903489,
            2130903490,
            2130903491,
            2130903492,
            2130903493,
            2130903494,
            2130903495,
            2130903501,
            2130903502,
            2130903503,
            2130903504,
            2130903505,
            2130903506,
            2130903508,
            2130903509,
            2130903513,
            2130903606,
            2130903607,
            2130903608,
            2130903609,
            2130903615,
            2130903616,
            2130903617,
            2130903618,
            2130903985,
            2130903986,
            2130903987,
            2130903988,
            2130903989,
            2130903999,
            2130904000,
            2130904001,
            2130904013,
            2130904014,
            2130904015,
            2130904067,
            2130904075,
            2130904121,
            2130904122,
            2130904123,
            2130904124,
            2130904125,
            2130904126,
            2130904127,
            2130904153,
            2130904154,
            2130904155,
    };
    /**
     * Three ids: 16842804 first, then the consecutive pair 2130903496 and 2130903497.
     */
    public static final int[] tooltipAttrs = {
            16842804,
            2130903496,
            2130903497,
    };
}
