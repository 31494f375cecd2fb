/*
 * Maps view names to fixed integer ids so code can look up or compare views through a named
 * constant. Every value is a literal static final int, so it is a compile-time constant that javac
 * inlines into each caller and that can serve as a switch case label. Changing a value without
 * recompiling those callers leaves them on the old number.
 */
package app.ids;

public final class ViewIds {
    /**
     * Values rise strictly from top to bottom in the same order as the names sorted by character
     * code, so no two constants share a value; keeping new entries in that order makes clashes
     * easy to spot.
     */
    public static final int account = 2131230807;
    public static final int captcha = 2131230895;
    public static final int cb = 2131230898;
    public static final int container = 2131230928;
    public static final int cvHelp = 2131230945;
    public static final int cvMine = 2131230946;
    public static final int cvPeopleHead = 2131230948;
    public static final int cvSM = 2131230949;
    public static final int cvSetting = 2131230950;
    public static final int cvShop = 2131230951;
    public static final int item = 2131231066;
    public static final int iv1 = 2131231070;
    public static final int iv2 = 2131231071;
    public static final int iv3 = 2131231072;
    public static final int iv4 = 2131231073;
    public static final int iv5 = 2131231074;
    public static final int ivCx = 2131231080;
    public static final int ivImg = 2131231082;
    public static final int ivPeopleHead = 2131231090;
    public static final int ivRight = 2131231092;
    public static final int ivTopBg = 2131231095;
    public static final int ivVipLogo = 2131231097;
    /**
     * layout1 and layout2 are adjacent values, as are tv, tv1 and tv2.
     */
    public static final int layout1 = 2131231111;
    public static final int layout2 = 2131231112;
    public static final int layoutAgree = 2131231113;
    public static final int layoutApi = 2131231114;
    public static final int layoutAppEnvironment = 2131231115;
    public static final int layoutAppVersion = 2131231116;
    public static final int layoutBrowser = 2131231118;
    public static final int layoutCatch = 2131231119;
    public static final int layoutDevelop = 2131231121;
    public static final int layoutH5Cache = 2131231124;
    public static final int layoutLogoff = 2131231125;
    public static final int layoutMineStore = 2131231127;
    public static final int layoutNotification = 2131231128;
    public static final int layoutOther = 2131231129;
    public static final int layoutPass = 2131231130;
    public static final int layoutTop = 2131231134;
    public static final int layoutUsername = 2131231140;
    public static final int layoutVip = 2131231141;
    public static final int layoutVisitingCard = 2131231143;
    public static final int layoutVp = 2131231145;
    public static final int line = 2131231154;
    public static final int login = 2131231174;
    public static final int rv = 2131231318;
    public static final int storeDecorationIndex = 2131231393;
    /**
     * switch1 through switch5 are consecutive, so switch1 + 4 == switch5, and iv1 through iv5
     * likewise; the gaps elsewhere mean no other run is contiguous.
     */
    public static final int switch1 = 2131231398;
    public static final int switch2 = 2131231399;
    public static final int switch3 = 2131231400;
    public static final int switch4 = 2131231401;
    public static final int switch5 = 2131231402;
    public static final int tv = 2131231467;
    public static final int tv1 = 2131231468;
    public static final int tv2 = 2131231469;
    public static final int tvAction = 2131231471;
    public static final int tvBottomExpireDate = 2131231473;
    public static final int tvCompany = 2131231477;
    public static final int tvContent = 2131231478;
    public static final int tvExpire = 2131231483;
    public static final int tvGetCode = 2131231490;
    public static final int tvHost = 2131231491;
    public static final int tvId = 2131231492;
    public static final int tvLoginTip = 2131231494;
    public static final int tvLogout = 2131231495;
    public static final int tvMobile = 2131231496;
    public static final int tvName = 2131231502;
    public static final int tvRepost = 2131231505;
    public static final int tvSubTitle = 2131231512;
    public static final int tvTime = 2131231515;
    public static final int tvTip = 2131231516;
    public static final int tvTitle = 2131231518;
    public static final int tvUpdateData = 2131231519;
    public static final int tvUpdateVip = 2131231520;
    public static final int tvVerifyCodeTip = 2131231521;
    public static final int tvVersion = 2131231522;
    public static final int tvVipDec = 2131231523;
    public static final int tvVipState = 2131231524;
    public static final int userInfo = 2131231561;
    public static final int verifyCode = 2131231567;

    /**
     * Private constructor keeps the class a pure constant holder.
     */
    private ViewIds() {
    }
}
