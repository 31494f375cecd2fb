/*
 * Pairs each custom view's attribute array with named index constants: every int[] lists attribute
 * resource IDs, and each Group_attr constant is the position of attr within the array named Group.
 * An index only means something when used against the values obtained for its own array. Every
 * array has exactly as many entries as its group has index constants, numbered from 0 without
 * gaps.
 */
package app.res;

public final class StyleableRes {
    /**
     * Private constructor; the class only groups constants.
     */
    private StyleableRes() {
    }

    /**
     * Many groups reuse the same small indices (this 0 is also BottomBarItem_iconHeight's), so a
     * constant from one group read against another group's array silently picks the wrong
     * attribute.
     */
    public static final int AsyncViewStub_layout = 0x00000000;
    /**
     * BottomBarItem indices run 0 to 0x15, that is 22 positions, matching the 22 entries of the
     * BottomBarItem array below.
     */
    public static final int BottomBarItem_iconHeight = 0x00000000;
    public static final int BottomBarItem_iconNormal = 0x00000001;
    public static final int BottomBarItem_iconSelected = 0x00000002;
    public static final int BottomBarItem_iconWidth = 0x00000003;
    public static final int BottomBarItem_itemMarginTop = 0x00000004;
    public static final int BottomBarItem_itemPadding = 0x00000005;
    public static final int BottomBarItem_itemText = 0x00000006;
    public static final int BottomBarItem_itemTextBold = 0x00000007;
    public static final int BottomBarItem_itemTextSize = 0x00000008;
    public static final int BottomBarItem_lottieJson = 0x00000009;
    public static final int BottomBarItem_msgTextBg = 0x0000000a;
    public static final int BottomBarItem_msgTextColor = 0x0000000b;
    public static final int BottomBarItem_msgTextSize = 0x0000000c;
    public static final int BottomBarItem_notifyPointBg = 0x0000000d;
    public static final int BottomBarItem_openTouchBg = 0x0000000e;
    public static final int BottomBarItem_textColorNormal = 0x0000000f;
    public static final int BottomBarItem_textColorSelected = 0x00000010;
    public static final int BottomBarItem_touchDrawable = 0x00000011;
    public static final int BottomBarItem_unreadTextBg = 0x00000012;
    public static final int BottomBarItem_unreadTextColor = 0x00000013;
    public static final int BottomBarItem_unreadTextSize = 0x00000014;
    public static final int BottomBarItem_unreadThreshold = 0x00000015;
    /**
     * BottomBarLayout has a single attribute, so its only index is 0.
     */
    public static final int BottomBarLayout_smoothScroll = 0x00000000;
    public static final int CustomSwitch_closeColor = 0x00000000;
    public static final int CustomSwitch_closeText = 0x00000001;
    public static final int CustomSwitch_openColor = 0x00000002;
    public static final int CustomSwitch_openText = 0x00000003;
    public static final int FlowLayout_flow_horizontal_gravity = 0x00000000;
    public static final int FlowLayout_flow_horizontal_spacing = 0x00000001;
    public static final int FlowLayout_flow_max_row_count = 0x00000002;
    public static final int FlowLayout_flow_vertical_spacing = 0x00000003;
    public static final int FlowLayout_itemSpacing = 0x00000004;
    public static final int FlowLayout_lineSpacing = 0x00000005;
    public static final int HyShadowLayout_hyArrowAlign = 0x00000000;
    public static final int HyShadowLayout_hyArrowCenter = 0x00000001;
    public static final int HyShadowLayout_hyArrowHeight = 0x00000002;
    public static final int HyShadowLayout_hyArrowOffset = 0x00000003;
    public static final int HyShadowLayout_hyArrowRadius = 0x00000004;
    public static final int HyShadowLayout_hyArrowSide = 0x00000005;
    public static final int HyShadowLayout_hyArrowWidth = 0x00000006;
    public static final int HyShadowLayout_hyCornerRadius = 0x00000007;
    /**
     * Written in decimal but equivalent to the hex style above. These are array positions, not the
     * color resources of the same names in ColorRes, such as jsonViewer_textColorBool =
     * 0x7f050093.
     */
    public static final int JsonViewer_textColorBool = 0;
    public static final int JsonViewer_textColorNull = 1;
    public static final int JsonViewer_textColorNumber = 2;
    public static final int JsonViewer_textColorString = 3;
    public static final int JsonViewer_textSize = 4;
    /**
     * PhoneCode spans 0 to 0x10, so 17 positions for the 17-entry PhoneCode array.
     */
    public static final int PhoneCode_bgFocus = 0x00000000;
    public static final int PhoneCode_bgNormal = 0x00000001;
    public static final int PhoneCode_codeLength = 0x00000002;
    public static final int PhoneCode_codeMargin = 0x00000003;
    public static final int PhoneCode_codeStyle = 0x00000004;
    public static final int PhoneCode_codeTextColor = 0x00000005;
    public static final int PhoneCode_codeTextSize = 0x00000006;
    public static final int PhoneCode_focusContentColor = 0x00000007;
    public static final int PhoneCode_focusStrokeColor = 0x00000008;
    public static final int PhoneCode_isBold = 0x00000009;
    public static final int PhoneCode_isNumber = 0x0000000a;
    public static final int PhoneCode_isShowPwd = 0x0000000b;
    public static final int PhoneCode_normalContentColor = 0x0000000c;
    public static final int PhoneCode_normalStrokeColor = 0x0000000d;
    public static final int PhoneCode_strokeSize = 0x0000000e;
    public static final int PhoneCode_tvHeight = 0x0000000f;
    public static final int PhoneCode_tvWidth = 0x00000010;
    public static final int RoundedShadowLayout_roundedCornerRadius = 0;
    public static final int RoundedShadowLayout_roundedCornerRadiusAdaptation = 1;
    public static final int RoundedShadowLayout_roundedCornerRadiusBottomLeft = 2;
    public static final int RoundedShadowLayout_roundedCornerRadiusBottomRight = 3;
    public static final int RoundedShadowLayout_roundedCornerRadiusTopLeft = 4;
    public static final int RoundedShadowLayout_roundedCornerRadiusTopRight = 5;
    public static final int ShadowLayout_shadowColor = 0x00000000;
    public static final int ShadowLayout_shadowOffsetX = 0x00000001;
    public static final int ShadowLayout_shadowOffsetY = 0x00000002;
    public static final int ShadowLayout_shadowRadius = 0x00000003;
    public static final int ShadowLayout_shadowSolidColor = 0x00000004;
    public static final int ShadowLayout_shadowSymmetry = 0x00000005;
    /**
     * The group is maxHeight_RecyclerView and the attribute is maxHeight: position 0 of the
     * maxHeight_RecyclerView array.
     */
    public static final int maxHeight_RecyclerView_maxHeight = 0x00000000;
    /**
     * Within each array the IDs ascend, and each index constant above points at one slot, so
     * inserting, removing or reordering an entry shifts what every later index reads unless the
     * constants are renumbered to match.
     */
    public static final int[] AsyncViewStub = {
            0x7f03021f
    };
    /**
     * Entry k here is the attribute read through the BottomBarItem_ constant whose value is k,
     * e.g. index 0x09 (lottieJson) is the tenth entry, 0x7f03028c.
     */
    public static final int[] BottomBarItem = {
            0x7f0301d6, 0x7f0301d7, 0x7f0301d9, 0x7f0301de,
            0x7f0301f8, 0x7f0301fa, 0x7f030206, 0x7f03020a,
            0x7f03020c, 0x7f03028c, 0x7f0302ef, 0x7f0302f0,
            0x7f0302f1, 0x7f0302ff, 0x7f03030f, 0x7f0304b2,
            0x7f0304b6, 0x7f0304e9, 0x7f030501, 0x7f030502,
            0x7f030503, 0x7f030504
    };
    public static final int[] BottomBarLayout = {
            0x7f0303a0
    };
    /**
     * Four entries for CustomSwitch_closeColor through CustomSwitch_openText, indices 0 to 3.
     */
    public static final int[] CustomSwitch = {
            0x7f0300b2, 0x7f0300bb, 0x7f03030d, 0x7f03030e
    };
    public static final int[] FlowLayout = {
            0x7f030187, 0x7f030188, 0x7f03018e, 0x7f030194,
            0x7f030203, 0x7f030277
    };
    public static final int[] HyShadowLayout = {
            0x7f0301cb, 0x7f0301cc, 0x7f0301cd, 0x7f0301ce,
            0x7f0301cf, 0x7f0301d0, 0x7f0301d1, 0x7f0301d2
    };
    /**
     * Five entries; JsonViewer_textSize at index 4 is the last.
     */
    public static final int[] JsonViewer = {
            0x7f0304b1, 0x7f0304b3, 0x7f0304b4, 0x7f0304b7,
            0x7f0304bc
    };
    /**
     * The 17th entry, 0x7f0304fe, is the one PhoneCode_tvWidth (0x10) reads.
     */
    public static final int[] PhoneCode = {
            0x7f03005e, 0x7f03005f, 0x7f0300bc, 0x7f0300bd,
            0x7f0300be, 0x7f0300bf, 0x7f0300c0, 0x7f030196,
            0x7f030197, 0x7f0301eb, 0x7f0301ef, 0x7f0301f0,
            0x7f0302fd, 0x7f0302fe, 0x7f0303fc, 0x7f0304fd,
            0x7f0304fe
    };
    /**
     * Six entries, one per RoundedShadowLayout_ corner-radius index 0 to 5.
     */
    public static final int[] RoundedShadowLayout = {
            0x7f030354, 0x7f030355, 0x7f030356, 0x7f030357,
            0x7f030358, 0x7f030359
    };
    public static final int[] ShadowLayout = {
            0x7f03036f, 0x7f030370, 0x7f030371, 0x7f030372,
            0x7f030373, 0x7f030374
    };
    public static final int[] maxHeight_RecyclerView = {
            0x7f0302be
    };
}
