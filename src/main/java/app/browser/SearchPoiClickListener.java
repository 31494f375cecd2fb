/*
 * Handles clicks on the POI search screen by mode. Mode 0 closes the screen. Any other mode
 * returns the first selected search item as an OK location result, or keeps the screen open with a
 * toast when none is selected.
 */
package app.browser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calsavia.blj.SearchPOIActivity;
import com.calsavia.model_core.model.LocationInfoBean;

import app.mapnav.PoiItem;
import app.toast.ToastUtils;

import java.util.Iterator;

public final class SearchPoiClickListener implements View.OnClickListener {
    /**
     * This is fixed at construction, and every nonzero value, not only 1, selects the confirm
     * path.
     */
    public final int mode;
    public final SearchPOIActivity activity;

    public SearchPoiClickListener(SearchPOIActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        if (i == 0) {
            SearchPOIActivity activity = this.activity;
            activity.finish();
        } else {
            SearchPOIActivity activity = this.activity;
            Iterator<? extends PoiItem> it = activity.searchAdapter.getItems().iterator();
            PoiItem pItem;
            // first selected item, or null when none is selected
            while (true) {
                if (!it.hasNext()) {
                    pItem = null;
                    break;
                }
                pItem = it.next();
                if (pItem.isSelect) {
                    break;
                }
            }
            if (pItem != null) {
                // The item is copied into a serializable LocationInfoBean, altitude included, and
                // stored under "location", the key DialogBrowserResultHandler reads.
                LocationInfoBean poi = new LocationInfoBean(pItem.source, pItem.id, pItem.name, pItem.address, pItem.latLng.getLatitude(), pItem.latLng.getLongitude(), pItem.latLng.getAltitude());
                activity.showPoiOnMap(pItem);
                Intent intent = new Intent();
                Bundle b = new Bundle();
                b.putSerializable("location", poi);
                intent.putExtras(b);
                // -1 is RESULT_OK, so the caller treats this as a pick.
                activity.setResult(-1, intent);
                activity.finish();
                return;
            }
            ToastUtils.show("没有选中地址");
        }
    }
}
