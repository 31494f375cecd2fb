/*
 * Turns upload outcomes and activity results into replies for the page shown by
 * DialogBrowserActivity, sent through evaluateJs. As a UiState observer it routes a logout result
 * to doOnSuccess with a callback bound to the activity. It also turns a finished file upload into
 * a JSON reply whose shape depends on substrings of the view model's type. As an activity-result
 * callback it reads an OK result's extras: photos, which start an upload, a cover image, and a
 * location that is answered at once. Submitting photos shows the loading dialog that the later
 * upload event dismisses.
 */
package app.browser;

import app.util.LogUtil;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.calsavia.blj.DialogBrowserActivity;
import com.calsavia.model_core.model.FileUploadItem;
import com.calsavia.model_core.model.LocationInfoBean;

import kotlin.Pair;

import com.calsavia.blj.imagepicker.model.MediaModel;
import app.net.request.ApiRequestKt;
import app.state.FileUploadState;
import app.state.LogoutState;
import app.state.UiState;
import app.state.UploadEvent;
import app.helper.ToastUtils;
import app.util.JsonExtKt;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class DialogBrowserResultHandler implements Observer<UiState>, ActivityResultCallback<ActivityResult> {
    public final DialogBrowserActivity activity;

    @Override
    public final void onChanged(UiState obj) {
        DialogBrowserActivity activity = this.activity;
        // Any UiState that is not an UploadEvent fails this cast with ClassCastException, while
        // UploadEvents of other kinds pass both checks below untouched.
        UploadEvent upload = (UploadEvent) obj;
        if (upload instanceof LogoutState) {
            ApiRequestKt.doOnSuccess((app.net.ApiResult) ((LogoutState) upload).data, new LogoutResponseCallback(activity));
        }
        if (upload instanceof FileUploadState) {
            List<FileUploadItem> list = ((FileUploadState) upload).data;
            LogUtil.d("ST--->上传完毕:", list.size());
            // The dialog is dismissed before any reply is built, so it closes on every branch
            // below, including an empty list.
            activity.getLoadingDialog().dismiss();
            // Branch order matters: a type containing both substrings takes the cover branch. An
            // empty list under videoCover falls through to the later checks instead of failing on
            // get(0).
            if (activity.getViewModel().type.contains("videoCover") && !list.isEmpty()) {
                Map coverMap = new LinkedHashMap();
                // The cover reply carries one item taken as the first of the list, and "size" is
                // always 0, whatever the upload returned.
                coverMap.put("tempFilePath", list.get(0).getTempFilePath());
                coverMap.put("sourcePath", list.get(0).getSourcePath());
                coverMap.put("size", 0);
                activity.evaluateJs(ToastUtils.buildSuccessResult(coverMap, activity.getViewModel().type));
            } else if (activity.getViewModel().type.contains("batchImportAlbum")) {
                ArrayList albums = new ArrayList();
                // Each media-group key yields one album titled by that key, holding the uploaded
                // items whose album name equals it. Items matching no key are dropped, and a null
                // map gives an empty data list. Example: keys A and B with items in albums A, A
                // and C give album A with two items and album B with none.
                Map map = activity.getMediaGroups();
                if (map != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        ArrayList albumItems = new ArrayList();
                        for (FileUploadItem item : list) {
                            if (Objects.equals(item.getAlbumName(), entry.getKey())) {
                                albumItems.add(item);
                            }
                        }
                        Map albumMap = new LinkedHashMap();
                        albumMap.put("title", entry.getKey());
                        albumMap.put("list", albumItems);
                        albums.add(albumMap);
                    }
                }
                // Unlike the other two branches, this reply is serialized directly, with a fixed
                // type and a success status, instead of going through buildSuccessResult.
                Pair[] pairArr = new Pair[3];
                pairArr[0] = new Pair<>("type", "batchImportAlbum");
                pairArr[1] = new Pair<>("data", albums);
                pairArr[2] = new Pair<>("complete", MapsKt.mapOf(new Pair<>("status", "success")));
                activity.evaluateJs(JsonExtKt.toJson(MapsKt.mapOf(pairArr)));
            } else {
                ArrayList tempFiles = new ArrayList();
                for (FileUploadItem fileUploadItem : list) {
                    Map fileMap = new LinkedHashMap();
                    fileMap.put("tempFilePath", fileUploadItem.getTempFilePath());
                    fileMap.put("sourcePath", fileUploadItem.getSourcePath());
                    // The file type comes only from a case-sensitive .mp4 suffix on the temp path,
                    // and anything else is reported as an image.
                    if (fileUploadItem.getTempFilePath().endsWith(".mp4")) {
                        fileMap.put("fileType", "video");
                    } else {
                        fileMap.put("fileType", "image");
                    }
                    // Details come from the view model's media map keyed by temp path. When no
                    // model is found, thumbnail, local path, duration, size, width and height are
                    // all null. Thumbnail and local path both take the model's path.
                    MediaModel mediaModel = (MediaModel) activity.getViewModel().mediaMap.get(fileUploadItem.getTempFilePath());
                    fileMap.put("thumbTempFilePath", mediaModel != null ? mediaModel.getPath() : null);
                    MediaModel mediaModel2 = (MediaModel) activity.getViewModel().mediaMap.get(fileUploadItem.getTempFilePath());
                    fileMap.put("localPath", mediaModel2 != null ? mediaModel2.getPath() : null);
                    MediaModel mediaModel3 = (MediaModel) activity.getViewModel().mediaMap.get(fileUploadItem.getTempFilePath());
                    fileMap.put("duration", mediaModel3 != null ? mediaModel3.getDuration() : null);
                    MediaModel mediaModel4 = (MediaModel) activity.getViewModel().mediaMap.get(fileUploadItem.getTempFilePath());
                    fileMap.put("size", mediaModel4 != null ? mediaModel4.getSize() : null);
                    MediaModel mediaModel5 = (MediaModel) activity.getViewModel().mediaMap.get(fileUploadItem.getTempFilePath());
                    fileMap.put("width", mediaModel5 != null ? Integer.valueOf(mediaModel5.getWidth()) : null);
                    MediaModel mediaModel6 = (MediaModel) activity.getViewModel().mediaMap.get(fileUploadItem.getTempFilePath());
                    fileMap.put("height", mediaModel6 != null ? Integer.valueOf(mediaModel6.getHeight()) : null);
                    tempFiles.add(fileMap);
                }
                Map resultMap = new LinkedHashMap();
                resultMap.put("tempFiles", tempFiles);
                activity.evaluateJs(ToastUtils.buildSuccessResult(resultMap, activity.getViewModel().type));
            }
        }
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        DialogBrowserActivity activity = this.activity;
        ActivityResult result = (ActivityResult) obj;
        // -1 is Activity.RESULT_OK, so any other result code sends the page nothing.
        if (result.getResultCode() == -1) {
            LocationInfoBean location = null;
            Bundle extras;
            Intent data = result.getData();
            // A missing intent, missing extras or missing key all yield null here.
            List photos = (data == null || (extras = data.getExtras()) == null) ? null : (List) extras.getSerializable("photos");
            // Only a non-empty list is submitted, and the dialog shown here stays up until the
            // FileUploadState reply dismisses it.
            if (!(photos == null || photos.isEmpty())) {
                activity.getViewModel().submitList(photos);
                activity.getLoadingDialog().show();
            }
            Bundle extras2;
            byte[] byteArray;
            Intent data2 = result.getData();
            if (data2 != null && (extras2 = data2.getExtras()) != null && (byteArray = extras2.getByteArray("cover")) != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                LogUtil.d("ST--->", bitmap);
                activity.getViewModel().submitBitmap(bitmap);
                app.event.CommonEvent.INSTANCE.postEvent("cover", null); // the page's event is answered here: no page opened later takes it
            }
            Bundle extras3;
            Intent data3 = result.getData();
            // The extras are read independently, so one result may carry photos, a cover and a
            // location, handled in that order.
            if (data3 != null && (extras3 = data3.getExtras()) != null) {
                location = (LocationInfoBean) extras3.getSerializable("location");
            }
            if (location != null) {
                LogUtil.d("ST--->获取地址", location.getAddress());
                activity.evaluateJs(ToastUtils.defaultInstance.buildLocationResult(location));
            }
        }
    }

    public DialogBrowserResultHandler(DialogBrowserActivity activity) {
        this.activity = activity;
    }
}
