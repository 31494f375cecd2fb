/*
 * Holds layout resource ids as static final int constants. Their values differ from the IdRes view
 * ids that share similar names.
 */
package app.imagepicker;

/**
 * Layout resource ids.
 */
public final class LayoutRes {

	private LayoutRes() { }

	public static final int activity_camera = 0x7f0b0035;

	public static final int activity_common_title = 0x7f0b0036;

	public static final int activity_photopreview = 0x7f0b0040;

	public static final int activity_photoselector = 0x7f0b0041;

	public static final int fragment_camera = 0x7f0b006f;

	public static final int fragment_gallery = 0x7f0b0070;

	public static final int fragment_video_viewer = 0x7f0b0078;

	/**
	 * item_img and layout_photoitem are separate layouts with distinct ids.
	 */
	public static final int item_img = 0x7f0b0090;

	public static final int layout_album = 0x7f0b009b;

	public static final int layout_photoitem = 0x7f0b00a3;

	/**
	 * view_camera and activity_camera are distinct ids despite the shared word.
	 */
	public static final int view_camera = 0x7f0b00ff;

	public static final int view_photopreview = 0x7f0b0100;

}
