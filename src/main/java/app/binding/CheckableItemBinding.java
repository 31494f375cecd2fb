/*
 * Exposes the checkbox, icon and two text views of layout_checkable_item through final fields of a
 * ViewBinding. bind looks up each ID under the given view in order and remembers the ID it is
 * currently seeking. It returns a binding only if every view is found; the first miss ends in a
 * NullPointerException naming that ID. inflate creates the layout detached and passes its root to
 * bind.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calsavia.blj.R;


public final class CheckableItemBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;
    public final CheckBox checkBox;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;

    public CheckableItemBinding(ConstraintLayout rootLayout, CheckBox checkBox,
                                 ImageView iconImage, TextView titleText, TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;

    }

    public static CheckableItemBinding bind(View view) {

        int i = R.id.check_item_select;
        CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.check_item_select);
        if (checkBox != null) {

            i = R.id.checkable_item_root;
            // checkable_item_root must be present as a CardView descendant, but the binding's root
            // is the passed view cast to ConstraintLayout, so getRoot returns that outer view, not
            // this card.
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.checkable_item_root);
            if (cardView != null) {
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                i = R.id.iv_item_icon;
                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_item_icon);
                if (iconImage != null) {
                    i = R.id.tv_item_title;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_item_title);
                    if (titleText != null) {
                        i = R.id.tv_item_subtitle;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_item_subtitle);
                        if (subtitleText != null) {
                            return new CheckableItemBinding(rootLayout, checkBox, iconImage, titleText, subtitleText);
                        }
                    }
                }
            }
        }
        // i is the ID of the failing lookup, e.g. R.id.tv_item_title when only the title is
        // absent, and getResourceName renders it in package:id/tv_item_title form.
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(i)));
    }

    public static CheckableItemBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the result stays detached until the caller
        // adds getRoot() to a container.
        return bind(inflater.inflate(R.layout.layout_checkable_item, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
