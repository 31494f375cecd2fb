/*
 * Binds an inflated activity_browser_dialog view by looking up its ids and keeps the views it
 * finds as final fields. bind fails at once with a NullPointerException that names the first
 * missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import com.calsavia.blj.R;

/**
 * Wraps the activity_browser_dialog layout (DialogBrowserActivity): rootContainer is the sheet,
 * contentView holds the WebView.
 */
public final class ActivityBrowserDialogBinding implements ViewBinding {

    public final View rootView;
    public final ViewGroup rootContainer;
    public final FrameLayout contentView;

    public ActivityBrowserDialogBinding(View rootView, ViewGroup rootContainer, FrameLayout contentView) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.contentView = contentView;
    }

    public static ActivityBrowserDialogBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        // The casts throw ClassCastException if an id belongs to a view of another type in the
        // layout.
        return new ActivityBrowserDialogBinding(view,
                Objects.requireNonNull((ViewGroup) view.findViewById(R.id.rootContainer), "rootContainer"),
                Objects.requireNonNull((FrameLayout) view.findViewById(R.id.contentView), "contentView"));
    }

    public static ActivityBrowserDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, nothing is attached and the root gets no
        // LayoutParams from its layout_ attributes; the caller adds getRoot() itself.
        return bind(inflater.inflate(R.layout.activity_browser_dialog, null, false));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
