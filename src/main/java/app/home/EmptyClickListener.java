/*
 * Click listener whose onClick does nothing, shared through the two static instances FIRST and
 * SECOND.
 */
package app.home;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener FIRST;
    public static final EmptyClickListener SECOND;

    static {
        // The two instances behave the same; only the int handed to the constructor differs.
        EmptyClickListener EmptyClickListener = new EmptyClickListener(0);
        FIRST = EmptyClickListener;
        EmptyClickListener EmptyClickListener2 = new EmptyClickListener(1);
        SECOND = EmptyClickListener2;
    }

    // The argument is not used; both instances do nothing on click.
    public EmptyClickListener(int type) {
    }

    @Override
    public final void onClick(View view) {
    }
}
