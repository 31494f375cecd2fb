/*
 * Wraps the test_item layout, whose root FrameLayout serves as both rootLayout and contentFrame;
 * bind does no child lookups.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Objects;

import com.calsavia.blj.R;


public final class FrameContainerBinding implements ViewBinding {

    public final FrameLayout rootLayout;
    public final FrameLayout contentFrame;

    public FrameContainerBinding(FrameLayout rootLayout, FrameLayout contentFrame) {
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
    }

    public static FrameContainerBinding bind(View view) {
        // A null view throws NullPointerException with the message rootView, and a root that is
        // not a FrameLayout fails the casts below with ClassCastException.
        Objects.requireNonNull(view, "rootView");

        return new FrameContainerBinding((FrameLayout) view, (FrameLayout) view);
    }

    public static FrameContainerBinding inflate(LayoutInflater inflater) {
        return bind((View) inflater.inflate(R.layout.test_item, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
