/*
 * Binds item_home_video_item, a CardView root with an image, a title and a subtitle. inflate
 * builds the tree and bind finds five ids beneath the root in order, throwing NullPointerException
 * that names the first missing one. It then wraps three of them together with the root.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class VideoItemBinding implements ViewBinding {

    public final CardView root; //* 根节点
    public final ImageView iv;
    public final TextView tvSubTitle;  //* 副标题
    public final TextView tvTitle;  //* 标题


    /**
     * Initialize
     *
     */
    public VideoItemBinding(
            CardView root,
            ImageView iv,
            TextView tvSubTitle,
            TextView tvTitle
    ) {
        this.root = root;
        this.iv = iv;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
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
    public static VideoItemBinding inflate(LayoutInflater inflater) {
        int layoutId = LayoutRes.item_home_video_item;
        // No parent is passed and nothing is attached, so the caller places getRoot() in its
        // container.
        View view = inflater.inflate(layoutId, null, false);
        return bind(view);
    }


    /**
     * 搜索視圖
     *
     */
    public static VideoItemBinding bind(View rootView) {
        // findChildViewById searches the root's descendants, so iv is found at any depth under the
        // CardView.
        int viewId = ViewIds.iv;
        ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (iv == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        // ivLayout and ivPlayLog have to be present for bind to succeed, though the binding
        // exposes only iv, tvSubTitle and tvTitle besides the root.
        viewId = ViewIds.ivLayout;
        ConstraintLayout ivLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (ivLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = ViewIds.ivPlayLog;
        ImageView ivPlayLog = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
        if (ivPlayLog == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        // The subtitle is looked up before the title; when both are missing the exception names
        // tvSubTitle.
        viewId = ViewIds.tvSubTitle;
        TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvSubTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        viewId = ViewIds.tvTitle;
        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewId)));
        }
        // A root that is not a CardView makes this cast throw ClassCastException.
        return new VideoItemBinding((CardView) rootView, iv, tvSubTitle, tvTitle);
    }

}
