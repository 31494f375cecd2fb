/*
 * Holds compile-time int constants identifying views by resource ID. As static final primitives
 * they are inlined by javac into each class that reads them, so any value change needs those
 * readers recompiled too.
 */
package app.res;

public final class IdRes {
    /**
     * Private so the class is never instantiated; it only groups constants.
     */
    private IdRes() {
    }

    /**
     * Every value is distinct and they rise in the order listed, which follows the ASCII order of
     * the names (uppercase before lowercase, underscore after uppercase).
     */
    public static final int bottom = 0x7f08008f;
    public static final int cardViewPager = 0x7f0800b1;
    public static final int cb = 0x7f0800b2;
    public static final int center = 0x7f0800b5;
    public static final int container = 0x7f0800d0;
    public static final int cvTop = 0x7f0800e8;
    public static final int end = 0x7f08010f;
    public static final int et_input = 0x7f080115;
    public static final int iv = 0x7f08015d;
    public static final int ivBack = 0x7f080163;
    public static final int ivCancel = 0x7f080165;
    public static final int ivContent = 0x7f080166;
    public static final int ivImg = 0x7f08016a;
    public static final int iv_icon = 0x7f08017d;
    public static final int layoutBottom = 0x7f08018d;
    public static final int layoutSelect = 0x7f08019b;
    public static final int left = 0x7f0801ae;
    public static final int left_right = 0x7f0801b0;
    public static final int line = 0x7f0801b2;
    public static final int lottieView = 0x7f0801c7;
    public static final int mainLayout = 0x7f0801ca;
    public static final int none = 0x7f080211;
    public static final int ns = 0x7f080217;
    public static final int pb = 0x7f080228;
    public static final int recy = 0x7f08023f;
    public static final int right = 0x7f080248;
    public static final int rootView = 0x7f080251;
    public static final int sb = 0x7f080260;
    public static final int start = 0x7f08029a;
    public static final int top = 0x7f0802db;
    public static final int topBar = 0x7f0802dc;
    public static final int tv = 0x7f0802eb;
    public static final int tv1 = 0x7f0802ec;
    public static final int tv2 = 0x7f0802ed;
    public static final int tv3 = 0x7f0802ee;
    public static final int tvAction = 0x7f0802ef;
    /**
     * tvCancel and tv_cancel below are separate IDs with different values; a view found under one
     * will not be found under the other.
     */
    public static final int tvCancel = 0x7f0802f2;
    public static final int tvContent = 0x7f0802f6;
    public static final int tvDate = 0x7f0802f7;
    public static final int tvEmptyTitle = 0x7f0802fa;
    public static final int tvSaveQrcode = 0x7f080313;
    public static final int tvSbTip = 0x7f080314;
    public static final int tvState = 0x7f080317;
    public static final int tvSure = 0x7f080319;
    /**
     * tvTitLe and the next tvTitle differ only in letter case yet are distinct IDs (0x7f08031d vs
     * 0x7f08031e), so using the wrong spelling targets a different view.
     */
    public static final int tvTitLe = 0x7f08031d;
    public static final int tvTitle = 0x7f08031e;
    public static final int tv_baidu = 0x7f08032a;
    public static final int tv_cancel = 0x7f08032b;
    public static final int tv_confirm = 0x7f08032c;
    /**
     * Separate from tvContent above; the camelCase and underscore forms are never interchangeable.
     */
    public static final int tv_content = 0x7f08032d;
    public static final int tv_gaode = 0x7f080331;
    public static final int tv_msg = 0x7f080337;
    public static final int tv_point = 0x7f08033a;
    public static final int tv_subTitle = 0x7f08033f;
    public static final int tv_tengxun = 0x7f080340;
    public static final int tv_text = 0x7f080341;
    public static final int tv_title = 0x7f080342;
    public static final int tv_unred_num = 0x7f080343;
    public static final int viewPager = 0x7f080355;
    public static final int xpopup_divider1 = 0x7f08036a;
    public static final int xpopup_divider2 = 0x7f08036b;
}
