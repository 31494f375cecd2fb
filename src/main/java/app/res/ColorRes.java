/*
 * Holds compile-time int constants naming the app's color resources, one per color; nothing here
 * computes or loads a color. As static final primitives with constant initializers, javac inlines
 * their values into every class that reads them, so a changed value only takes effect once those
 * readers are recompiled.
 */
package app.res;

public final class ColorRes {
    /**
     * The private constructor stops instances; the class only groups constants.
     */
    private ColorRes() {
    }

    /**
     * Values are all distinct and rise in the order listed, so no two names resolve to the same
     * resource.
     */
    public static final int bbl_19bd7b = 0x7f050029;
    public static final int bbl_40000000 = 0x7f05002b;
    public static final int bbl_5b8ff9 = 0x7f05002c;
    public static final int bbl_66000000 = 0x7f05002d;
    public static final int bbl_689AFF = 0x7f05002e;
    public static final int bbl_745FE5 = 0x7f05002f;
    public static final int bbl_8fdf48 = 0x7f050030;
    public static final int bbl_999999 = 0x7f050031;
    public static final int bbl_e71824 = 0x7f050032;
    public static final int bbl_f15a24 = 0x7f050034;
    public static final int bbl_f8f8f8 = 0x7f050036;
    public static final int bbl_ff0000 = 0x7f050037;
    public static final int bbl_ffa51e = 0x7f050039;
    public static final int colorBlack = 0x7f05004b;
    public static final int colorBlackAlpha50 = 0x7f05004c;
    public static final int colorEmpty = 0x7f05004d;
    public static final int colorTransparent_15 = 0x7f050050;
    public static final int colorWhite = 0x7f050051;
    public static final int colorWhiteAlpha50 = 0x7f050052;
    public static final int jsonViewer_textColorBool = 0x7f050093;
    public static final int jsonViewer_textColorNull = 0x7f050094;
    public static final int jsonViewer_textColorNumber = 0x7f050095;
    public static final int jsonViewer_textColorString = 0x7f050096;
    public static final int selector_grey = 0x7f050104;
    public static final int tab_normal_color = 0x7f05010d;
    public static final int tab_selected_color = 0x7f05010e;
    public static final int transparent = 0x7f050116;
    public static final int white = 0x7f050120;
    public static final int white_f7 = 0x7f050121;
}
