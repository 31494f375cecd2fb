/*
 * Binds an inflated test_activity view by looking up three ids and keeping the views as final
 * fields. container must be a FrameLayout and urlInput an EditText, while btn may be any view. A
 * missing id fails bind at once with a NullPointerException naming that view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import com.calsavia.blj.R;

/**
 * Wraps the test_activity layout (BrowserTestActivity): the URL box urlInput, the button btn that
 * loads it, and container for the WebView.
 */
public final class BrowserTestBinding implements ViewBinding {

    public final View rootView;
    public final FrameLayout container;
    public final View btn;
    public final EditText urlInput;

    public BrowserTestBinding(View rootView, FrameLayout container, View btn, EditText urlInput) {
        this.rootView = rootView;
        this.container = container;
        this.btn = btn;
        this.urlInput = urlInput;
    }

    public static BrowserTestBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        // The casts throw ClassCastException if the layout gives these ids to views of other
        // types.
        return new BrowserTestBinding(view,
                Objects.requireNonNull((FrameLayout) view.findViewById(R.id.container), "container"),
                Objects.requireNonNull(view.findViewById(R.id.btn), "btn"),
                Objects.requireNonNull((EditText) view.findViewById(R.id.urlInput), "urlInput"));
    }

    public static BrowserTestBinding inflate(LayoutInflater inflater) {
        // The view is inflated with no parent and not attached, so the caller places getRoot()
        // itself.
        return bind(inflater.inflate(R.layout.test_activity, null, false));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
