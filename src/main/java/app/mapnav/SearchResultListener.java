/*
 * Receives the result of a POI search request and updates the search activity. A failure hides the
 * result view (INVISIBLE) and logs the error; a success shows the view and hands the result data
 * to the activity for display.
 */
package app.mapnav;

import android.util.Log;

import com.calsavia.blj.SearchPOIActivity;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.result.SearchResultObject;

public
final class SearchResultListener implements HttpResponseListener<SearchResultObject> {
    public final SearchPOIActivity activity;

    @Override
    public
    void onFailure(int n2, String message, Throwable throwable) {
        activity.resultView.setVisibility(4);
        Log.e("tencent-map-samples", message, throwable);
    }

    @Override
    public
    void onSuccess(int n2, SearchResultObject remote) {
        // A null result is ignored, so the view keeps its current visibility.
        if (remote == null) return;
        Log.i("TAG", "onScuess()////");
        activity.resultView.setVisibility(0);
        SearchPOIActivity.showSearchResults(activity, remote.data);
    }

    public SearchResultListener(SearchPOIActivity searchPOIJavaActivity) {
        this.activity = searchPOIJavaActivity;
    }

}
