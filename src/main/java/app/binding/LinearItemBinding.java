/*
 * Binds the divider and text view of layout_linear_item under a LinearLayout root. bind looks up
 * item_divider and then tv_text, tracking the current ID in i, and throws a NullPointerException
 * naming the first one missing. inflate creates the layout detached and passes it to bind.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calsavia.blj.R;


public final class LinearItemBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final View dividerView;
    public final TextView titleText;

    public LinearItemBinding(LinearLayout rootLayout, View dividerView, TextView titleText) {
        this.rootLayout = rootLayout;
        this.dividerView = dividerView;
        this.titleText = titleText;
    }

    public static LinearItemBinding bind(View view) {
        int i = R.id.item_divider;
        View dividerView = ViewBindings.findChildViewById(view, R.id.item_divider);
        if (dividerView != null) {
            i = R.id.tv_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_text);
            if (titleText != null) {
                // The root must be a LinearLayout; the cast is attempted only after both children
                // are found.
                return new LinearItemBinding((LinearLayout) view, dividerView, titleText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LinearItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.layout_linear_item, null, false));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
