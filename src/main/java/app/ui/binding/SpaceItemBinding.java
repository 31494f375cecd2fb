/*
 * Binds space_item, a LinearLayout with no required children. bind rejects a null root, casts it,
 * and passes the same object as both rootView and content.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.resources.LayoutRes;

public final class SpaceItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Same object as rootView.
     */
    public final LinearLayout content;

    public SpaceItemBinding(LinearLayout rootView, LinearLayout content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static SpaceItemBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(LayoutRes.space_item, null, false);
        return bind(root);
    }

    public static SpaceItemBinding bind(View rootView) {
        // No lookup follows, so this is the only null check; a root of another type fails the cast
        // with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        LinearLayout spaceItem = (LinearLayout) rootView;
        return new SpaceItemBinding(spaceItem, spaceItem);
    }
}
