/*
 * Collects named int view identifiers in a class that cannot be instantiated. Each one is a static
 * final int with a literal value, so it is a compile-time constant. Names are used exactly as
 * declared, and similar names in different styles are separate entries.
 */
package app.resources;

/**
 * View ID's.
 */
public final class ViewIds {

    /**
     * Constructor for a utility class.
     */
    private ViewIds() {

    }

    /**
     * The values are not in ascending order: this entry is followed by larger and then smaller
     * numbers. Any lookup must match values exactly and must not assume the entries are sorted.
     */
    public static final int id_space = 2131231054;
    public static final int layoutBottom = 2131231117;
    public static final int vp2 = 2131231584;
    public static final int tvTab = 2131231514;
    /**
     * progressBar and progress_bar are separate constants that differ by one in value, so swapping
     * the two names changes which identifier a caller gets.
     */
    public static final int progressBar = 2131231287;
    public static final int progress_bar = 2131231288;
    public static final int rv_sort_left = 2131231322;
    public static final int rv_sort_right = 2131231323;
    /**
     * The four numbered layoutTop entries have consecutive values from 135 to 138 in their last
     * digits. Each is still read by name.
     */
    public static final int layoutTop1 = 2131231135;
    public static final int layoutTop2 = 2131231136;
    public static final int layoutTop3 = 2131231137;
    public static final int layoutTop4 = 2131231138;
    public static final int ivPlayLog = 2131231091;
    public static final int bottomLayout = 2131230864;
    public static final int subTitle = 2131231395;
    public static final int actionRight = 2131230809;
    public static final int barLayout = 2131230857;
    public static final int ivLayoutTopBg = 2131231084;
    public static final int ivLayout = 2131231083;
    /**
     * The visitor, visit and share groups each pair a Counts name with a Plus name. The four
     * visitor and visit values are consecutive, but they are declared in a different order from
     * their numeric order.
     */
    public static final int tvVisitorCounts = 2131231527;
    public static final int layoutVisitor = 2131231144;
    public static final int tvVisitorPlus = 2131231528;
    public static final int tvVisitCounts = 2131231525;
    public static final int layoutVisit = 2131231142;
    public static final int tvVisitPlus = 2131231526;
    public static final int tvShareCounts = 2131231509;
    public static final int layoutShare = 2131231132;
    public static final int tvSharePlus = 2131231510;
    public static final int flowLayout = 2131231020;
    public static final int tvSubTitle = 2131231512;
    public static final int tvSure = 2131231513;
    public static final int layoutEmpty = 2131231122;
    public static final int layoutContent = 2131231120;
    public static final int tvReset = 2131231506;
    public static final int retry_button = 2131231301;
    public static final int refreshHeader = 2131231298;
    public static final int refreshLayout = 2131231299;
    public static final int recy = 2131231295;
    public static final int menuListIndicator = 2131231200;
    public static final int listMenu = 2131231159;
    public static final int morningContent = 2131231211;
    public static final int main_line = 2131231179;
    public static final int view = 2131231571;
    public static final int topHeadBg = 2131231454;
    public static final int vpBanner = 2131231585;
    public static final int bannerIndicator = 2131230856;
    public static final int llSearchBox = 2131231163;
    public static final int etSearch = 2131230996;
    public static final int ivCancel = 2131231077;
    public static final int tv3 = 2131231470;
    public static final int scrollLayout = 2131231334;
    public static final int ivVideoCover1 = 2131231096;
    public static final int ivLock = 2131231087;
    public static final int tvTip = 2131231516;
    public static final int ivSelect = 2131231093;
    public static final int tvEmpty = 2131231481;
    public static final int ivCover = 2131231079;
    public static final int tvMouth = 2131231500;
    public static final int tvMouthDec = 2131231501;
    public static final int tvTitle = 2131231518;
    public static final int topRecy = 2131231456;
    public static final int tabContent = 2131231403;
    public static final int viewPager = 2131231573;
    public static final int tvLayout3TitLe = 2131231493;
    public static final int tvClick = 2131231476;
    public static final int tabLayout = 2131231404;
    public static final int ivMorningImg = 2131231089;
    public static final int tvFilterSort = 2131231488;
    public static final int tvFilter = 2131231484;
    public static final int tvFilterProduct1 = 2131231486;
    public static final int tvFilterProduct2 = 2131231487;
    public static final int tvFilterMultiple = 2131231485;
    public static final int vpTopData = 2131231586;
    /**
     * tv_title and tvTitle are different constants with values ending in 554 and 518. The
     * underscore and camel-case spellings must not be treated as the same entry.
     */
    public static final int tv_title = 2131231554;
    public static final int tv_small = 2131231550;
    public static final int tvMorningImg = 2131231497;
    public static final int iv = 2131231069;
    public static final int cvMorningImg = 2131230947;
    public static final int tvMorningTitle = 2131231499;
    public static final int cvBottomFloat = 2131230944;
    public static final int tv_left = 2131231540;
    public static final int layoutFilter = 2131231123;
    public static final int ic = 2131231051;
    /**
     * tv1, tv2 and tv3 have consecutive values ending in 468 to 470, although tv3 is declared
     * earlier and apart from the other two.
     */
    public static final int tv1 = 2131231468;
    public static final int recyImgs = 2131231296;
    public static final int tv2 = 2131231469;
    public static final int topDataIndicator = 2131231453;
    public static final int tvMorningShare = 2131231498;
    public static final int floatTab = 2131231018;
    public static final int filterLoadingLayout = 2131231009;
    /**
     * rl_indicator and rl_whole close the list with adjacent values ending in 311 and 312.
     */
    public static final int rl_indicator = 2131231311;
    public static final int rl_whole = 2131231312;
}
