/*
 * Gathers view and navigation ids as static final int constants for lookups by id. Each value is
 * distinct and they rise in declaration order, so similar names still point to different targets.
 * As compile-time constants, they are inlined into callers, which need rebuilding after any
 * change.
 */
package app.imagepicker;

/**
 * View and navigation id resources.
 */
public final class IdRes {

	private IdRes() { }

	/**
	 * TYPE_CANCEL and TYPE_CONFIRM have different values, so code comparing against one will not
	 * match the other.
	 */
	public static final int TYPE_CANCEL = 0x7f08002e;

	public static final int TYPE_CONFIRM = 0x7f08002f;

	/**
	 * The action_ ids and nav_graph sit with the view ids, but they are separate constants with
	 * values of their own.
	 */
	public static final int action_camera_fragment_to_video_viewer = 0x7f080063;

	public static final int action_camera_to_gallery = 0x7f080064;

	public static final int action_camera_to_permissions = 0x7f080065;

	public static final int action_permissions_to_camera = 0x7f08006f;

	public static final int audio_selection = 0x7f080081;

	/**
	 * back_button, btnBack and ivBack are three different ids. A lookup with one will not find a
	 * view registered under another.
	 */
	public static final int back_button = 0x7f080087;

	public static final int btnBack = 0x7f0800a3;

	public static final int btnPost = 0x7f0800a4;

	public static final int btnQuit = 0x7f0800a5;

	public static final int btn_photo_view = 0x7f0800a6;

	public static final int btn_record = 0x7f0800a7;

	public static final int btn_switch_camera = 0x7f0800a8;

	public static final int capture_status = 0x7f0800b0;

	public static final int cb_photo_RL = 0x7f0800b3;

	public static final int cb_photo_lpsi = 0x7f0800b4;

	/**
	 * container and fragment_container are distinct, so swapping one for the other targets a
	 * different view.
	 */
	public static final int container = 0x7f0800d0;

	public static final int cutout_safe_area = 0x7f0800de;

	public static final int delete_button = 0x7f0800ef;

	public static final int fragment_container = 0x7f080130;

	public static final int gallery_fragment = 0x7f080134;

	public static final int gv_photos_ar = 0x7f080140;

	public static final int ivBack = 0x7f080163;

	public static final int ivCamera = 0x7f080164;

	public static final int ivMenuState = 0x7f080170;

	public static final int iv_album_la = 0x7f08017a;

	public static final int iv_content_vpp = 0x7f08017b;

	public static final int iv_index_la = 0x7f08017f;

	public static final int iv_photo_lpsi = 0x7f080181;

	public static final int iv_torch = 0x7f080182;

	/**
	 * layout here is a view id, not a layout resource. LayoutRes holds those, and its values
	 * differ from this one.
	 */
	public static final int layout = 0x7f080186;

	public static final int layoutTopMenu = 0x7f0801a3;

	public static final int layout_album_ar = 0x7f0801aa;

	public static final int layout_left_la = 0x7f0801ab;

	public static final int layout_toolbar_ar = 0x7f0801ad;

	public static final int llTitle = 0x7f0801bc;

	public static final int lv_ablum_ar = 0x7f0801c9;

	public static final int nav_graph = 0x7f080208;

	public static final int pb_loading_vpp = 0x7f080229;

	public static final int permissions_fragment = 0x7f08022d;

	public static final int previewView = 0x7f080236;

	public static final int rlCamera = 0x7f08024d;

	public static final int rlTopTitle = 0x7f08024e;

	public static final int rootView = 0x7f080251;

	public static final int save_bt = 0x7f08025c;

	public static final int selectPhotoItem = 0x7f080274;

	public static final int share_button = 0x7f080278;

	public static final int take_photo_fragment = 0x7f0802bb;

	public static final int tvDuration = 0x7f0802f8;

	public static final int tvPercent = 0x7f08030f;

	public static final int tvTitle = 0x7f08031e;

	public static final int tv_album_ar = 0x7f080329;

	public static final int tv_count_la = 0x7f08032e;

	public static final int tv_line_ar = 0x7f080335;

	public static final int tv_name_la = 0x7f080338;

	public static final int tv_preview_ar = 0x7f08033b;

	public static final int vCanNotClick = 0x7f08034e;

	public static final int video_viewer = 0x7f080352;

	public static final int viewLine = 0x7f080354;

	/**
	 * viewPager and view_pager differ only in spelling but hold different values, so each finds
	 * only its own view.
	 */
	public static final int viewPager = 0x7f080355;

	public static final int view_pager = 0x7f080357;

	public static final int view_viewer_container = 0x7f08035c;

}
