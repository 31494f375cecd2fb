package app.fab.animation;

import android.view.ViewTreeObserver;

public final class PreDrawRotationListener implements ViewTreeObserver.OnPreDrawListener {
    public final com.google.android.material.floatingactionbutton.d_2 fab;

    public  PreDrawRotationListener(com.google.android.material.floatingactionbutton.d_2 fabImpl) {
        this.fab = fabImpl;
    }

    /**
     * Refreshes the button when the view's rotation changed since the last frame.
     */
    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        com.google.android.material.floatingactionbutton.d_2 fab = this.fab;
        float rotation = fab.y.getRotation();
        if (fab.r != rotation) {
            fab.r = rotation;
            fab.t();
        }
        // Returning true always lets the current frame draw. The refresh only runs alongside it.
        return true;
    }
}
