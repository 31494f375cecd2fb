// Stand-in for the Tencent map search SDK (com.tencent.lbssearch): the search client. No map web service can be reached, so every request answers
// on the main thread through onFailure.
package com.tencent.lbssearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.param.SuggestionParam;

import java.io.IOException;

public class TencentSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    public void suggestion(SuggestionParam param, HttpResponseListener<?> listener) {
        String keyword = param == null ? null : param.getKeyword();
        handler.post(() -> listener.onFailure(-1, "map search service unreachable",
                new IOException("no map search service for keyword " + keyword)));
    }

    public void search(SearchParam param, HttpResponseListener<?> listener) {
        String keyword = param == null ? null : param.getKeyword();
        handler.post(() -> listener.onFailure(-1, "map search service unreachable",
                new IOException("no map search service for keyword " + keyword)));
    }
}
