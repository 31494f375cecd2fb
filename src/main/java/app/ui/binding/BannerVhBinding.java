/*
 * Holds typed references to the views of the banner layout, built either from an existing view
 * tree by bind or by inflate, which inflates that layout and then calls bind. bind looks up each
 * required child by id in a fixed order and stops at the first one missing. It reports that
 * child's resource name in a NullPointerException.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.calsavia.blj.index.widget.BannerIndicator;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class BannerVhBinding implements ViewBinding {

    /**
     * Same object as bannerLayout, because bind passes the bound view for both.
     */
    public final RelativeLayout root;

    public final BannerIndicator bannerIndicator;
    public final RelativeLayout bannerLayout;
    public final ViewPager2 vpBanner;

    public BannerVhBinding(RelativeLayout root, BannerIndicator bannerIndicator,
                           RelativeLayout bannerLayout, ViewPager2 vpBanner) {
        this.root = root;
        this.bannerIndicator = bannerIndicator;
        this.bannerLayout = bannerLayout;
        this.vpBanner = vpBanner;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static BannerVhBinding bind(View view) {
        int id;
        missingId:
        {
            id = ViewIds.bannerIndicator;
            BannerIndicator bannerIndicator = (BannerIndicator) ViewBindings.findChildViewById(view, id);
            // Breaking out of the labeled block leaves id set to the lookup that failed, so the
            // message below names it; vpBanner is then never looked up.
            if (bannerIndicator == null) {
                break missingId;
            }

            // The cast runs only after bannerIndicator is found, so a root of another type that
            // also lacks that child fails with NullPointerException rather than
            // ClassCastException.
            RelativeLayout bannerLayout = (RelativeLayout) view;

            id = ViewIds.vpBanner;
            ViewPager2 vpBanner = (ViewPager2) ViewBindings.findChildViewById(view, id);
            if (vpBanner == null) {
                break missingId;
            }

            return new BannerVhBinding((RelativeLayout) view, bannerIndicator, bannerLayout, vpBanner);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The null parent with attachToRoot false returns a detached tree that the caller must add to
     * a parent itself.
     */
    public static BannerVhBinding inflate(LayoutInflater layoutInflater) {
        View root = layoutInflater.inflate(LayoutRes.layout_banner_vh, null, false);
        return bind(root);
    }
}
