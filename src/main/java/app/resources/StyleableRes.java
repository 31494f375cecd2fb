/*
 * Holds the OvalIndicator attribute array plus index constants that select its entries by
 * position.
 */
package app.resources;

/**
 * Styleable definitions.
 */
public final class StyleableRes {

    /**
     * Constructor for utility class.
     */
    private StyleableRes() {

    }

    public static final int[] OvalIndicator = new int[]{2130903811, 2130903812, 2130903813, 2130903814};
    /**
     * Indices 0 to 3 match the four array slots in order.
     */
    public static final int OvalIndicator_oi_oval_interval = 0;
    public static final int OvalIndicator_oi_radius = 1;
    public static final int OvalIndicator_oi_select_color = 2;
    public static final int OvalIndicator_oi_unselect_color = 3;
}
