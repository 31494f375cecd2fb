/*
 * Binds the icon, divider and two text views of layout_constraint_item to typed fields, with the
 * ConstraintLayout root returned by getRoot. bind checks the IDs in order and records the one
 * being checked in i, so the exception on failure names it. inflate produces a detached layout and
 * delegates to bind.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calsavia.blj.R;


public final class ConstraintItemBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView iconImage;
    public final View dividerView;
    public final TextView titleText;
    public final TextView subtitleText;

    public ConstraintItemBinding(ConstraintLayout rootLayout, ImageView iconImage,
                                 View dividerView, TextView titleText, TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.dividerView = dividerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static ConstraintItemBinding bind(View view) {

        int i = R.id.iv_icon;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_icon);
        if (iconImage != null) {
            i = R.id.item_divider;
            View dividerView = ViewBindings.findChildViewById(view, R.id.item_divider);
            if (dividerView != null) {
                i = R.id.tv_name;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                if (titleText != null) {
                    // Unlike the earlier lookups, i is not updated before this one; it is set to
                    // tv_text only after the lookup returns null, so the error message still names
                    // tv_text.
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_text);
                    if (subtitleText != null) {
                        // The root is cast to ConstraintLayout only after all four children are
                        // found; a root of another type throws ClassCastException here.
                        return new ConstraintItemBinding((ConstraintLayout) view, iconImage,
                                dividerView, titleText, subtitleText);
                    }
                    i = R.id.tv_text;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ConstraintItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_constraint_item, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
