package app.core;

import android.content.Context;
import android.hardware.camera2.CaptureRequest;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.account2.AccountLoadFailureHandler;
import app.account2.AccountLoadSuccessHandler;
import app.browser.BrowserResponseHandler;
import app.browser.IgnoreExceptionAction;
import app.camera.CaptureSessionController;
import app.index.IndexChildFragment;
import app.login.InitErrorHandler;
import app.login.InitSuccessHandler;
import app.login.LoginSuccessHandler;
import app.login.LoginErrorHandler;
import app.login.SmsCodeErrorHandler;
import app.login.SmsCodeSuccessHandler;
import app.login.UserDetailsErrorHandler;
import app.login.UserDetailsSuccessHandler;
import app.main.ActivityErrorHandler;
import app.main.InitResponseHandler;
import app.main.MsgResponseHandler;
import app.net.ApiResult;
import app.net.request.ApiRequestKt;
import app.download.DownloadConfig;
import app.util.JsonExtKt;
import handlers.IgnoreExceptionHandler;
import handlers.UserInfoAlertHandler;
import androidx.paging.PagingData;
import app.state.FileUploadState;
import app.state.InitState;
import app.state.LoginState;
import app.state.LogoutState;
import app.state.MainState;
import app.state.MainUiState;
import app.state.MsgState;
import app.state.SmsCodeState;
import app.state.UiState;
import app.state.UserDetailsState;
import app.state.UserInfoAlertState;
import app.state.UserInfoState;

import app.util.LogUtil;
import common.CameraPermissions;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.calsavia.blj.imagepicker.model.MediaModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.context.AppContextHolder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.calsavia.blj.BrowserActivity;
import com.calsavia.blj.DevelopActivity;
import com.calsavia.blj.SearchPOIActivity;
import com.calsavia.blj.album.AlbumActivity;
import com.calsavia.blj.commom.base.BaseActivity;
import com.calsavia.blj.imagepicker.camera.fragments.PermissionsFragment;
import com.calsavia.blj.imagepicker.camera.widget.CircleProgressButtonView;
import com.calsavia.blj.index.pager.uicomponents.IndexChildComponents;
import com.calsavia.blj.index.pager.uicomponents.IndexComponents;
import com.calsavia.blj.js.CaltaTor;
import com.calsavia.blj.main.BljMainActivity;
import com.calsavia.blj.map.MapNavigationActivity;
import com.calsavia.blj.user.account.AccountActivity;
import com.calsavia.blj.user.login.LoginActivity;
import com.calsavia.model_core.model.FileUploadItem;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.map.geolocation.TencentLocationManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Each callback method switches on kind and casts target to the type that branch expects, so a
 * kind paired with the wrong target fails with ClassCastException at the cast.
 */
public final class CallbackDispatcher implements CallbackToFutureAdapter.Resolver, ImageAnalysis.Analyzer, Observer, ActivityResultCallback, KeyboardUtils.OnSoftInputChangedListener, CircleProgressButtonView.TapListener, OnRefreshListener {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 4 resolves CaptureSessionController's WaitForRepeatingRequestStart future: the completer
     * is only stored there. The CameraX-internal kinds of this method are in
     * CameraCallbackDispatcher (out of the build: build-excluded.txt).
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        CaptureSessionController captureSessionController = (CaptureSessionController) this.target;
        // The completer is only stored here; nothing in this branch resolves it.
        captureSessionController.pendingCompleter = completer;
        return "WaitForRepeatingRequestStart[" + captureSessionController + "]";
    }



    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 16:
                DevelopActivity developActivity = (DevelopActivity) this.target;
                int requestDirectory = DevelopActivity.REQUEST_DIRECTORY;
                // Comparing with Boolean.TRUE treats a null result as denied; a denial shows
                // nothing.
                if (Boolean.TRUE.equals(obj)) {
                    Log.e("ST--->\u83b7\u53d6\u5230\u6743\u9650", "bb");
                    CallbackLaunches.launchPermissionTestFile(developActivity);
                    return;
                }
                return;
            case 18:
                AlbumActivity albumActivity = (AlbumActivity) this.target;
                if (Boolean.TRUE.equals(obj)) {
                    CallbackLaunches.launchLoadAlbum(albumActivity);
                    Log.e("ST--->\u83b7\u53d6\u5230\u6743\u9650", "bb");
                    return;
                }
                return;
            case 19:
                // The raw permission map goes to BaseActivity unchanged.
                ((BaseActivity) this.target).onPermissionsResult((Map) obj);
                return;
            case 21:
                PermissionsFragment permissionsFragment = (PermissionsFragment) this.target;
                Map result = (Map) obj;
                PermissionsFragment.Companion companion = PermissionsFragment.Companion;
                Iterator it = result.entrySet().iterator();
                boolean allGranted = true;
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    // Only permissions listed in CameraPermissions.REQUIRED can block; an empty
                    // result leaves allGranted true, and a null value would throw while unboxing.
                    if (java.util.Arrays.asList(CameraPermissions.REQUIRED).contains(entry.getKey()) && !(Boolean) entry.getValue()) {
                        allGranted = false;
                    }
                }
                if (allGranted) {
                    permissionsFragment.onPermissionsGranted();
                    return;
                } else {
                    // A duration of 1 is Toast.LENGTH_LONG.
                    Toast.makeText(permissionsFragment.getContext(), "Permission request denied", 1).show();
                    return;
                }
            case 25:
                CaltaTor caltaTor = (CaltaTor) this.target;
                Map grants = (Map) obj;
                Map granted = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) grants.entrySet()) {
                    if ((Boolean) entry.getValue()) {
                        granted.put(entry.getKey(), entry.getValue());
                    }
                }
                // The download needs exactly two granted entries; which permissions they are is
                // not checked.
                if (granted.size() == 2) {
                    // A null or empty pendingUrl ends with a toast and no download.
                    if (TextUtils.isEmpty(DownloadConfig.INSTANCE.getDownloadUrl())) {
                        app.toast.ToastUtils.show("\u65e0\u6548\u94fe\u63a5");
                        return;
                    }
                    String fileName = "";
                    try {
                        String url = DownloadConfig.INSTANCE.getDownloadUrl();
                        // The file name is the text after the last "/";
                        // if extraction throws, it is logged and the download still starts.
                        fileName = url.substring(url.lastIndexOf("/") + 1);
                    } catch (Exception e) {
                        LogUtil.d("ST--->\u622a\u53d6\u5f02\u5e38", Log.getStackTraceString(e));
                    }
                    // Downloads always land directly under /storage/emulated/0/.
                    File file = new File(("/storage/emulated/0/" + fileName));
                    CallbackLaunches.launchDownload(caltaTor, file);
                    return;
                }
                return;
            default:
                MapNavigationActivity mapNavigationActivity = (MapNavigationActivity) this.target;
                Map permissions = (Map) obj;
                int flag = MapNavigationActivity.FLAG;
                Map grantedPermissions = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) permissions.entrySet()) {
                    if ((Boolean) entry.getValue()) {
                        grantedPermissions.put(entry.getKey(), entry.getValue());
                    }
                }
                // Exactly three granted entries are needed; with fewer, the toast appears only on
                // API 23 or later, where permissions are granted at runtime.
                if (grantedPermissions.size() == 3) {
                    TencentLocationManager manager = mapNavigationActivity.locationManager;
                    if (manager != null) {
                        // A null locationManager skips the request; otherwise one location fix is
                        // delivered on the main looper.
                        manager.requestSingleFreshLocation(null, mapNavigationActivity, Looper.getMainLooper());
                    }
                } else if (Build.VERSION.SDK_INT >= 23) {
                    app.toast.ToastUtils.show("\u5b9a\u4f4d\u9700\u8981\u8fd9\u4e9b\u6743\u9650");
                }
                return;
        }
    }

    @Override
    public final void onSoftInputChanged(int height) {
        SearchPOIActivity searchPOIActivity = (SearchPOIActivity) this.target;
        // A positive height means the keyboard is showing.
        if (height > 0) {
            // The unshrunk height is recorded once, on the first show, so repeated shows do not
            // compound: a container of 1800 with a keyboard of 700 becomes 1100, and hiding
            // restores 1800.
            if (searchPOIActivity.containerHeight == 0) {
                searchPOIActivity.containerHeight = searchPOIActivity.getContainerView().getMeasuredHeight();
            }
            LogUtil.d("ST--->\u952e\u76d8\u5f39\u51fa", height);
            ViewGroup.LayoutParams layoutParams = searchPOIActivity.getContainerView().getLayoutParams();
            layoutParams.height = searchPOIActivity.containerHeight - height;
            searchPOIActivity.getContainerView().setLayoutParams(layoutParams);
        } else {
            LogUtil.d("ST--->\u952e\u76d8\u5173\u95ed", height);
            // If the keyboard hides before it was ever shown, containerHeight is still 0 and the
            // layout is left as it is.
            if (searchPOIActivity.containerHeight != 0) {
                ViewGroup.LayoutParams layoutParams = searchPOIActivity.getContainerView().getLayoutParams();
                layoutParams.height = searchPOIActivity.containerHeight;
                searchPOIActivity.getContainerView().setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public final void onRefresh(RefreshLayout refreshable) {
        IndexComponents indexComponents = (IndexComponents) this.target;
        // The pull indicator finishes at once, before the child page reloads.
        indexComponents.refreshLayout.finishRefresh();
        Iterator<IndexChildFragment> iterator = indexComponents.childFragments.iterator();
        Object next;
        // Find the first selected child page
        do {
            if (!iterator.hasNext()) {
                next = null;
                break;
            }
            next = iterator.next();
        } while (!((IndexChildFragment) next).getSelected());
        IndexChildFragment indexChildFragment = (IndexChildFragment) next;
        // With no selected child, only the delayed reset below runs.
        if (indexChildFragment != null) {
            indexChildFragment.refresh();
        }
        if (indexChildFragment != null) {
            indexChildFragment.getComponents().reload();
        }
        // refreshing goes back to false 2000 ms later, whether or not a child reloaded.
        indexComponents.viewModel.refreshing.emitDelayed(2000, Boolean.FALSE);
    }

    @Override
    public final void onChanged(Object obj) {
        // Kinds 15, 23, 26 and 28 have their own branches; every other kind is the login observer.
        switch (this.kind) {
            case 15:
                BrowserActivity browserActivity = (BrowserActivity) this.target;
                UiState uiState = (UiState) obj;
                int defaultFlag = BrowserActivity.DEFAULT_FLAG;
                LogUtil.d("ST--->\u5f00\u59cb\u8ba2\u9605", "gg");
                if (uiState instanceof LogoutState) {
                    ApiResult logoutResult = ((LogoutState) uiState).data;
                    ApiRequestKt.doOnSuccess(logoutResult, new BrowserResponseHandler(browserActivity));
                    // Logout errors are passed to a handler that ignores them.
                    ApiRequestKt.doOnError(logoutResult, IgnoreExceptionAction.INSTANCE);
                }
                if (uiState instanceof FileUploadState) {
                    List<FileUploadItem> list = ((FileUploadState) uiState).data;
                    LogUtil.d("ST--->\u4e0a\u4f20\u5a92\u4f53\u6587\u4ef6\u8fd4\u56de\u56de\u8def:", "gg");
                    LogUtil.d("ST--->\u4e0a\u4f20\u5a92\u4f53\u6587\u4ef6\u8fd4\u56de:", list.size());
                    ((BasePopupView) browserActivity.loadingPopup.getValue()).dismiss();
                    if (list.isEmpty()) {
                        return;
                    }
                    // "videoCover" is checked before "batchImportAlbum", so an action containing
                    // both takes the cover path; it reports only the first item, with size fixed
                    // at 0.
                    if (browserActivity.getViewModel().type.contains("videoCover")) {
                        Map coverMap = new LinkedHashMap<>();
                        coverMap.put("tempFilePath", list.get(0).getTempFilePath());
                        coverMap.put("sourcePath", list.get(0).getSourcePath());
                        coverMap.put("size", 0);
                        browserActivity.postDataToH5(app.helper.ToastUtils.buildSuccessResult(coverMap, browserActivity.getViewModel().type));
                        return;
                    }
                    if (browserActivity.getViewModel().type.contains("batchImportAlbum")) {
                        ArrayList albums = new ArrayList<>();
                        // Each cache key becomes an album holding the items whose album name
                        // equals the key, so unmatched items are dropped and a key with no items
                        // gets an empty list; a null cache sends an empty data list.
                        Map map = browserActivity.resultCache;
                        if (map != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                ArrayList albumItems = new ArrayList<>();
                                for (FileUploadItem item : list) {
                                    if (java.util.Objects.equals(item.getAlbumName(), entry.getKey())) {
                                        albumItems.add(item);
                                    }
                                }
                                Map album = new LinkedHashMap<>();
                                album.put("title", entry.getKey());
                                album.put("list", albumItems);
                                albums.add(album);
                            }
                        }
                        Map pairs = new LinkedHashMap<>();
                        pairs.put("type", "batchImportAlbum");
                        pairs.put("data", albums);
                        Map complete = Collections.singletonMap("status", "success");
                        pairs.put("complete", complete);
                        browserActivity.postDataToH5(JsonExtKt.toJson(pairs));
                        return;
                    }
                    ArrayList arrayList2 = new ArrayList<>();
                    for (FileUploadItem fileUploadItem : list) {
                        Map linkedHashMap = new LinkedHashMap<>();
                        linkedHashMap.put("tempFilePath", fileUploadItem.getTempFilePath());
                        linkedHashMap.put("sourcePath", fileUploadItem.getSourcePath());
                        // Only a ".mp4" temp path counts as video; every other path is reported as
                        // image.
                        if (fileUploadItem.getTempFilePath().endsWith(".mp4")) {
                            linkedHashMap.put("fileType", "video");
                        } else {
                            linkedHashMap.put("fileType", "image");
                        }
                        // mediaMap is keyed by temp path; with no entry, the thumb and local paths
                        // and the width and height are null, while duration and size are 0.
                        MediaModel mediaModel = (MediaModel) browserActivity.getViewModel().mediaMap.get(fileUploadItem.getTempFilePath());
                        linkedHashMap.put("thumbTempFilePath", mediaModel != null ? mediaModel.getPath() : null);
                        MediaModel mediaModel2 = (MediaModel) browserActivity.getViewModel().mediaMap.get(fileUploadItem.getTempFilePath());
                        // thumbTempFilePath and localPath both take the same getPath() value.
                        linkedHashMap.put("localPath", mediaModel2 != null ? mediaModel2.getPath() : null);
                        MediaModel mediaModel3 = (MediaModel) browserActivity.getViewModel().mediaMap.get(fileUploadItem.getTempFilePath());
                        long size = 0L;
                        Long duration;
                        long durationValue;
                        if (mediaModel3 != null && (duration = mediaModel3.getDuration()) != null) {
                            durationValue = duration;
                        } else {
                            durationValue = 0L;
                        }
                        // Milliseconds become seconds as a float, so 2500 becomes 2.5.
                        linkedHashMap.put("duration", durationValue / 1000.0F);
                        MediaModel mediaModel5 = (MediaModel) browserActivity.getViewModel().mediaMap.get(fileUploadItem.getTempFilePath());
                        Long fileSize;
                        if (mediaModel5 != null) {
                            fileSize = mediaModel5.getSize();
                        } else {
                            fileSize = null;
                        }
                        if (fileSize != null) {
                            size = fileSize;
                        }
                        linkedHashMap.put("size", size);
                        MediaModel mediaModel6 = (MediaModel) browserActivity.getViewModel().mediaMap.get(fileUploadItem.getTempFilePath());
                        linkedHashMap.put("width", mediaModel6 != null ? Integer.valueOf(mediaModel6.getWidth()) : null);
                        MediaModel mediaModel7 = (MediaModel) browserActivity.getViewModel().mediaMap.get(fileUploadItem.getTempFilePath());
                        linkedHashMap.put("height", mediaModel7 != null ? Integer.valueOf(mediaModel7.getHeight()) : null);
                        arrayList2.add(linkedHashMap);
                    }
                    Map tempFiles = new LinkedHashMap<>();
                    tempFiles.put("tempFiles", arrayList2);
                    browserActivity.postDataToH5(app.helper.ToastUtils.buildSuccessResult(tempFiles, browserActivity.getViewModel().type));
                    return;
                }
                return;
            case 23:
                IndexChildFragment indexChildFragment = (IndexChildFragment) this.target;
                PagingData pageData = (PagingData) obj;
                IndexChildComponents components = indexChildFragment.getComponents();
                // Paging data is submitted in a coroutine scoped to the child page.
                CallbackLaunches.launchSubmitPaging(components, pageData);
                return;
            case 26:
                BljMainActivity bljMainActivity = (BljMainActivity) this.target;
                MainUiState mainUiState = (MainUiState) obj;
                // Each state check is a separate if, not an else-if, so a value matching several
                // types runs every matching handler.
                if (mainUiState instanceof MainState) {
                    ApiResult mainResult = ((MainState) mainUiState).data;
                    ApiRequestKt.doOnSuccess(mainResult, new InitResponseHandler(bljMainActivity));
                    ApiRequestKt.doOnError(mainResult, new ActivityErrorHandler(bljMainActivity));
                }
                if (mainUiState instanceof UserInfoAlertState) {
                    ApiResult alertResult = ((UserInfoAlertState) mainUiState).data;
                    ApiRequestKt.doOnSuccess(alertResult, UserInfoAlertHandler.INSTANCE);
                    ApiRequestKt.doOnError(alertResult, IgnoreExceptionHandler.INSTANCE);
                }
                if (mainUiState instanceof MsgState) {
                    // Message errors have no handler.
                    ApiRequestKt.doOnSuccess((ApiResult) ((MsgState) mainUiState).data, new MsgResponseHandler(bljMainActivity));
                    return;
                }
                return;
            case 28:
                AccountActivity accountActivity = (AccountActivity) this.target;
                UiState accountState = (UiState) obj;
                if (accountState instanceof UserInfoState) {
                    ApiResult userInfoResult = ((UserInfoState) accountState).data;
                    ApiRequestKt.doOnSuccess(userInfoResult, new AccountLoadSuccessHandler(accountActivity));
                    ApiRequestKt.doOnError(userInfoResult, new AccountLoadFailureHandler(accountActivity));
                    return;
                }
                return;
            default:
                LoginActivity loginActivity = (LoginActivity) this.target;
                UiState loginState = (UiState) obj;
                if (loginState instanceof LoginState) {
                    ApiRequestKt.doOnSuccess((ApiResult) ((LoginState) loginState).data, new LoginSuccessHandler(loginActivity));
                    ApiRequestKt.doOnError((ApiResult) ((LoginState) loginState).data, LoginErrorHandler.INSTANCE);
                }
                if (loginState instanceof SmsCodeState) {
                    ApiResult smsResult = ((SmsCodeState) loginState).data;
                    ApiRequestKt.doOnSuccess(smsResult, new SmsCodeSuccessHandler(loginActivity));
                    ApiRequestKt.doOnError(smsResult, SmsCodeErrorHandler.INSTANCE);
                }
                if (loginState instanceof InitState) {
                    ApiResult initResult = ((InitState) loginState).data;
                    ApiRequestKt.doOnSuccess(initResult, InitSuccessHandler.INSTANCE);
                    ApiRequestKt.doOnError(initResult, InitErrorHandler.INSTANCE);
                }
                if (loginState instanceof UserDetailsState) {
                    ApiResult detailsResult = ((UserDetailsState) loginState).data;
                    ApiRequestKt.doOnSuccess(detailsResult, new UserDetailsSuccessHandler(loginActivity));
                    ApiRequestKt.doOnError(detailsResult, UserDetailsErrorHandler.INSTANCE);
                    return;
                }
                return;
        }
    }

    public void onAction() {}


    @Override
    public final void analyze(ImageProxy image) {
        // Each frame is handed straight to the wrapped analyzer.
        ImageAnalysis.Analyzer analyzer = (ImageAnalysis.Analyzer) this.target;
        ImageAnalysis.Defaults defaults = ImageAnalysis.DEFAULT_CONFIG;
        analyzer.analyze(image);
    }

}
