/*
 * Holds the browser layout's root view and its FrameLayout container. inflate loads the layout
 * with no parent and hands it to bind, which looks up the container by id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import com.calsavia.blj.R;

/**
 * Wraps the activity_browser layout (BrowserActivity): container holds the WebView.
 */
public final class ActivityBinding implements ViewBinding {

    public final View rootView;
    public final FrameLayout container;

    public ActivityBinding(View rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    public static ActivityBinding bind(View view) {
        Objects.requireNonNull(view, "rootView");
        // A view missing from the layout fails here with a NullPointerException naming the missing
        // field, rather than later when it is first used.
        return new ActivityBinding(view, Objects.requireNonNull((FrameLayout) view.findViewById(R.id.container), "container"));
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_browser, null, false));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
