/*
 * Wraps the item_index_guide_img layout, whose root view is itself the image, so bind does no
 * child lookup and both fields point at the one ImageView.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import java.util.Objects;

import app.resources.LayoutRes;

public final class GuideImgBinding implements ViewBinding {

    public final ImageView root;
    public final ImageView image; //* 图片


    /**
     * Initialize
     *
     */
    public GuideImgBinding(
            ImageView root,
            ImageView image
    ) {
        this.root = root;
        this.image = image;
    }


    /**
     * Get root
     *
     */
    @Override
    public final View getRoot() {
        return root;
    }


    /**
     * 膨脹視圖
     *
     */
    public static GuideImgBinding inflate(LayoutInflater inflater) {
        int layoutId = LayoutRes.item_index_guide_img;
        View view = inflater.inflate(layoutId, null, false);
        return bind(view);
    }


    /**
     * 搜索視圖 : 根视图本身就是图片
     *
     */
    public static GuideImgBinding bind(View rootView) {
        // A null rootView throws NullPointerException with the message "rootView"; a root that is
        // not an ImageView throws ClassCastException at the casts below.
        Objects.requireNonNull(rootView, "rootView");
        return new GuideImgBinding((ImageView) rootView, (ImageView) rootView);
    }

}
