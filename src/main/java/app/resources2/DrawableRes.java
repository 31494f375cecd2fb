/*
 * Holds integer ids of drawables as static constants. The private constructor blocks instances.
 * Fields initialized in their declarations are compile-time constants that the compiler copies
 * into callers. The blank finals are assigned in the static block at the end, so they are read at
 * run time when the class initializes and cannot serve as switch case labels.
 */
package app.resources2;

public final class DrawableRes {

    /**
     * Private, so the class is used only through its static fields.
     */
    private DrawableRes() {
    }

  
    public static final int tip_logoff_btn = 0x7f0700e0;

    /**
     * This and the next five verify fields are blank finals; all six get their values in the
     * static block, which the compiler requires before class initialization ends.
     */
    public static final int verify_oval_bg_normal;
    public static final int verify_oval_bg_focus;

    public static final int verify_line_bg_normal;
    public static final int verify_line_bg_focus;

    public static final int verify_rectangel_bg_normal;
    public static final int verify_rectangle_bg_focus;

    public static final int search_indicator_bottom_line = 0x7f0700c8;
    public static final int search_view_bg = 0x7f0700c9;
    /**
     * Both arrow fields are assigned in the static block, so their values are read at run time
     * rather than copied into callers.
     */
    public static final int ic_baseline_arrow_drop_up_24;
    public static final int ic_baseline_arrow_drop_down_24;
    public static final int ic_baseline_cancel_24 = 0x7f07007e;
    public static final int popup_filter_bg = 0x7f0700c4;
    public static final int cb_select_normal_1 = 0x7f070072;
    public static final int seek_bar_progress_bg = 0x7f0700ca;

    public static final int shape_morning_content_layout_bg = 0x7f0700ce;
    public static final int shape_morning_img_tv_bg = 0x7f0700d0;
    public static final int shape_morning_img_text_bg = 0x7f0700cf;
    public static final int index_morning_card_bottom_shabi = 0x7f07009f;

    public static final int visiting_card = 0x7f0700f3;
    public static final int sb_qrcode_save_bg = 0x7f0700c7;

    public static final int cb_check_blj = 0x7f070070;
    public static final int cb_check_ablum = 0x7f07006f;
    public static final int switch_ios_track_off = 0x7f0700db;
    public static final int switch_ios_track_on = 0x7f0700dc;
    public static final int switch_ios_thumb = 0x7f0700da;
    public static final int switch_ios_track_selector = 0x7f0700dd;
    /**
     * Assigned in the static block like the other blank finals in this class.
     */
    public static final int img_default_background;
    public static final int cb_login = 0x7f070071;


    /**
     * shape_msg, shape_notify_point and shape_unread are all assigned in the static block.
     */
    public static final int shape_msg;
    public static final int shape_notify_point;
    public static final int shape_unread;
    public static final int shape_red_bg_1 = 0x7f0700d4;
    public static final int shape_share_bg = 0x7f0700d6;
    public static final int shape_sheet_dialog_bg = 0x7f0700d7;
    public static final int shape_inject_permission = 0x7f0700cc;
    public static final int shape_inject_permission_cancel = 0x7f0700cd;

    /**
     * Assigned in the static block, so it is not usable as a switch case label.
     */
    public static final int progress_ball_bg;
    public static final int default_img_log = 0x7f070073;
    public static final int retry_bg = 0x7f0700c6;

    public static final int dot_bg_2 =  0x7f07007a;
    public static final int dot_bg_1 =  0x7f070079;

    public static final int bg_edit_text = 0x7f07005e;
    public static final int bg_card = 0x7f07005a;

    public static final int bg_index = 0x7f070060;

    public static final int vip_upgrade_btn_bg = 0x7f0700f0;
    public static final int vip_upgrade_date_bg = 0x7f0700f2;
    public static final int vip_upgrade_date_1_bg = 0x7f0700f1;

    static {
        // Assigns all 13 blank finals declared above, in alphabetical order of their names rather
        // than in declaration order; a new blank final needs its own line here or the class does
        // not compile.
        ic_baseline_arrow_drop_down_24 = 0x7f07007c;
        ic_baseline_arrow_drop_up_24 = 0x7f07007d;
        img_default_background = 0x7f07009e;
        progress_ball_bg = 0x7f0700c5;
        shape_msg = 0x7f0700d1;
        shape_notify_point = 0x7f0700d2;
        shape_unread = 0x7f0700d8;
        verify_line_bg_focus = 0x7f0700ea;
        verify_line_bg_normal = 0x7f0700eb;
        verify_oval_bg_focus = 0x7f0700ec;
        verify_oval_bg_normal = 0x7f0700ed;
        verify_rectangel_bg_normal = 0x7f0700ee;
        verify_rectangle_bg_focus = 0x7f0700ef;
    }
}
