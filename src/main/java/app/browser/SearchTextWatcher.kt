package app.browser

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.calsavia.blj.SearchPOIActivity
import com.tencent.lbssearch.`object`.param.SuggestionParam
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class SearchTextWatcher(private val activity: SearchPOIActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // Non-empty text makes the activity ignore camera changes, and clearing the text turns
        // this off.
        activity.ignoreCameraChange = !TextUtils.isEmpty(s)
        with(activity.binding) {
            // The right-hand action is shown only while there is text.
            actionRight.visibility = if (TextUtils.isEmpty(s)) View.GONE else View.VISIBLE
        }
        activity.lifecycleScope.launch {
            // Each edit starts its own flow with a single value that stays open until
            // lifecycleScope is cancelled. debounce releases that value after 500 ms.
            callbackFlow {
                trySend(s?.toString() ?: "")
                awaitClose { }
            }.debounce(500)
                .collect { s: String ->
                    val page = SearchPOIActivity.INITIAL_PAGE
                    // After the delay, suggestions are requested only while the input still has
                    // focus and the text is non-empty.
                    if (activity.searchInput.isFocused) {
                        if (!TextUtils.isEmpty(s)) {
                            val region = activity.locationManager?.lastKnownLocation
                            // The region comes from the last known city and the location from its
                            // coordinates.
                            val suggestionParam = SuggestionParam()
                                .keyword(s)
                                .region(region?.city)
                            // Before the first fix there is no location, and the suggestions go without it.
                            val location = activity.locationManager?.lastKnownLocation
                            if (location != null) suggestionParam.location(
                                LatLng(
                                    location.latitude,
                                    location.longitude,
                                ),
                            )
                            // Results go to a SuggestionSearchListener bound to this activity.
                            activity.tencentSearch.suggestion(suggestionParam, SuggestionSearchListener(activity))
                        }
                    }
                }
        }
    }
}
