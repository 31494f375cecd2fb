/*
 * Connects the browser test activity's media picking and uploading to its web page.
 * onActivityResult passes the picked items to the view model and shows the loading dialog.
 * onChanged then receives the view model's events. For a finished upload it hides the dialog,
 * builds a JSON answer from the uploaded files and the view model's media map, and posts it to the
 * page through JsEvalRunnable. For a logout event, it hands the result to
 * TestBrowserResponseHandler through doOnSuccess.
 */
package app.browser;

import app.util.LogUtil;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.calsavia.blj.imagepicker.model.MediaModel;
import app.net.request.ApiRequestKt;
import app.state.FileUploadState;
import app.state.LogoutState;
import app.state.UploadEvent;
import app.helper.ToastUtils;
import com.calsavia.blj.BrowserTestActivity;
import com.calsavia.blj.commom.common.browser.MyWebView;
import com.calsavia.model_core.model.FileUploadItem;
import webview.cache.CachedWebView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class UploadEventHandler implements ActivityResultCallback, Observer {
    public final BrowserTestActivity activity;

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        BrowserTestActivity this$0 = this.activity;
        ActivityResult activityResult = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK; any other result code does nothing.
        if (activityResult.getResultCode() == -1) {
            Intent intent = activityResult.getData();
            Bundle extras;
            Serializable serializable;
            // A missing intent or missing extras are treated like an empty selection.
            if (intent != null && (extras = intent.getExtras()) != null) {
                serializable = extras.getSerializable("photos");
            } else {
                serializable = null;
            }
            List photos = (List) serializable;
            // An empty or missing list neither submits anything nor shows the dialog.
            if (!(photos == null || photos.isEmpty())) {
                this$0.getViewModel().submitList(photos);
                this$0.getLoadingDialog().show();
            }
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        String str;
        MediaModel mediaModel;
        MediaModel mediaModel2;
        MediaModel mediaModel3;
        BrowserTestActivity this$0 = this.activity;
        UploadEvent it = (UploadEvent) obj;
        if (it instanceof LogoutState) {
            ApiRequestKt.doOnSuccess((app.net.ApiResult) ((LogoutState) it).data, new TestBrowserResponseHandler(this$0));
        }
        if (it instanceof FileUploadState) {
            FileUploadState state = (FileUploadState) it;
            List<FileUploadItem> list = state.data;
            LogUtil.d((String) "ST--->上传完毕:", (Object) Integer.valueOf(list.size()));
            // The dialog is dismissed as soon as an upload result arrives, before the answer is
            // built.
            this$0.getLoadingDialog().dismiss();
            ArrayList dataToReturn = new ArrayList();
            for (FileUploadItem it2 : list) {
                Long l = null;
                LinkedHashMap fileMap = new LinkedHashMap();
                fileMap.put("tempFilePath", it2.getTempFilePath());
                fileMap.put("sourcePath", it2.getSourcePath());
                // The file type comes only from the temp path: a name ending in .mp4 is video, and
                // anything else is image.
                if (it2.getTempFilePath().endsWith(".mp4")) {
                    str = "video";
                } else {
                    str = "image";
                }
                fileMap.put("fileType", str);
                // Extra details come from the media map, keyed by temp path. When there is no
                // entry, thumbnail path, local path, duration and size are all null.
                mediaModel3 = (MediaModel) this$0.getViewModel().mediaMap.get(it2.getTempFilePath());
                // The thumbnail path and the local path both take the same getPath value.
                fileMap.put("thumbTempFilePath", mediaModel3 != null ? mediaModel3.getPath() : null);
                mediaModel2 = (MediaModel) this$0.getViewModel().mediaMap.get(it2.getTempFilePath());
                fileMap.put("localPath", mediaModel2 != null ? mediaModel2.getPath() : null);
                mediaModel = (MediaModel) this$0.getViewModel().mediaMap.get(it2.getTempFilePath());
                fileMap.put("duration", mediaModel != null ? mediaModel.getDuration() : null);
                MediaModel mediaModel4 = (MediaModel) this$0.getViewModel().mediaMap.get(it2.getTempFilePath());
                if (mediaModel4 != null) {
                    l = mediaModel4.getSize();
                }
                fileMap.put("size", l);
                dataToReturn.add(fileMap);
            }
            LinkedHashMap emptyTree = new LinkedHashMap();
            emptyTree.put("tempFiles", dataToReturn);
            // For a request whose type contains videoCover, only the first file's path is
            // answered, with size fixed at 0, and the file list is not sent.
            if (this$0.getViewModel().type.contains("videoCover")) {
                LinkedHashMap coverTree = new LinkedHashMap();
                coverTree.put("tempFilePath", list.isEmpty() ? null : list.get(0).getTempFilePath());
                coverTree.put("size", 0);
                String json = ToastUtils.buildSuccessResult(coverTree, this$0.getViewModel().type);
                CachedWebView webViewHolder = this$0.webViewHolder;
                if (webViewHolder != null) {
                    MyWebView webView = webViewHolder.getWebView();
                    // Posting queues the script call on the web view instead of running it here.
                    // With no web view holder, the answer is dropped.
                    webView.post(new JsEvalRunnable(webView, json, 0));
                }
                return;
            }
            String json2 = ToastUtils.buildSuccessResult(emptyTree, this$0.getViewModel().type);
            CachedWebView webViewHolder2 = this$0.webViewHolder;
            if (webViewHolder2 != null) {
                MyWebView webView2 = webViewHolder2.getWebView();
                webView2.post(new JsEvalRunnable(webView2, json2, 0));
            }
        }
    }

    public UploadEventHandler(BrowserTestActivity activity) {
        this.activity = activity;
    }
}
