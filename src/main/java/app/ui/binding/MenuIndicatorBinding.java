/*
 * Binds the menu indicator layout, whose root is a RelativeLayout containing one required child
 * looked up by the main_line id. inflate builds the layout detached and hands it to bind, which
 * fails with a NullPointerException naming the id when that child is absent.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class MenuIndicatorBinding implements ViewBinding {
    public final RelativeLayout root;

    /**
     * Same object as root; bind passes the bound view for both.
     */
    public final RelativeLayout container;

    public final View mainLine;

    /**
     * The parameter order is root, mainLine, container, which differs from the field order, so
     * callers must pass the line view second.
     */
    public MenuIndicatorBinding(RelativeLayout root, View mainLine, RelativeLayout container) {
        this.root = root;
        this.mainLine = mainLine;
        this.container = container;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static MenuIndicatorBinding bind(View rootView) {
        int id;
        missingId:
        {
            // id is assigned inside the call argument so that the error path below still knows
            // which id was searched.
            final View mainLine = ViewBindings.findChildViewById(rootView, id = ViewIds.main_line);
            if (mainLine != null) {
                final RelativeLayout container = (RelativeLayout) rootView;
                return new MenuIndicatorBinding((RelativeLayout) rootView, mainLine, container);
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static MenuIndicatorBinding inflate(LayoutInflater inflater) {
        final View root = inflater.inflate(LayoutRes.menu_indicator, null, false);
        return bind(root);
    }
}
