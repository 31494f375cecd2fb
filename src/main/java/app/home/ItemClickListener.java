/*
 * Forwards a click on one adapter row to the adapter's item callback, looking the item up by the
 * position captured when the listener was built.
 */
package app.home;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {

    public final HomeChildAdapter adapter;
    /**
     * Fixed at construction and never re-read from the view, so the lookup at click time uses this
     * exact index.
     */
    public final int position;

    public ItemClickListener(HomeChildAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeChildAdapter adapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Function1 onItemClick = adapter.getOnItemClick();
        // With no callback set the click is silently dropped; the item lookup only runs when
        // someone is listening.
        if (onItemClick != null) {
            Object item = adapter.getItemOrNull(position);
            // A position with no item throws instead of passing null to the callback.
            if (item == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            onItemClick.invoke(item);
        }
    }
}
