/*
 * Starts a place search with the text of the activity's search field when the keyboard's search
 * action is pressed.
 */
package app.browser;

import android.view.KeyEvent;
import android.widget.TextView;

import com.calsavia.blj.SearchPOIActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchPOIActivity activity;

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        SearchPOIActivity this$0 = this.activity;
        int i2 = SearchPOIActivity.INITIAL_PAGE;
        // 3 is the IME search action; other actions do nothing here.
        if (i == 3) {
            this$0.searchPlaces(this$0.getSearchInput().getText().toString(), "");
        }
        // Returning false leaves the event unconsumed, so the default editor handling still runs.
        return false;
    }

    public SearchEditorActionListener(SearchPOIActivity activity) {
        this.activity = activity;
    }
}
