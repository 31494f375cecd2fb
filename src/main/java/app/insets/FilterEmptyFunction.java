package app.insets;

import android.view.View;
import android.view.WindowInsets;

/**
 * Window-insets helper used by {@link WindowInsetsListener}.
 */
public final class FilterEmptyFunction {
    private FilterEmptyFunction() {
    }

    /**
     * Pads the view by the system-window insets, so its content stays clear of the system bars.
     */
    public static void applyInsets(View view, WindowInsets insets) {
        view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
    }
}
