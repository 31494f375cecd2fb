/*
 * Holds integer ids of images as static constants. The private constructor blocks instances.
 * Fields initialized in their declarations, such as img_back, are compile-time constants that the
 * compiler copies into each caller, so changing one takes effect in a caller only after that
 * caller is recompiled. The blank finals are assigned in the static block at the end and are read
 * at run time when the class first initializes. For example, a caller can write case
 * ImageRes.img_back in a switch, but case ImageRes.people_default does not compile.
 */
package app.resources2;

public final class ImageRes {

    /**
     * Private, so the class is used only through its static fields.
     */
    private ImageRes() {
    }

    public static final int index_empty_log = 0x7f0d0019;

    public static final int index_msg_logo = 0x7f0d0021;

    public static final int sb_qrcode = 0x7f0d0056;


    public static final int local_nav = 0x7f0d0042;
    public static final int login_top_bg = 0x7f0d0043;
    public static final int account_select_top_bg = 0x7f0d0000;
    public static final int top_mine_bg = 0x7f0d005b;
    public static final int mine_store_information = 0x7f0d004d;

    public static final int vip_v_0 = 0x7f0d0061;

    public static final int tv_right_share = 0x7f0d005c;

    public static final int vip_v_1 = 0x7f0d0062;
    /**
     * The four guide_sb fields are declared out of numeric order, but the static block assigns
     * them in order from 1 to 4.
     */
    public static final int guide_sb_1;

    public static final int guide_sb_3;
    public static final int guide_sb_2;
    public static final int guide_sb_4;
    public static final int index_vip_sb_style_1 = 0x7f0d0026;
    public static final int index_vip_sb_style_2 = 0x7f0d0027;
    public static final int index_vip_sb_style_3 = 0x7f0d0028;


    public static final int vip_bg_0 = 0x7f0d005e;

    public static final int vip_bg_1 = 0x7f0d005f;
    public static final int enter_arrow_right = 0x7f0d0009;

    public static final int blj_cancel = 0x7f0d0001;
    public static final int blj_launcher_develop = 0x7f0d0002;
    public static final int blj_launcher_product = 0x7f0d0003;
    public static final int blj_select = 0x7f0d0004;
    public static final int blj_select_normal = 0x7f0d0005;

    public static final int inject_permission_dialog_bg = 0x7f0d002b;

    public static final int mine_message = 0x7f0d0049;

    public static final int index_search_log = 0x7f0d0023;
    public static final int search_img = 0x7f0d0057;
    public static final int index_lock = 0x7f0d001f;
    public static final int index_morning_card_bottom_bg = 0x7f0d0020;
    public static final int index_sb_filter_bg = 0x7f0d0022;
    public static final int index_filter_reset = 0x7f0d001c;
    public static final int index_filter_sort = 0x7f0d001d;

    /**
     * cb_login_select, cb_login_normal and general_red_select_bg are blank finals that get their
     * values in the static block.
     */
    public static final int cb_login_select;

    public static final int cb_login_normal;
    public static final int general_red_select_bg;
    public static final int mine_store_decoration = 0x7f0d004c;
    public static final int mine_visiting_card = 0x7f0d0051;

    public static final int sb_index_share_card_btn_bg = 0x7f0d0055;
    public static final int index_vip_sb_style_sb_1 = 0x7f0d0029;
    public static final int mine_vip_cd_bg = 0x7f0d004f;
   
    public static final int icon_search_delete = 0x7f0d0013;

    public static final int mine_shop_assistant_management  = 0x7f0d004b;

    public static final int index_vip_upgrade_date_bg = 0x7f0d002a;
    /**
     * Both state images are assigned in the static block, so reading either one triggers class
     * initialization.
     */
    public static final int error_state_no_net;
    public static final int empty_state;

    /**
     * The five equity fields are blank finals, assigned in the static block.
     */
    public static final int iv_equity_1;
    public static final int iv_equity_2;
    public static final int iv_equity_3;
    public static final int iv_equity_4;
    public static final int iv_equity_5;

    /**
     * All 13 iv_menu fields are blank finals whose values come from the static block, which
     * assigns them in alphabetical order of their names.
     */
    public static final int iv_menu_plan;
    public static final int iv_menu_prize;
    public static final int iv_menu_gallery;
    public static final int iv_menu_video;
    public static final int iv_menu_activity;
    public static final int iv_menu_morning_pic;
    public static final int iv_menu_favourable;
    public static final int iv_menu_invitation_card;
    public static final int iv_menu_product_center;
    public static final int iv_menu_sample;
    public static final int iv_menu_brand;
    public static final int iv_menu_shop_share;
    public static final int iv_menu_remove;


    /**
     * Assigned in the static block, unlike index_float_close_logo on the next line, which is a
     * compile-time constant.
     */
    public static final int vip_upgrade_date_bg;
    public static final int index_float_close_logo = 0x7f0d001e;
    public static final int index_child_filter_arrow_down_red;

    /**
     * index_top_bg and index_vip_expert_date_bg are both assigned in the static block.
     */
    public static final int index_top_bg;
    public static final int index_vip_expert_date_bg;

    /**
     * These four filter fields are blank finals set in the static block, so none of them can be a
     * switch case label.
     */
    public static final int index_child_filter_arrow_down;
    public static final int index_child_filter_arrow_up;
    public static final int index_filter_log_normal;
    public static final int index_filter_log_red;

    public static final int img_back = 0x7f0d0014;

    public static final int user_help =  0x7f0d005d;

    public static final int morning_video_log_play =  0x7f0d0053;

    public static final int more_into =  0x7f0d0052;


    public static final int mine_collect =  0x7f0d0046;

    public static final int mine_view_history =  0x7f0d004e;

    public static final int mine_vip_log_up =  0x7f0d0050;

    public static final int logoff_tip_logo =  0x7f0d0044;
    public static final int img_vr_log =  0x7f0d0015;
    public static final int mine_datum =  0x7f0d0048;
    public static final int iv_qrcode_zxing_back =  0x7f0d0041;

    public static final int mine_arrow_right =  0x7f0d0045;
    // 联系好友
    public static final int mine_contact_hy=  0x7f0d0047;

    public static final int mine_setting=  0x7f0d004a;
  
    /**
     * Assigned in the static block, so its value is read at run time.
     */
    public static final int people_default;

   public  static  final  int  iv_cancel_cross =  0x7f0d002e;

   public  static  final   int  tip = 0x7f0d005a;

    static {
        // Assigns all 36 blank finals declared above, in alphabetical order of their names; every
        // new blank final needs a line here or the class does not compile.
        cb_login_normal = 0x7f0d0006;
        cb_login_select = 0x7f0d0007;
        empty_state = 0x7f0d0008;
        error_state_no_net = 0x7f0d000a;
        general_red_select_bg = 0x7f0d000b;
        guide_sb_1 = 0x7f0d000c;
        guide_sb_2 = 0x7f0d000d;
        guide_sb_3 = 0x7f0d000e;
        guide_sb_4 = 0x7f0d000f;
        index_child_filter_arrow_down = 0x7f0d0016;
        index_child_filter_arrow_down_red = 0x7f0d0017;
        index_child_filter_arrow_up = 0x7f0d0018;
        index_filter_log_normal = 0x7f0d001a;
        index_filter_log_red = 0x7f0d001b;
        index_top_bg = 0x7f0d0024;
        index_vip_expert_date_bg = 0x7f0d0025;
        iv_equity_1 = 0x7f0d002f;
        iv_equity_2 = 0x7f0d0030;
        iv_equity_3 = 0x7f0d0031;
        iv_equity_4 = 0x7f0d0032;
        iv_equity_5 = 0x7f0d0033;
        iv_menu_activity = 0x7f0d0034;
        iv_menu_brand = 0x7f0d0035;
        iv_menu_favourable = 0x7f0d0036;
        iv_menu_gallery = 0x7f0d0037;
        iv_menu_invitation_card = 0x7f0d0038;
        iv_menu_morning_pic = 0x7f0d0039;
        iv_menu_plan = 0x7f0d003a;
        iv_menu_prize = 0x7f0d003b;
        iv_menu_product_center = 0x7f0d003c;
        iv_menu_remove = 0x7f0d003d;
        iv_menu_sample = 0x7f0d003e;
        iv_menu_shop_share = 0x7f0d003f;
        iv_menu_video = 0x7f0d0040;
        people_default = 0x7f0d0054;
        vip_upgrade_date_bg = 0x7f0d0060;
    }

}
