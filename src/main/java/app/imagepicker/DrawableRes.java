/*
 * Gathers drawable resource ids as static final int constants used by their names. As compile-time
 * constants they are inlined into calling code, so changing one means rebuilding its users. They
 * are plain ints, so nothing here checks that a drawable id reaches a drawable-taking call.
 */
package app.imagepicker;

/**
 * Drawable resource ids.
 */
public final class DrawableRes {

	private DrawableRes() { }

	/**
	 * The four bg_ ids are separate resources; choosing one does not imply the others.
	 */
	public static final int bg_album_border = 0x7f070058;

	public static final int bg_dark = 0x7f07005b;

	public static final int bg_dark_selector = 0x7f07005c;

	public static final int bg_dark_translucent = 0x7f07005d;

	public static final int bg_grey_dark = 0x7f07005f;

	public static final int btn_black_textcolor_selector = 0x7f070062;

	public static final int btn_camera_selector = 0x7f070063;

	public static final int btn_checkbox_selector = 0x7f070066;

	public static final int btn_save = 0x7f07006d;

	public static final int button_round_corners = 0x7f07006e;

	public static final int ic_back = 0x7f07007b;

	public static final int ic_camera = 0x7f070080;

	public static final int ic_check_pic = 0x7f070081;

	/**
	 * ic_choice_red and uncheck_red are separate ids even though both end in red.
	 */
	public static final int ic_choice_red = 0x7f070082;

	public static final int ic_delete = 0x7f070084;

	/**
	 * ic_loading_white and ic_spinner_white hold different values, so one cannot stand in for the
	 * other.
	 */
	public static final int ic_loading_white = 0x7f070087;

	public static final int ic_outer_circle = 0x7f07008c;

	public static final int ic_pause = 0x7f07008d;

	public static final int ic_photo = 0x7f07008e;

	public static final int ic_picture_loadfailed = 0x7f07008f;

	public static final int ic_picture_loading = 0x7f070090;

	public static final int ic_resume = 0x7f070091;

	public static final int ic_round_flip_camera_ios_24 = 0x7f070092;

	public static final int ic_share = 0x7f070093;

	/**
	 * ic_shutter and its focused, normal and pressed variants are four distinct ids, and each must
	 * be referenced by its own name.
	 */
	public static final int ic_shutter = 0x7f070094;

	public static final int ic_shutter_focused = 0x7f070095;

	public static final int ic_shutter_normal = 0x7f070096;

	public static final int ic_shutter_pressed = 0x7f070097;

	public static final int ic_spinner_white = 0x7f070098;

	public static final int ic_start = 0x7f070099;

	public static final int ic_stop = 0x7f07009a;

	public static final int ic_switch = 0x7f07009b;

	public static final int ic_uncheck_pic = 0x7f07009c;

	public static final int ic_video = 0x7f07009d;

	public static final int shape_gray_bg = 0x7f0700cb;

	/**
	 * The value gap between shape_red_bg and shape_red_bg_circle does not matter; only
	 * distinctness does.
	 */
	public static final int shape_red_bg = 0x7f0700d3;

	public static final int shape_red_bg_circle = 0x7f0700d5;

	public static final int top_menu_dialog_bg = 0x7f0700e3;

	public static final int uncheck_red = 0x7f0700e4;

}
