/*
 * Starts one of three asynchronous operations when a completer handle is attached, chosen by kind:
 * a focus-and-metering task on the focus control's executor, a camera provider initialization
 * whose chained callbacks receive the completer, or registration of an encoding callback on a
 * media encoder. Each branch hands the completer to an object that outlives the call and returns a
 * fixed string naming the operation. The two constructor objects have no fixed type; kind decides
 * how they are cast, so a mismatched pair throws ClassCastException.
 */
package app.core;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.calsavia.blj.commom.widget.flowlayout.FlowLayout;

import camera.CameraInstance;
import camera.FocusAction;
import camera.Utils;
import common.SerialExecutor;
import encoder.MediaEncoder;
import future.FutureBridge;
import futures.ChainedFuture;
import futures.FutureCallbacks;
import video.EncodingCallback;
import video.VideoPipeline;

public final class AsyncActionRunner implements FutureBridge.Attacher, FlowLayout.Callback {
    public final int kind;
    public final Object first;
    public final Object second;

    public AsyncActionRunner(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object attach(FutureBridge.Handle completer) {
        switch (this.kind) {
            case 0:
                FocusControl focusControl = (FocusControl) this.first;
                FocusAction focusAction = (FocusAction) this.second;
                // The task runs later on the executor; attach returns at once, and the completer
                // travels inside the task.
                focusControl.executor.execute(new FocusTask(focusControl, completer, focusAction, 1));
                return "startFocusAndMetering";
            case 1:
                ProcessCameraProvider provider = (ProcessCameraProvider) this.first;
                CameraInstance cameraInstance = (CameraInstance) this.second;
                synchronized (provider.a) {
                    FutureCallbacks.addCallback(ChainedFuture.from(provider.c).then(new androidx.camera.lifecycle.b_2(cameraInstance, 0), Utils.directExecutor()), new androidx.camera.lifecycle.c_2(completer, cameraInstance), Utils.directExecutor());
                    return "ProcessCameraProvider-initializeCameraX";
                }
            // Any kind besides 0 and 1 lands here.
            default:
                VideoPipeline videoPipeline = (VideoPipeline) this.first;
                VideoPipeline.Config config = (VideoPipeline.Config) this.second;
                MediaEncoder mediaEncoder = videoPipeline.mediaEncoder;
                EncodingCallback encodingCallback = new EncodingCallback(videoPipeline, completer, config);
                SerialExecutor serialExecutor = videoPipeline.executor;
                // Callback and its executor are assigned in one synchronized block, so code that
                // reads them under mediaEncoder.lock never sees one updated without the other.
                synchronized (mediaEncoder.lock) {
                    mediaEncoder.callback = encodingCallback;
                    mediaEncoder.callbackExecutor = serialExecutor;
                    return "videoEncodingFuture";
                }
        }
    }
}
