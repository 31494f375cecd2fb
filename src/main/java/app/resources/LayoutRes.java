/*
 * Groups named int layout identifiers in a class that cannot be instantiated, so callers only read
 * its static constants.
 */
package app.resources;

/**
 * Layout resources.
 */
public final class LayoutRes {

    /**
     * Constructor for utility class.
     */
    private LayoutRes() {

    }

    /**
     * Each field is a static final int with a literal value, so Java treats it as a compile-time
     * constant and copies the number into every class that reads it; after changing a value here,
     * those classes must be recompiled to pick it up.
     */
    public static final int footer_item = 2131427436;
    public static final int layout_banner_vh = 2131427484;
    public static final int layout_top_data_vh = 2131427495;
    public static final int layout_menu_vh = 2131427489;
    public static final int menu_indicator = 2131427510;
    public static final int item_list_menu = 2131427475;
    public static final int layout_morning_card_vh = 2131427490;
    public static final int item_morning_img = 2131427476;
    public static final int fragment_index = 2131427441;
    public static final int fragment_index_child = 2131427442;
    public static final int index_tab_text = 2131427460;
    public static final int item_home_article_item = 2131427467;
    public static final int item_home_foot_item = 2131427468;
    public static final int item_home_product_item = 2131427469;
    public static final int item_index_filter_left = 2131427473;
    public static final int item_pager_index_top = 2131427480;
    public static final int item_home_video_item = 2131427470;
    public static final int share_text_btn = 2131427555;
    public static final int item_general_sort = 2131427466;
    public static final int item_filter_right_big_sort = 2131427464;
    public static final int item_filter_right_small_sort = 2131427465;
    public static final int popup_filter = 2131427549;
    public static final int popup_general_sort = 2131427550;
    public static final int item_pager_index_banner = 2131427479;
    public static final int space_item = 2131427556;
    public static final int item_home_vr_item = 2131427471;
    /**
     * The morning-card names come in sets of three, a base name plus _s and _b suffixes, each with
     * its own value; for the picture set the values end in 454, 456 and 455, so declaration order
     * does not follow value order.
     */
    public static final int index_card_morning_pic_layout = 2131427454;
    public static final int index_card_morning_pic_layout_s = 2131427456;
    public static final int index_card_morning_pic_layout_b = 2131427455;
    public static final int index_card_morning_article_layout = 2131427451;
    public static final int index_card_morning_article_layout_s = 2131427453;
    public static final int index_card_morning_article_layout_b = 2131427452;
    public static final int index_card_morning_video_layout = 2131427457;
    public static final int index_card_morning_video_layout_s = 2131427459;
    public static final int index_card_morning_video_layout_b = 2131427458;
    /**
     * This value is lower than every other entry here, so nothing should rely on the order of
     * declaration.
     */
    public static final int activity_index_guide = 2131427385;
    public static final int item_index_guide_img = 2131427474;
}
