/*
 * Inflates or wraps the activity_map_navigation layout and exposes its navigation button and two
 * address texts. inflate hands the new root to bind, which looks up each view by id in turn. bind
 * throws a NullPointerException naming the first view that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsavia.blj.R;

/**
 * Holds the views of the activity_map_navigation layout: the navigation button and the two
 * address texts (the map itself is the fragment map_fragment).
 */
public final class ActivityMapNavigationBinding implements ViewBinding {
    private final View rootView;
    /**
     * Typed as a plain View, so the layout may use any view class for the navigation button.
     */
    public final View ivLocalNav;
    public final TextView recommendText;
    public final TextView addressText;

    private ActivityMapNavigationBinding(View rootView, View ivLocalNav, TextView recommendText, TextView addressText) {
        this.rootView = rootView;
        this.ivLocalNav = ivLocalNav;
        this.recommendText = recommendText;
        this.addressText = addressText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityMapNavigationBinding inflate(LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller must add getRoot() to the
        // screen itself, for example through setContentView.
        return bind(inflater.inflate(R.layout.activity_map_navigation, null, false));
    }

    public static ActivityMapNavigationBinding bind(View view) {
        int id = R.id.ivLocalNav;
        View ivLocalNav = ViewBindings.findChildViewById(view, id);
        if (ivLocalNav != null) {
            id = R.id.recommendText;
            TextView recommendText = ViewBindings.findChildViewById(view, id);
            if (recommendText != null) {
                id = R.id.addressText;
                TextView addressText = ViewBindings.findChildViewById(view, id);
                if (addressText != null) {
                    return new ActivityMapNavigationBinding(view, ivLocalNav, recommendText, addressText);
                }
            }
        }
        // At this point id holds the last id looked up, which is the one whose lookup returned
        // null.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
