/*
 * Holds integer ids of colors as static constants that callers pass where a color resource id is
 * expected. The private constructor blocks instances. Every field but transparent is initialized
 * in its declaration, which makes it a compile-time constant that the compiler copies into
 * callers. Changing one of those values therefore takes effect in a caller only after that caller
 * is recompiled.
 */
package app.resources2;

public final class ColorRes {

    /**
     * Private, so the class is used only through its static fields.
     */
    private ColorRes() { }

    //设置背景
    public static final int backColor_f2f2f2 = 0x7f050024;
    //白色 标准色
    public static final int colorWhite = 0x7f050051;
    //白色
    public static final int colorWhiteAlpha50 = 0x7f050052;

    //灰色f7
    public static final int white_f7 = 0x7f050121;
    // 白色
    public static final int white = 0x7f050120;
    public static final int e6 = 0x7f05007f;


    //黑色 标准色
    public static final int colorBlack = 0x7f05004b;

    //透明
    public static final int transparent;
    //黑色
    public static final int colorBlackAlpha50 = 0x7f05004c;

    public static final int colorEmpty = 0x7f05004d;

    public static final int tab_normal_color = 0x7f05010d;
    public static final int tab_selected_color = 0x7f05010e;



    // 描邊
    public static final int stroke = 0x7f050106;

    //背景灰色
    public static final int selector_grey = 0x7f050104;

    public static final int red1 = 0x7f0500fc;

    public static final int color_08000000 = 0x7f050053;


    public static final int jsonViewer_textColorBool = 0x7f050093;

    public static final int jsonViewer_textColorNull = 0x7f050094;

    public static final int jsonViewer_textColorNumber = 0x7f050095;

    public static final int jsonViewer_textColorString = 0x7f050096;

    public static final int bbl_5b8ff9 = 0x7f05002c;
    public static final int bbl_260000 = 0x7f05002a;
    public static final int bbl_40000000 = 0x7f05002b;
    public static final int bbl_66000000 = 0x7f05002d;
    public static final int bbl_689AFF = 0x7f05002e;
    public static final int bbl_745FE5 = 0x7f05002f;
    public static final int bbl_999999 = 0x7f050031;
    public static final int bbl_e71824 = 0x7f050032;
    public static final int bbl_ea3e4f = 0x7f050033;
    public static final int bbl_f15a24 = 0x7f050034;
    public static final int bbl_f6186 = 0x7f050035;
    public static final int bbl_f8f8f8 = 0x7f050036;
    public static final int bbl_ff0000 = 0x7f050037;
    public static final int bbl_ff0407 = 0x7f050038;
    public static final int bbl_ffa51e = 0x7f050039;

    static {
        // transparent is assigned here rather than in its declaration, so it is not a compile-time
        // constant. A caller reads it at run time after the class initializes, and it cannot be
        // used as a switch case label, while colorWhite can.
        transparent = 0x7f050116;
    }
}
