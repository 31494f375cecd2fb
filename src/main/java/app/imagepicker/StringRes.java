/*
 * Gathers string resource ids as static final int constants that callers use by name. Because they
 * are compile-time constants, they are inlined, so changing a value requires recompiling the code
 * that reads it.
 */
package app.imagepicker;

/**
 * String resource ids.
 */
public final class StringRes {

	private StringRes() { }

	/**
	 * Finalize, Resume and Start are capitalized names with their own ids. They are distinct from
	 * the lowercase pause and stop below.
	 */
	public static final int Finalize = 0x7f110000;

	public static final int Resume = 0x7f110001;

	public static final int Start = 0x7f110002;

	public static final int app_name = 0x7f110020;

	public static final int back_button_alt = 0x7f110022;

	public static final int cancel = 0x7f11002a;

	public static final int capture_button_alt = 0x7f11002b;

	/**
	 * The three capture_mode_ ids are separate strings, each with its own value.
	 */
	public static final int capture_mode_camera = 0x7f11002c;

	public static final int capture_mode_hdr = 0x7f11002d;

	public static final int capture_mode_night = 0x7f11002e;

	public static final int delete_button_alt = 0x7f110034;

	public static final int delete_dialog = 0x7f110035;

	public static final int delete_title = 0x7f110036;

	public static final int gallery_button_alt = 0x7f11003c;

	public static final int pause = 0x7f11009d;

	/**
	 * rationale_ask_again and rationale_camera are two separate strings, not one string with a
	 * variant.
	 */
	public static final int rationale_ask_again = 0x7f1100a1;

	public static final int rationale_camera = 0x7f1100a2;

	public static final int setting = 0x7f1100a5;

	public static final int share_button_alt = 0x7f1100a6;

	public static final int share_hint = 0x7f1100a7;

	public static final int stop = 0x7f1100ba;

	public static final int switch_camera_button_alt = 0x7f1100bb;

	public static final int title_settings_dialog = 0x7f1100c0;

	public static final int title_take_photo = 0x7f1100c1;

	/**
	 * write and write_permission hold different values, so code must choose the one it means.
	 */
	public static final int write = 0x7f1100d9;

	public static final int write_permission = 0x7f1100da;

	public static final int yes = 0x7f1100e1;

}
