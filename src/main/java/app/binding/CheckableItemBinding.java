package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calsavia.blj.R;

import u2.a_2;
import w.l_2;

/**
 * Holds the views of the layout_checkable_item layout; the root must be a ConstraintLayout.
 */
public final class CheckableItemBinding implements a_2 {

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

    /**
     * Checks run in order: checkbox, card, icon, title, subtitle. i always names the step that
     * failed, so the exception reports the first absent ID.
     */
    public static CheckableItemBinding bind(View view) {

        int i = R.id.check_item_select;
        CheckBox checkBox = (CheckBox) l_2.T(view, R.id.check_item_select);
        if (checkBox != null) {

            i = R.id.checkable_item_root;
            // The card must be present for bind to succeed even though it is not stored in a
            // field.
            CardView cardView = (CardView) l_2.T(view, R.id.checkable_item_root);
            if (cardView != null) {
                // The root view, not the card, is kept as rootLayout, so the top element must be a
                // ConstraintLayout.
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                i = R.id.iv_item_icon;
                ImageView iconImage = (ImageView) l_2.T(view, R.id.iv_item_icon);
                if (iconImage != null) {
                    i = R.id.tv_item_title;
                    TextView titleText = (TextView) l_2.T(view, R.id.tv_item_title);
                    if (titleText != null) {
                        i = R.id.tv_item_subtitle;
                        TextView subtitleText = (TextView) l_2.T(view, R.id.tv_item_subtitle);
                        if (subtitleText != null) {
                            return new CheckableItemBinding(rootLayout, checkBox, iconImage, titleText, subtitleText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflated with no parent and not attached; the caller adds rootLayout to a container.
     */
    public static CheckableItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_checkable_item, null, false));
    }

    @Override
    public final View b() {
        return this.rootLayout;
    }
}
