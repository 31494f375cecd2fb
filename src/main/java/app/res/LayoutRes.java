/*
 * Holds compile-time int constants naming the app's layout resources, one per layout. javac
 * inlines these static final values into every reader, so a changed value needs those readers
 * rebuilt.
 */
package app.res;

public final class LayoutRes {
    /**
     * Private so no instance is ever made.
     */
    private LayoutRes() {
    }

    /**
     * Values are distinct and rise in listed order, which is alphabetical by name.
     */
    public static final int activity_base_fragment_pager = 0x7f0b0030;
    public static final int activity_base_pager = 0x7f0b0031;
    public static final int custom_bubble_attach_popup = 0x7f0b004b;
    public static final int dialog_download_apk = 0x7f0b005c;
    public static final int dialog_inject_permission = 0x7f0b005e;
    public static final int dialog_loading = 0x7f0b005f;
    public static final int dialog_map_nav = 0x7f0b0060;
    public static final int dialog_mine_qrcode = 0x7f0b0061;
    public static final int dialog_progressbar_circle = 0x7f0b0062;
    public static final int dialog_share = 0x7f0b0063;
    public static final int dialog_simple = 0x7f0b0064;
    public static final int dialog_tip_logoff = 0x7f0b0065;
    public static final int dialog_try_expire = 0x7f0b0066;
    public static final int dialog_use_agreement = 0x7f0b0067;
    public static final int dialog_use_agreement_update = 0x7f0b0068;
    /**
     * dialog_vip_upgrade_1 and _2 are two separate layouts with adjacent values, not variants
     * chosen by one ID.
     */
    public static final int dialog_vip_upgrade_1 = 0x7f0b0069;
    public static final int dialog_vip_upgrade_2 = 0x7f0b006a;
    public static final int fragment_base_pager = 0x7f0b006d;
    public static final int fragment_browser_v9 = 0x7f0b006e;
    public static final int item_bottom_bar = 0x7f0b0085;
    public static final int item_vip_equity = 0x7f0b009a;
    public static final int layout_empty = 0x7f0b009e;
    public static final int layout_error = 0x7f0b009f;
    public static final int layout_loading = 0x7f0b00a0;
    public static final int popup_notification_msg = 0x7f0b00df;
    public static final int top_bar = 0x7f0b00f8;
}
