/*
 * Holds named integer ids for activity, fragment and item layouts, so code refers to a layout by
 * constant rather than by raw number. Each is a literal static final int, a compile-time constant
 * that javac copies into callers, so changing a value requires recompiling its users.
 */
package app.ids;

public final class LayoutIds {

    public static final int activity_account = 2131427373;

    public static final int activity_app_environment = 2131427375;

    public static final int activity_login = 2131427386;

    public static final int activity_logoffctivity = 2131427387;

    public static final int activity_notification_setting = 2131427391;

    public static final int activity_setting = 2131427396;

    public static final int activity_version = 2131427397;

    public static final int activity_version_dec = 2131427398;

    public static final int activity_version_list = 2131427399;

    public static final int fragment_logoff = 2131427443;

    public static final int fragment_logoff_tip = 2131427444;

    public static final int fragment_mine = 2131427446;

    public static final int item_check_app_environment = 2131427463;

    public static final int item_multi_type_content = 2131427477;

    public static final int item_multi_type_title = 2131427478;

    public static final int item_version_dec = 2131427481;

    /**
     * Private constructor: the class only holds constants and is never instantiated.
     */
    private LayoutIds() {
    }
}
