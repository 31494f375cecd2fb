/*
 * Gathers color resource ids as static final int constants. Being compile-time constants, their
 * values are copied into the classes that use them, so changing a value here needs those classes
 * rebuilt too.
 */
package app.imagepicker;

/**
 * Color resource ids.
 */
public final class ColorRes {

	private ColorRes() { }

	/**
	 * These are plain ints, so the compiler cannot stop a color id from being passed where a
	 * drawable, string or layout id is expected.
	 */
	public static final int black = 0x7f05003a;
	public static final int black_32 = 0x7f05003b;
	public static final int black_3f = 0x7f05003c;

	public static final int colorAccent = 0x7f05004a;

	public static final int colorPrimary = 0x7f05004e;
	public static final int colorPrimaryDark = 0x7f05004f;

	public static final int deep_grey = 0x7f050054;

	/**
	 * Names such as ea3e4f and xian are used as they stand; callers must match them exactly.
	 */
	public static final int ea3e4f = 0x7f050080;

	public static final int gray = 0x7f050088;
	public static final int gray_44 = 0x7f050089;
	public static final int gray_69 = 0x7f05008a;

	public static final int green = 0x7f05008b;
	public static final int green_19 = 0x7f05008c;

	public static final int heavy = 0x7f05008d;

	public static final int icActive = 0x7f050090;
	public static final int icFocused = 0x7f050091;
	public static final int icPressed = 0x7f050092;

	public static final int light = 0x7f050097;

	public static final int red = 0x7f0500fb;

	public static final int selector_button_text = 0x7f050103;
	public static final int selector_ic = 0x7f050105;

	public static final int title_black = 0x7f050113;
	public static final int type_bg = 0x7f050117;

	public static final int white = 0x7f050120;

	public static final int xian = 0x7f050122;

}
