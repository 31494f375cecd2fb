package app.home;

import android.view.View;

import app.ui.l_2;

import u.d_2;

/**
 * Forwards a click on one row to the adapter's item callback.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final HomeChildAdapter adapter;
    public final int position;

    public ItemClickListener(HomeChildAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeChildAdapter adapter = this.adapter;
        int position = this.position;
        d_2.T(adapter, "this$0");
        l_2 onItemClick = adapter.onItemClick;
        if (onItemClick != null) {
            Object item = adapter.getItemOrNull(position);
            if (item == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            onItemClick.invoke(item);
        }
    }
}
