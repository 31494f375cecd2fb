/*
 * Holds animation resource ids as static final int constants; the private constructor stops
 * instances, so members are read statically.
 */
package app.imagepicker;

/**
 * Animation resource ids.
 */
public final class AnimRes {

	private AnimRes() { }

	public static final int activity_alpha_action_in = 0x7f01000f;

	public static final int translate_down = 0x7f01002d;
	public static final int translate_down_current = 0x7f01002e;

	public static final int translate_up = 0x7f01002f;
	public static final int translate_up_current = 0x7f010030;

}
