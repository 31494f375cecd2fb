/*
 * Gathers dimension resource ids as static final int constants that callers read statically.
 * Because they are compile-time constants, they are inlined into users, so a changed value only
 * takes effect after those users are recompiled.
 */
package app.imagepicker;

/**
 * Dimension resource ids.
 */
public final class DimenRes {

	private DimenRes() { }

	public static final int activity_horizontal_margin = 0x7f060052;

	public static final int activity_vertical_margin = 0x7f060053;

	/**
	 * The three albumitem ids are separate resources; this class does not derive the content or
	 * image height from albumitem_height.
	 */
	public static final int albumitem_content_height = 0x7f060054;

	public static final int albumitem_height = 0x7f060055;

	public static final int albumitem_image_height = 0x7f060056;

	public static final int collection_photo_toolbar_height = 0x7f06005c;

	/**
	 * The spellings layout_title_content_heigh and layout_title_heigh are the real names, and
	 * references must use them unchanged.
	 */
	public static final int layout_title_content_heigh = 0x7f0600a5;

	public static final int layout_title_heigh = 0x7f0600a6;

	public static final int layout_title_mini_textsize = 0x7f0600a7;

	/**
	 * The margin_, spacing_ and stroke_ groups each have their own ids, and no two constants here
	 * share a value.
	 */
	public static final int margin_large = 0x7f0600a8;

	public static final int margin_medium = 0x7f0600a9;

	public static final int margin_small = 0x7f0600aa;

	public static final int margin_xlarge = 0x7f0600ab;

	public static final int margin_xsmall = 0x7f0600ac;

	/**
	 * The values jump after margin_xsmall. Ids only need to be distinct, not consecutive.
	 */
	public static final int rect_button_height = 0x7f0601a4;

	public static final int rect_button_margin = 0x7f0601a5;

	public static final int rect_button_width = 0x7f0601a6;

	public static final int round_button_large = 0x7f0601a7;

	public static final int round_button_medium = 0x7f0601a8;

	public static final int round_button_small = 0x7f0601a9;

	public static final int shutter_button_margin = 0x7f0601aa;

	public static final int spacing_large = 0x7f0601ab;

	public static final int spacing_medium = 0x7f0601ac;

	public static final int spacing_small = 0x7f0601ad;

	public static final int sticky_item_horizontalSpacing = 0x7f0601ae;

	public static final int sticky_item_verticalSpacing = 0x7f0601af;

	public static final int stroke_large = 0x7f0601b0;

	public static final int stroke_medium = 0x7f0601b1;

	public static final int stroke_small = 0x7f0601b2;

}
