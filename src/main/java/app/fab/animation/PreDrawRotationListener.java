package app.fab.animation;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class PreDrawRotationListener implements ViewTreeObserver.OnPreDrawListener {
    public final FloatingActionButton fab;

    /** The rotation seen at the last frame. */
    public float rotation;

    public  PreDrawRotationListener(FloatingActionButton fab) {
        this.fab = fab;
    }

    /**
     * Refreshes the button when the view's rotation changed since the last frame.
     */
    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        FloatingActionButton fab = this.fab;
        float rotation = fab.getRotation();
        if (this.rotation != rotation) {
            this.rotation = rotation;
            fab.invalidate();
        }
        // Returning true always lets the current frame draw. The refresh only runs alongside it.
        return true;
    }
}
