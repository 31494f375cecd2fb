/*
 * Receives keyword-suggestion responses for the search activity and turns each suggestion into a
 * SuggestionItem in the activity's list. A failure hides the result view and logs the error. A
 * success is dropped while showSuggestions is off; otherwise the list is replaced and its adapter
 * refreshed, or the activity's empty handler runs.
 */
package app.mapnav;

import android.util.Log;

import com.calsavia.blj.SearchPOIActivity;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.result.SuggestionResultObject;

import java.util.List;

public
final class SuggestionListener implements HttpResponseListener<SuggestionResultObject> {
    public final SearchPOIActivity activity;

    @Override
    public
    void onFailure(int n2, String s2, Throwable throwable) {
        activity.resultView.setVisibility(4);
        Log.e("tencent-map-samples", s2, throwable);
    }

    @Override
    public
    void onSuccess(int n2, SuggestionResultObject remote) {
        if (remote == null) return;
        // Responses that arrive after suggestions are switched off return here, before the result
        // view is made visible.
        if (!activity.showSuggestions) return;
        activity.resultView.setVisibility(0);
        List<SuggestionResultObject.SuggestionData> data = remote.data;
        if (!data.isEmpty()) {
            // The old list is cleared only when new data exists; an empty response keeps it and
            // calls onSuggestionsEmpty instead.
            activity.suggestionItems.clear();
            for (SuggestionResultObject.SuggestionData suggestion : data) {
                SearchPOIActivity.SuggestionItem suggestionItem = activity.new SuggestionItem();
                suggestionItem.id = suggestion.id;
                suggestionItem.name = suggestion.title;
                suggestionItem.latLng = suggestion.latLng;
                suggestionItem.source = 0;
                activity.suggestionItems.add(suggestionItem);
            }
            activity.suggestionAdapter.notifyDataSetChanged();
        } else {
            activity.onSuggestionsEmpty();
        }
    }

    public SuggestionListener(SearchPOIActivity searchPOIJavaActivity) {
        this.activity = searchPOIJavaActivity;
    }

}
