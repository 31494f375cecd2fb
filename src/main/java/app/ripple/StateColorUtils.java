/*
 * Builds and checks ColorStateLists for ripples. createRippleColorStateList reads the pressed
 * colours of a given list and doubles their alpha through getStateColorWithAlpha. It returns a
 * two-entry list, one entry for selected and one for all other states.
 */
package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.util.StateSet;

import graphics.util.ColorUtils;

/** Utilities for color state lists. */
public final class StateColorUtils {

  /**
   * Log tag for the transparent-default warning.
   */
  public static final String TAG = StateColorUtils.class.getSimpleName();

  public static final int[] STATE_ENABLED_PRESSED = {
      android.R.attr.state_enabled, android.R.attr.state_pressed};
  public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
  public static final int[] STATE_SELECTED = {android.R.attr.state_selected};
  public static final int[] STATE_SELECTED_PRESSED =
      {android.R.attr.state_selected, android.R.attr.state_pressed};

  public static ColorStateList createRippleColorStateList(ColorStateList rippleColor) {
    // State specs are matched in order, and StateSet.NOTHING matches any state, so the selected
    // entry must come first. A selected view gets the selected-and-pressed colour and every other
    // view the pressed colour.
    return new ColorStateList(
        new int[][] {STATE_SELECTED, StateSet.NOTHING},
        new int[] {
            getStateColorWithAlpha(rippleColor, STATE_SELECTED_PRESSED),
            getStateColorWithAlpha(rippleColor, STATE_PRESSED)
        });
  }

  public static int getStateColorWithAlpha(ColorStateList colorStateList, int[] state) {
    // The colour for the state falls back to the list's default colour, and a null list gives
    // transparent, which stays transparent after doubling. For example, alpha 96 becomes 192 and
    // alpha 200 is capped at 255.
    int color = colorStateList != null ? colorStateList.getColorForState(state,
        colorStateList.getDefaultColor()) : Color.TRANSPARENT;

    // Doubles the alpha, capped at 255.
    return ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255));
  }

  /**
   * Returns the given list, or a transparent one for null. On API 22 - 27 it warns when the default
   * color is transparent while the enabled and pressed color is not.
   */
  public static ColorStateList validateColorStateList(ColorStateList colorStateList) {
    if (colorStateList == null) {
      return ColorStateList.valueOf(Color.TRANSPARENT);
    }

    int defaultColor = colorStateList.getDefaultColor();
    // The warning applies only to API levels 22 to 27, LOLLIPOP_MR1 through O_MR1.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
        && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1
        && Color.alpha(defaultColor) == 0
        && Color.alpha(colorStateList.getColorForState(STATE_ENABLED_PRESSED, Color.TRANSPARENT))
        != 0) {
      Log.w(TAG, "Use a non-transparent color for the default color as it will be used to finish"
              + " ripple animations.");
    }

    return colorStateList;
  }

  /**
   * True only when the state holds state_enabled and at least one of focused, pressed or hovered.
   * Order does not matter, and an empty array gives false.
   */
  public static boolean isEnabledActive(int[] state) {
    boolean enabled = false;
    boolean active = false;
    for (int i : state) {
      if (i == android.R.attr.state_enabled) {
        enabled = true;
      } else if (i == android.R.attr.state_focused ||
          i == android.R.attr.state_pressed || i == android.R.attr.state_hovered) {
        active = true;
      }
    }
    return enabled && active;
  }
}
