package app.insets;

import android.view.View;
import android.view.WindowInsets;

/**
 * Applies the insets to the view given at construction, whichever view dispatches them.
 */
public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final View view;

    public WindowInsetsListener(View view) {
        this.view = view;
    }

    @Override // android.view.View.OnApplyWindowInsetsListener
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Insets are applied to the view this listener was created for, not the dispatching one.
        FilterEmptyFunction.applyInsets(this.view, windowInsets);
        // Returns the insets unchanged, so this listener consumes none of them.
        return windowInsets;
    }
}
