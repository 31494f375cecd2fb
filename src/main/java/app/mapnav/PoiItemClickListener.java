/*
 * Click handler bound to one row of a PlaceAdapter. On a tap it makes that row the only selected
 * item, passes the row's PoiItem to the adapter's optional callback, then redraws the list. Each
 * row gets its own instance holding the adapter, the row position and the row item.
 */
package app.mapnav;

import android.view.View;

import java.util.Iterator;

import app.ui.ClickCallback;

public
final class PoiItemClickListener implements View.OnClickListener {
    public final PlaceAdapter adapter;
    public final int position;
    public final PoiItem item;

    @Override
    public final
    void onClick(View view) {
        PlaceAdapter place = this.adapter;
        int n2 = this.position;
        PoiItem poiItem = this.item;
        // Mark only the clicked position as selected
        Iterator<PoiItem> iterator = place.getItems().iterator();
        // Index of the current element, compared with the stored position; with three items and
        // position 1, only the second item ends with isSelect true.
        int n3 = 0;
        while (iterator.hasNext()) {
            boolean flag2;
            PoiItem poiItem1 = iterator.next();
            int n4 = n3 + 1;
            if (n3 == n2) {
                flag2 = true;
            } else {
                flag2 = false;
            }
            poiItem1.isSelect = flag2;
            n3 = n4;
        }

        // The callback is optional; when it is null the selection still changes and the list is
        // still redrawn.
        ClickCallback<PoiItem> clickCallback = place.getOnItemClick();
        if (clickCallback != null) {
            clickCallback.invoke(poiItem);
        }
        place.notifyDataSetChanged();
    }

    public PoiItemClickListener(PlaceAdapter placeAdapter, int n2, PoiItem poiItem) {
        this.adapter = placeAdapter;
        this.position = n2;
        this.item = poiItem;
    }
}
