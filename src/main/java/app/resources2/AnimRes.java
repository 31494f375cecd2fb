/*
 * Holds integer ids of animations as static constants. The private constructor blocks instances,
 * and the three bottom ids get their values in the static block.
 */
package app.resources2;

public final class AnimRes {

    private AnimRes() {
    }
    public static final int ac_in = 0x7f01000c;
    public static final int ac_out = 0x7f01000d;
    public static final int ac_silent = 0x7f01000e;
    //底部的
  public static final int bottom_in;
  public static final int bottom_out;
  public static final int bottom_silent;

    static {
        bottom_in = 0x7f010012;
        bottom_out = 0x7f010013;
        bottom_silent = 0x7f010014;
    }
}
