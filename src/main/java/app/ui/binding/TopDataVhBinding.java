/*
 * Binds the top data row layout: a RelativeLayout root, exposed as both root and container,
 * holding a TopDataIndicator and a ViewPager2. bind casts the root, then finds the two children by
 * id and throws a NullPointerException naming the first missing one. inflate builds the layout
 * without a parent and calls bind.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calsavia.blj.index.widget.TopDataIndicator;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class TopDataVhBinding implements ViewBinding {

    public final RelativeLayout root;

    /**
     * Same object as root; bind passes the cast root view for both.
     */
    public final RelativeLayout container;

    public final TopDataIndicator topDataIndicator;

    public final ViewPager2 vpTopData;

    public TopDataVhBinding(RelativeLayout root, RelativeLayout container,
                            TopDataIndicator topDataIndicator, ViewPager2 vpTopData) {
        this.root = root;
        this.container = container;
        this.topDataIndicator = topDataIndicator;
        this.vpTopData = vpTopData;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static TopDataVhBinding bind(View view) {
        int id;
        missingId:
        {
            // The root is cast before any lookup, so a root of the wrong type throws
            // ClassCastException before children are checked.
            RelativeLayout rootView = (RelativeLayout) view;
            id = ViewIds.topDataIndicator;
            TopDataIndicator topDataIndicator = (TopDataIndicator) ViewBindings.findChildViewById(view, id);
            if (topDataIndicator == null) {
                break missingId;
            }

            // Reached only when topDataIndicator was found. With both children missing, the
            // message names topDataIndicator.
            id = ViewIds.vpTopData;
            ViewPager2 vpTopData = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (vpTopData == null) {
                break missingId;
            }

            // rootView fills both the root and container parameters.
            return new TopDataVhBinding(rootView, rootView, topDataIndicator, vpTopData);
        }
        // getResourceName turns the id left by the break into a package:type/entry name for the
        // message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static TopDataVhBinding inflate(LayoutInflater layoutInflater) {
        View root = layoutInflater.inflate(LayoutRes.layout_top_data_vh, null, false);
        return bind(root);
    }
}
