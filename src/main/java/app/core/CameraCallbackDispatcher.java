/*
 * Routes several library callback interfaces through one class: each instance pairs a target
 * object with an integer kind, and every callback method switches on that kind to decide how to
 * cast the target and what to do. The same kind number means different targets in different
 * methods (kind 0 is a SessionConfigUpdater in attachCompleter but a ProcessorPipeline in
 * onImageAvailable), so an instance only works through the interface its kind was chosen for. The
 * attachCompleter methods hand the future's completer to the target or its executor and return a
 * label that describes the future. The image listener drains frames into a pipeline or reader, and
 * apply and the last two methods store or forward their argument on the target.
 */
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
import app.browser.BrowserResponseHandler;
import app.browser.IgnoreExceptionAction;
import app.camera.CaptureSessionController;
import app.index.IndexChildFragment;
import app.login.InitErrorHandler;
import app.login.InitSuccessHandler;
import app.login.LoginSuccessHandler;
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

import camera.CameraControls;
import camera.CameraInstance;
import camera.CameraLog;
import camera.ImageTask;
import camera.ProcessorPipeline;
import camera.Utils;
import app.util.LogUtil;
import camera2.RequestOptions;
import cameraimpl.CaptureSettings;
import cameraimpl.ImageQueue;
import cameraimpl.LiveObservable;
import cameraimpl.MutableSettings;
import cameraimpl.Settings;
import common.CameraPermissions;
import common.MainScheduledExecutor;
import app.mine.Database;
import function.Transform;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import interop.RequestOptionsControl;
import com.calsavia.blj.imagepicker.model.MediaModel;
import processing.JpegProcessor;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.context.AppContextHolder;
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
 * The CameraX/Room-internal callbacks that the decompiler merged into CallbackDispatcher (library
 * lambdas; no app code creates them). Kept verbatim for reference; out of the build
 * (build-excluded.txt): they name CameraX-internal types that the public CameraX API does not offer.
 */
final class CameraCallbackDispatcher implements CallbackToFutureAdapter.Resolver, Transform, androidx.camera.core.r_2.h_2, ImageQueue.Listener {
    /**
     * Selects the branch in whichever callback method is invoked; a kind with no matching case
     * falls into that method's default branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so it must be the type the chosen kind expects or a
     * ClassCastException follows.
     */
    public final Object target;

    public CameraCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Kinds 3 and 7 have no case here, so they reach the default branch and are treated as a
        // TextureViewImplementation.
        switch (this.kind) {
            case 0:
                SessionConfigUpdater updater = (SessionConfigUpdater) this.target;
                // The completer is resolved later by the task on the updater's executor; the
                // returned string only labels the future.
                updater.executor.execute(new DispatchTask(updater, completer, 1));
                return "updateSessionConfigAsync";
            case 1:
                CapturePipeline.PreCaptureTask preCaptureTask = (CapturePipeline.PreCaptureTask) this.target;
                FocusControl focusControl = preCaptureTask.control.focusControl;
                // An inactive focus control fails the future at once instead of sending a request.
                if (!focusControl.active) {
                    completer.fail(new CameraControls.CanceledException("Camera is not active."));
                } else {
                    CaptureSettings.Builder builder = new CaptureSettings.Builder();
                    builder.templateType = focusControl.template;
                    builder.useRepeatingSurface = true;
                    MutableSettings settings = MutableSettings.create();
                    // Sets CONTROL_AE_PRECAPTURE_TRIGGER to 1, which Camera2 defines as
                    // CONTROL_AE_PRECAPTURE_TRIGGER_START, so the request starts the auto-exposure
                    // precapture sequence.
                    settings.insert(RequestOptions.optionFor(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER), 1);
                    builder.addOptions(new RequestOptions(Settings.from(settings)));
                    // PreCaptureCallback holds the completer, so the future resolves from the
                    // capture result rather than from this method.
                    builder.addCallback(new PreCaptureCallback(completer));
                    focusControl.cameraControl.submitRequests(Collections.singletonList(builder.build()));
                }
                // Runs after both branches, so aeTriggered becomes true even when the camera was
                // inactive and the future already failed.
                preCaptureTask.state.aeTriggered = true;
                return "AePreCapture";
            case 2:
                ((CapturePipeline.TorchTask) this.target).control.torchControl.enable(completer, true);
                return "TorchOn";
            case 4:
                CaptureSessionController captureSessionController = (CaptureSessionController) this.target;
                // Stores the completer for the controller to complete when its repeating request
                // starts; nothing completes it here.
                captureSessionController.pendingCompleter = completer;
                return "WaitForRepeatingRequestStart[" + captureSessionController + "]";
            case 5:
                RequestOptionsControl optionsControl = (RequestOptionsControl) this.target;
                // The completer is passed on with kind 6 to a ControlTask on the control's own
                // executor.
                optionsControl.executor.execute(new ControlTask(optionsControl, completer, 6));
                return "addCaptureRequestOptions";
            case 6:
                ProcessorPipeline processorPipeline = (ProcessorPipeline) this.target;
                // Takes the pipeline's lock so the stored close completer is published under the
                // lock the pipeline guards it with.
                synchronized (processorPipeline.lock) {
                    processorPipeline.closeCompleter = completer;
                    return "CaptureProcessorPipeline-close";
                }
            case 8:
                LiveObservable observable = (LiveObservable) this.target;
                ScheduledExecutorService mainExecutor = Utils.mainExecutor();
                DispatchTask fetchTask = new DispatchTask(observable, completer, 9);
                ((MainScheduledExecutor) mainExecutor).execute(fetchTask);
                // Appending SystemClock.uptimeMillis() makes each fetch label distinct, for
                // example "obs [fetch@123456]".
                return observable + " [fetch@" + SystemClock.uptimeMillis() + "]";
            case 9:
                JpegProcessor jpegProcessor = (JpegProcessor) this.target;
                // As with the pipeline above, the close completer is written under the processor's
                // lock.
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
                ImageProxy image = imageQueue.acquireNext();
                try {
                    // Each available image goes to the pipeline's executor as an ImageTask, which
                    // then holds that image.
                    processorPipeline.executor.execute(new ImageTask(processorPipeline, image, 1));
                    return;
                } catch (RejectedExecutionException e) {
                    CameraLog.error("CaptureProcessorPipeline", "The executor for post-processing might have been shutting down or terminated!");
                    // If the executor rejects the task, the image is closed here; otherwise the
                    // acquired image would stay open and keep its slot in the queue.
                    image.close();
                    return;
                }
            default:
                MetadataImageReader imageReader = (MetadataImageReader) this.target;
                synchronized (imageReader.a) {
                    // Returns at once, without acquiring anything, whenever the reader's flag d is
                    // set.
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
                            // Each acquired image is stored in the reader's map under a key taken
                            // from its own metadata, and then k() is called on the reader.
                            imageReader.i.put(nextImage.Z().c(), nextImage);
                            imageReader.k();
                        }
                        if (nextImage == null) {
                            break;
                        }
                        // The count covers only this call, so each callback acquires at most
                        // maxImages() images.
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
                // Writes the camera instance and the application context onto the one shared
                // provider instance and returns that provider, so each kind-10 apply replaces what
                // was stored before.
                ProcessCameraProvider provider = ProcessCameraProvider.g;
                provider.e = cameraInstance;
                provider.f = ContextHelper.getApplicationContext(context);
                return provider;
            default:
                androidx.room.c_2 closer = (androidx.room.c_2) this.target;
                Database database = (Database) obj;
                // Calls k() on the target and always returns null, whatever database is passed in.
                closer.k();
                return null;
        }
    }

    @Override
    public void c(androidx.camera.core.r_2.g_2 info) {
        ((VideoPipeline) this.target).surfaceInfo = info;
    }

    public void handleState(CaptureSessionHandle handle) {
        // Passes the handle to SessionEventHandler.dispatch together with the target, which must
        // be a SessionEventHandler.
        SessionEventHandler.dispatch((SessionEventHandler) this.target, handle);
    }
}
