/*
 * Binds share_text_btn, whose root is a single TextView. The Morning card bindings call bind on
 * their ic child, which makes the cast here the check that ic is a TextView.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.resources.LayoutRes;

public final class ShareTextButtonBinding implements ViewBinding {
    public final TextView rootView;

    public ShareTextButtonBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ShareTextButtonBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(LayoutRes.share_text_btn, null, false);
        return bind(root);
    }

    public static ShareTextButtonBinding bind(View rootView) {
        // Rejects a null root with a message naming the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ShareTextButtonBinding((TextView) rootView);
    }

}
