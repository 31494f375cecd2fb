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
import androidx.camera.core.MetadataImageReader;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.TextureViewImplementation;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.account2.AccountLoadFailureHandler;
import app.account2.AccountLoadSuccessHandler;
import app.album.ui.LoadAlbumCoroutine;
import app.browser.BrowserResponseHandler;
import app.browser.DevelopPermissionCoroutine;
import app.browser.IgnoreExceptionAction;
import app.camera.CaptureSessionController;
import app.index.IndexChildFragment;
import app.index.paging.SubmitPagingDataCoroutine;
import app.caltator.coroutine.StartDownloadCoroutine;
import app.login.InitErrorHandler;
import app.login.InitSuccessHandler;
import app.login.LoginSuccessHandler;
import app.login.SmsCodeErrorHandler;
import app.login.SmsCodeSuccessHandler;
import app.login.UserDetailsErrorHandler;
import app.login.UserDetailsSuccessHandler;
import app.main.ActivityErrorHandler;
import app.main.IgnoreErrorHandler;
import app.main.InitResponseHandler;
import app.main.MsgResponseHandler;
import app.main.UserInfoAlertHandler;
import app.net.ApiResult;
import app.net.request.ApiRequestKt;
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

import adapter.BaseListAdapter;
import camera.CameraControls;
import camera.CameraInstance;
import camera.CameraLog;
import camera.ImageTask;
import camera.ProcessorPipeline;
import camera.Utils;
import camera2.RequestOptions;
import cameraimpl.CaptureSettings;
import cameraimpl.ImageQueue;
import cameraimpl.LiveObservable;
import cameraimpl.MutableSettings;
import cameraimpl.Settings;
import collections.ArrayChecks;
import collections.ListHelpers;
import common.CameraPermissions;
import common.MainScheduledExecutor;
import coroutines.CoroutineLauncher;
import coroutines.DispatcherHolder;
import app.mine.Database;
import function.Transform;
import future.FutureBridge;
import interop.RequestOptionsControl;
import maps.MapBuilder;
import media.MediaModel;
import paging.PageData;
import processing.JpegProcessor;
import reflect.PropertyRef;
import refreshlayout.Refreshable;
import refreshlistener.RefreshListener;
import strings.DimenUtil;
import text.Suffixes;
import text.TextSearch;
import toast.ToastUtils;
import tuple.KeyValue;
import util.AppContextHolder;
import util.ContextHelper;
import video.VideoPipeline;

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
public final class CallbackDispatcher implements FutureBridge.Attacher, ImageAnalysis.Analyzer, Transform, androidx.camera.core.r_2.h_2, Observer, ActivityResultCallback, KeyboardUtils.OnSoftInputChangedListener, CircleProgressButtonView.OnActionListener, BaseListAdapter.ActionListener, RefreshListener, ImageQueue.Listener {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every branch either hands the completer on or stores it, and returns a string label for the
     * pending operation; kinds without a case, such as 3 and 7, fall to the default branch.
     */
    @Override
    public final Object attach(FutureBridge.Handle completer) {
        switch (this.kind) {
            case 0:
                SessionConfigUpdater updater = (SessionConfigUpdater) this.target;
                // The completer is resolved on the updater's executor, not on the calling thread.
                updater.executor.execute(new DispatchTask(updater, completer, 1));
                return "updateSessionConfigAsync";
            case 1:
                CapturePipeline.PreCaptureTask preCaptureTask = (CapturePipeline.PreCaptureTask) this.target;
                FocusControl focusControl = preCaptureTask.control.focusControl;
                // An inactive focus control fails the completer at once and submits no request.
                if (!focusControl.active) {
                    completer.fail(new CameraControls.CanceledException("Camera is not active."));
                } else {
                    CaptureSettings.Builder builder = new CaptureSettings.Builder();
                    builder.templateType = focusControl.template;
                    builder.useRepeatingSurface = true;
                    MutableSettings settings = MutableSettings.create();
                    // The value 1 is CONTROL_AE_PRECAPTURE_TRIGGER_START, so this one request
                    // starts the auto-exposure precapture sequence.
                    settings.insert(RequestOptions.optionFor(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER), 1);
                    builder.addOptions(new RequestOptions(Settings.from(settings)));
                    // Completing the future is left to PreCaptureCallback, which receives the
                    // completer.
                    builder.addCallback(new PreCaptureCallback(completer));
                    focusControl.cameraControl.submitRequests(Collections.singletonList(builder.build()));
                }
                // Set even when the camera was inactive and the completer has already failed.
                preCaptureTask.state.aeTriggered = true;
                return "AePreCapture";
            case 2:
                ((CapturePipeline.TorchTask) this.target).control.torchControl.enable(completer, true);
                return "TorchOn";
            case 4:
                CaptureSessionController captureSessionController = (CaptureSessionController) this.target;
                // The completer is only stored here; nothing in this branch resolves it.
                captureSessionController.pendingCompleter = completer;
                return "WaitForRepeatingRequestStart[" + captureSessionController + "]";
            case 5:
                RequestOptionsControl optionsControl = (RequestOptionsControl) this.target;
                optionsControl.executor.execute(new ControlTask(optionsControl, completer, 6));
                return "addCaptureRequestOptions";
            case 6:
                ProcessorPipeline processorPipeline = (ProcessorPipeline) this.target;
                // Publishing the completer under the pipeline's lock makes it visible to any code
                // that reads closeCompleter under the same lock.
                synchronized (processorPipeline.lock) {
                    processorPipeline.closeCompleter = completer;
                    return "CaptureProcessorPipeline-close";
                }
            case 8:
                LiveObservable observable = (LiveObservable) this.target;
                ScheduledExecutorService mainExecutor = Utils.mainExecutor();
                DispatchTask fetchTask = new DispatchTask(observable, completer, 9);
                ((MainScheduledExecutor) mainExecutor).execute(fetchTask);
                // The uptime stamp gives each fetch its own label, for example "obs
                // [fetch@53211]".
                return observable + " [fetch@" + SystemClock.uptimeMillis() + "]";
            case 9:
                JpegProcessor jpegProcessor = (JpegProcessor) this.target;
                synchronized (jpegProcessor.lock) {
                    jpegProcessor.closeCompleter = completer;
                    return "YuvToJpegProcessor-close";
                }
            default:
                ((TextureViewImplementation) this.target).k.set(completer);
                return "textureViewImpl_waitForNextFrame";
        }
    }

    @Override
    public final void onImageAvailable(ImageQueue imageQueue) {
        switch (this.kind) {
            case 0:
                ProcessorPipeline processorPipeline = (ProcessorPipeline) this.target;
                // The image is acquired before dispatch, so whoever holds it must close it.
                ImageProxy image = imageQueue.acquireNext();
                try {
                    processorPipeline.executor.execute(new ImageTask(processorPipeline, image, 1));
                    return;
                } catch (RejectedExecutionException e) {
                    CameraLog.error("CaptureProcessorPipeline", "The executor for post-processing might have been shutting down or terminated!");
                    image.close();
                    return;
                }
            default:
                MetadataImageReader imageReader = (MetadataImageReader) this.target;
                synchronized (imageReader.a) {
                    // While flag d is set, nothing is acquired and images stay queued.
                    if (imageReader.d) {
                        return;
                    }
                    int acquired = 0;
                    // Drain images until the queue is empty or the reader's capacity is reached
                    while (true) {
                        ImageProxy nextImage = null;
                        try {
                            nextImage = imageQueue.acquireNext();
                        } catch (IllegalStateException e) {
                            String tag = CameraLog.tag("MetadataImageReader");
                            if (CameraLog.isEnabled(tag, 3)) {
                                Log.d(tag, "Failed to acquire next image.", e);
                            }
                        }
                        if (nextImage != null) {
                            acquired++;
                            imageReader.i.put(nextImage.Z().c(), nextImage);
                            imageReader.k();
                        }
                        if (nextImage == null) {
                            break;
                        }
                        // One call takes at most maxImages images; with maxImages 4 and six
                        // queued, two stay in the queue.
                        if (acquired >= imageQueue.maxImages()) {
                            return;
                        }
                    }
                }
        }
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 10:
                Context context = (Context) this.target;
                CameraInstance cameraInstance = (CameraInstance) obj;
                // Kind 10 fills the shared provider g with the camera instance and an application
                // context, and returns that same object.
                ProcessCameraProvider provider = ProcessCameraProvider.g;
                provider.e = cameraInstance;
                provider.f = ContextHelper.getApplicationContext(context);
                return provider;
            default:
                // Any other kind calls k() on the target and ignores the Database argument.
                androidx.room.c_2 closer = (androidx.room.c_2) this.target;
                Database database = (Database) obj;
                closer.k();
                return null;
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 16:
                DevelopActivity developActivity = (DevelopActivity) this.target;
                int requestDirectory = DevelopActivity.REQUEST_DIRECTORY;
                // Comparing with Boolean.TRUE treats a null result as denied; a denial shows
                // nothing.
                if (Utils.equal((Boolean) obj, Boolean.TRUE)) {
                    Log.e("ST--->\u83b7\u53d6\u5230\u6743\u9650", "bb");
                    CoroutineLauncher.launch(AppContextHolder.scopeOf(developActivity), DispatcherHolder.io, 0, new DevelopPermissionCoroutine(null), 2);
                    return;
                }
                return;
            case 18:
                AlbumActivity albumActivity = (AlbumActivity) this.target;
                int defaultIndex = AlbumActivity.defaultIndex;
                if (Utils.equal((Boolean) obj, Boolean.TRUE)) {
                    CoroutineLauncher.launch(AppContextHolder.scopeOf(albumActivity), DispatcherHolder.io, 0, new LoadAlbumCoroutine(albumActivity, null), 2);
                    Log.e("ST--->\u83b7\u53d6\u5230\u6743\u9650", "bb");
                    return;
                }
                return;
            case 19:
                // The raw permission map goes to BaseActivity unchanged.
                BaseActivity.onPermissionsResult((BaseActivity) this.target, (Map) obj);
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
                    if (ArrayChecks.contains(CameraPermissions.REQUIRED, entry.getKey()) && !(Boolean) entry.getValue()) {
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
                    if (TextUtils.isEmpty(Utils.pendingUrl)) {
                        ToastUtils.showToast("\u65e0\u6548\u94fe\u63a5");
                        return;
                    }
                    String fileName = "";
                    try {
                        String url = Utils.pendingUrl;
                        // The file name is the text after the "/" found by TextSearch.lastIndexOf;
                        // if extraction throws, it is logged and the download still starts.
                        fileName = url.substring(TextSearch.lastIndexOf(url, "/", 6) + 1);
                    } catch (Exception e) {
                        Utils.log("ST--->\u622a\u53d6\u5f02\u5e38", Log.getStackTraceString(e));
                    }
                    // Downloads always land directly under /storage/emulated/0/.
                    File file = new File(DimenUtil.concat("/storage/emulated/0/", fileName));
                    FragmentActivity activity = caltaTor.getActivity();
                    CoroutineLauncher.launch(AppContextHolder.scopeOf(activity), null, 0, new StartDownloadCoroutine(caltaTor, file, null), 3);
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
                    ToastUtils.showToast("\u5b9a\u4f4d\u9700\u8981\u8fd9\u4e9b\u6743\u9650");
                }
                return;
        }
    }

    @Override
    public final void onSoftInputChanged(int height) {
        SearchPOIActivity searchPOIActivity = (SearchPOIActivity) this.target;
        int flag = SearchPOIActivity.FLAG;
        // A positive height means the keyboard is showing.
        if (height > 0) {
            // The unshrunk height is recorded once, on the first show, so repeated shows do not
            // compound: a container of 1800 with a keyboard of 700 becomes 1100, and hiding
            // restores 1800.
            if (searchPOIActivity.containerHeight == 0) {
                searchPOIActivity.containerHeight = searchPOIActivity.getContainerView().getMeasuredHeight();
            }
            Utils.log("ST--->\u952e\u76d8\u5f39\u51fa", height);
            ViewGroup.LayoutParams layoutParams = searchPOIActivity.getContainerView().getLayoutParams();
            layoutParams.height = searchPOIActivity.containerHeight - height;
            searchPOIActivity.getContainerView().setLayoutParams(layoutParams);
        } else {
            Utils.log("ST--->\u952e\u76d8\u5173\u95ed", height);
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
    public final void onRefresh(Refreshable refreshable) {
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
        } while (!((IndexChildFragment) next).selected);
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
                Utils.log("ST--->\u5f00\u59cb\u8ba2\u9605", "gg");
                if (uiState instanceof LogoutState) {
                    ApiResult logoutResult = ((LogoutState) uiState).data;
                    ApiRequestKt.doOnSuccess(logoutResult, new BrowserResponseHandler(browserActivity));
                    // Logout errors are passed to a handler that ignores them.
                    ApiRequestKt.doOnError(logoutResult, IgnoreExceptionAction.INSTANCE);
                }
                if (uiState instanceof FileUploadState) {
                    List<FileUploadItem> list = ((FileUploadState) uiState).data;
                    Utils.log("ST--->\u4e0a\u4f20\u5a92\u4f53\u6587\u4ef6\u8fd4\u56de\u56de\u8def:", "gg");
                    Utils.log("ST--->\u4e0a\u4f20\u5a92\u4f53\u6587\u4ef6\u8fd4\u56de:", list.size());
                    ((BasePopupView) browserActivity.loadingPopup.getValue()).g();
                    if (list.isEmpty()) {
                        return;
                    }
                    // "videoCover" is checked before "batchImportAlbum", so an action containing
                    // both takes the cover path; it reports only the first item, with size fixed
                    // at 0.
                    if (TextSearch.contains(browserActivity.getViewModel().action, "videoCover", false)) {
                        Map coverMap = new LinkedHashMap<>();
                        coverMap.put("tempFilePath", ListHelpers.first(list).getTempFilePath());
                        coverMap.put("sourcePath", ListHelpers.first(list).getSourcePath());
                        coverMap.put("size", 0);
                        browserActivity.postDataToH5(ToastUtils.toCallback(coverMap, browserActivity.getViewModel().action));
                        return;
                    }
                    if (TextSearch.contains(browserActivity.getViewModel().action, "batchImportAlbum", false)) {
                        ArrayList albums = new ArrayList<>();
                        // Each cache key becomes an album holding the items whose album name
                        // equals the key, so unmatched items are dropped and a key with no items
                        // gets an empty list; a null cache sends an empty data list.
                        Map map = browserActivity.resultCache;
                        if (map != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                                ArrayList albumItems = new ArrayList<>();
                                for (FileUploadItem item : list) {
                                    if (Utils.equal(item.getAlbumName(), entry.getKey())) {
                                        albumItems.add(item);
                                    }
                                }
                                Map album = new LinkedHashMap<>();
                                album.put("title", entry.getKey());
                                album.put("list", albumItems);
                                albums.add(album);
                            }
                        }
                        KeyValue[] pairs = new KeyValue[3];
                        pairs[0] = new KeyValue<>("type", "batchImportAlbum");
                        pairs[1] = new KeyValue<>("data", albums);
                        Map complete = AppContextHolder.mapOf(new KeyValue<>("status", "success"));
                        pairs[2] = new KeyValue<>("complete", complete);
                        browserActivity.postDataToH5(Utils.toJson(MapBuilder.mapOf(pairs)));
                        return;
                    }
                    ArrayList arrayList2 = new ArrayList<>();
                    for (FileUploadItem fileUploadItem : list) {
                        Map linkedHashMap = new LinkedHashMap<>();
                        linkedHashMap.put("tempFilePath", fileUploadItem.getTempFilePath());
                        linkedHashMap.put("sourcePath", fileUploadItem.getSourcePath());
                        // Only a ".mp4" temp path counts as video; every other path is reported as
                        // image.
                        if (Suffixes.endsWith(fileUploadItem.getTempFilePath(), ".mp4")) {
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
                    browserActivity.postDataToH5(ToastUtils.toCallback(tempFiles, browserActivity.getViewModel().action));
                    return;
                }
                return;
            case 23:
                IndexChildFragment indexChildFragment = (IndexChildFragment) this.target;
                PageData pageData = (PageData) obj;
                IndexChildFragment.Companion indexCompanion = IndexChildFragment.Companion;
                IndexChildComponents components = indexChildFragment.getComponents();
                // Paging data is submitted in a coroutine scoped to components.owner.
                CoroutineLauncher.launch(AppContextHolder.scopeOf(components.owner), null, 0, new SubmitPagingDataCoroutine(components, pageData, null), 3);
                return;
            case 26:
                BljMainActivity bljMainActivity = (BljMainActivity) this.target;
                MainUiState mainUiState = (MainUiState) obj;
                PropertyRef<Object>[] mainProperties = BljMainActivity.delegates;
                // Each state check is a separate if, not an else-if, so a value matching several
                // types runs every matching handler.
                if (mainUiState instanceof MainState) {
                    ApiResult mainResult = ((MainState) mainUiState).data;
                    ApiRequestKt.doOnSuccess(mainResult, new InitResponseHandler(bljMainActivity));
                    ApiRequestKt.doOnError(mainResult, new ActivityErrorHandler(bljMainActivity));
                }
                if (mainUiState instanceof UserInfoAlertState) {
                    ApiResult alertResult = ((UserInfoAlertState) mainUiState).data;
                    ApiRequestKt.doOnSuccess(alertResult, new UserInfoAlertHandler(bljMainActivity));
                    ApiRequestKt.doOnError(alertResult, IgnoreErrorHandler.INSTANCE);
                }
                if (mainUiState instanceof MsgState) {
                    // Message errors have no handler.
                    ApiRequestKt.doOnSuccess(((MsgState) mainUiState).data, new MsgResponseHandler(bljMainActivity));
                    return;
                }
                return;
            case 28:
                AccountActivity accountActivity = (AccountActivity) this.target;
                UiState accountState = (UiState) obj;
                int zeroIndex = AccountActivity.ZERO_INDEX;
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
                PropertyRef<Object>[] loginProperties = LoginActivity.bindingProperties;
                if (loginState instanceof LoginState) {
                    // Login errors have no handler.
                    ApiRequestKt.doOnSuccess(((LoginState) loginState).data, new LoginSuccessHandler(loginActivity));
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

    @Override
    public void onAction() {}

    @Override
    public void c(androidx.camera.core.r_2.g_2 info) {
        ((VideoPipeline) this.target).surfaceInfo = info;
    }

    @Override
    public final void analyze(ImageProxy image) {
        // Each frame is handed straight to the wrapped analyzer.
        ImageAnalysis.Analyzer analyzer = (ImageAnalysis.Analyzer) this.target;
        ImageAnalysis.Defaults defaults = ImageAnalysis.p;
        analyzer.analyze(image);
    }

    public void handleState(CaptureSessionHandle handle) {
        // Session events are forwarded to SessionEventHandler along with the target.
        SessionEventHandler.dispatch((SessionEventHandler) this.target, handle);
    }
}
