/*
 * Holds icon resource ids. Declaration order does not follow value order: the first two values are
 * larger than the three flash ids below.
 */
package app.imagepicker;

/**
 * Icon resource ids.
 */
public final class IconRes {

	private IconRes() { }

	public static final int iv_album_back = 0x7f0d002c;

	public static final int iv_album_camera = 0x7f0d002d;

	public static final int icon_flash_always_off = 0x7f0d0010;

	public static final int icon_flash_always_on = 0x7f0d0011;

	public static final int icon_flash_auto = 0x7f0d0012;

}
