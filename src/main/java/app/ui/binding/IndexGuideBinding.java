/*
 * Wraps a layout whose root is a single ViewPager2, exposing it both as root and as pager; inflate
 * builds that layout and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.LayoutRes;

import java.util.Objects;

public final class IndexGuideBinding implements ViewBinding {

    public final ViewPager2 root;

    public final ViewPager2 pager;

    public IndexGuideBinding(ViewPager2 root, ViewPager2 pager) {
        this.root = root;
        this.pager = pager;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * No children are searched. bind only requires a non-null view, which otherwise throws
     * NullPointerException with message "rootView", and casts it to ViewPager2, so any other root
     * type throws ClassCastException.
     */
    public static IndexGuideBinding bind(View root) {
        Objects.requireNonNull(root, "rootView");

        ViewPager2 vp = (ViewPager2) root;
        return new IndexGuideBinding(vp, vp);
    }

    public static IndexGuideBinding inflate(LayoutInflater layoutInflater) {
        View root = layoutInflater.inflate(LayoutRes.activity_index_guide, null, false);
        return bind(root);
    }
}
