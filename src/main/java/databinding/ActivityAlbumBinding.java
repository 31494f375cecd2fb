/*
 * Wraps an already inflated activity_album root. bind finds the list, the action text and the
 * selected-count text among its children and returns them as fields, throwing when any of them is
 * absent. There is no inflate method, so the caller inflates the layout and passes its root in.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsavia.blj.R;

/**
 * Holds the views of the activity_album layout: the album list, the selected-count text and the
 * import button.
 */
public final class ActivityAlbumBinding implements ViewBinding {
    private final View rootView;
    public final RecyclerView rv;
    public final TextView tvAction;
    public final TextView selectedText;

    /**
     * Private, so bind is the only way to get an instance, and every field it sets has passed a
     * null check.
     */
    private ActivityAlbumBinding(View rootView, RecyclerView rv, TextView tvAction, TextView selectedText) {
        this.rootView = rootView;
        this.rv = rv;
        this.tvAction = tvAction;
        this.selectedText = selectedText;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityAlbumBinding bind(View view) {
        int id = R.id.rv;
        // Lookups run in this order and id is updated before each one, so a failure message names
        // the first missing view.
        RecyclerView rv = ViewBindings.findChildViewById(view, id);
        if (rv != null) {
            id = R.id.tvAction;
            TextView tvAction = ViewBindings.findChildViewById(view, id);
            if (tvAction != null) {
                id = R.id.selectedText;
                TextView selectedText = ViewBindings.findChildViewById(view, id);
                if (selectedText != null) {
                    return new ActivityAlbumBinding(view, rv, tvAction, selectedText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
