/*
 * Binds the menu row layout: a LinearLayout root with a horizontal list and an indicator, both
 * required. bind finds them by id in turn and throws a NullPointerException naming the first id
 * that is missing. inflate builds the layout detached, with no parent, and then calls bind.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.calsavia.blj.index.widget.HorizontalRecyclerView;
import com.calsavia.blj.index.widget.MenuIndicator;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class MenuVhBinding implements ViewBinding {

    public final LinearLayout root;

    public final HorizontalRecyclerView listMenu;

    public final MenuIndicator menuIndicator;

    public MenuVhBinding(LinearLayout root, HorizontalRecyclerView listMenu, MenuIndicator menuIndicator) {
        this.root = root;
        this.listMenu = listMenu;
        this.menuIndicator = menuIndicator;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static MenuVhBinding bind(View view) {
        int id;
        missingId:
        {
            // The root is cast before any lookup, so a layout whose root is not a LinearLayout
            // fails with ClassCastException even if its children are all present.
            LinearLayout rootView = (LinearLayout) view;
            id = ViewIds.listMenu;
            HorizontalRecyclerView listMenu = (HorizontalRecyclerView) ViewBindings.findChildViewById(view, id);
            if (listMenu == null) {
                break missingId;
            }

            // The indicator is found under the menuListIndicator id, whose name differs from the
            // field it fills.
            id = ViewIds.menuListIndicator;
            MenuIndicator menuIndicator = (MenuIndicator) ViewBindings.findChildViewById(view, id);
            if (menuIndicator == null) {
                break missingId;
            }

            return new MenuVhBinding(rootView, listMenu, menuIndicator);
        }
        // id still holds the failing lookup's id after the break. getResourceName turns it into
        // the package:type/entry name used in the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static MenuVhBinding inflate(LayoutInflater layoutInflater) {
        View root = layoutInflater.inflate(LayoutRes.layout_menu_vh, null, false);
        return bind(root);
    }
}
