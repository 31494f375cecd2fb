package app.imagepicker;

/**
 * Styleable attribute arrays and their indices.
 */
public final class StyleableRes {

	private StyleableRes() { }

	/**
	 * Attributes that can be used with a CircleProgressButtonView.
	 */
	public static final int[] CircleProgressButtonView = {
			0x7f0302c2, 0x7f0302d1, 0x7f030340, 0x7f030341
	};

	/**
	 * Each index is a position in the array above; for example, progressColor 2 selects
	 * 0x7f030340. The array must stay sorted ascending and in step with these indices.
	 */
	public static final int CircleProgressButtonView_maxTime = 0;

	public static final int CircleProgressButtonView_minTime = 1;

	public static final int CircleProgressButtonView_progressColor = 2;

	public static final int CircleProgressButtonView_progressWidth = 3;

	/**
	 * Attributes that can be used with a TypeBtnView.
	 */
	public static final int[] TypeBtnView = {
			0x7f03007b, 0x7f030080
	};

	/**
	 * The same rule holds here: buttonType 1 reads the second attribute.
	 */
	public static final int TypeBtnView_buttonSize = 0;

	public static final int TypeBtnView_buttonType = 1;

}
