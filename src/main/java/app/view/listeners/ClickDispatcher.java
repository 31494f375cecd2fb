package app.view.listeners;

import android.app.Activity;
import android.view.View;

import com.calsavia.blj.SearchPOIActivity;
import com.calsavia.blj.commom.dialog.ShareDialog;
import com.calsavia.blj.commom.dialog.UserAgreementDialog;
import com.calsavia.blj.commom.dialog.UserAgreementUpdateDialog;
import com.calsavia.blj.dialog.AppFirstDialog;
import com.calsavia.blj.video.VideoCoverActivity;
import com.calsavia.blj.zxing.QrCodeCaptureActivity;
import com.calsavia.core_qrcode_zxing.zxing.CaptureActivity;
import com.calsavia.core_qrcode_zxing.zxing.ScanCamera;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import app.activity.ActivityStackTracker;
import app.context.AppContextHolder;
import app.home.LoadStateFooterAdapter;
import androidx.camera.core.Camera;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Shared click listener; {@code kind} picks the action performed on {@code target}.
 */
final public class ClickDispatcher implements View.OnClickListener{
    /**
     * kind 1 to 10 each expect a fixed target type (kinds 0, 6 and 7 are in ClickDispatcherLeftovers,
     * out of the build), and any other value is treated as a
     * CaptureActivity. A mismatched target fails with a ClassCastException when clicked.
     */
    public final int kind;
    public final Object target;
    public ClickDispatcher(Object target, int kind){
        this.kind=kind;
        this.target=target;
    }
    @Override
    public void onClick(View v) {
        boolean flashlightOn;
        switch (kind){
            case 1:
                SearchPOIActivity searchPOIActivity = (SearchPOIActivity)target;
                searchPOIActivity.getSearchInput().setText("");
                return;
            case 2:
                ShareDialog shareDialog =(ShareDialog)target;
                shareDialog.dismiss();
                return;
            case 3:
                UserAgreementDialog userAgreementDialog =(UserAgreementDialog)target;
                // The agreement flag is stored before the callback runs, so it stays saved even if
                // the callback throws and the dialog is never dismissed.
                AppContextHolder.putPreference("user_agreement_file", AppContextHolder.inst, "user_agreement", Boolean.TRUE);
                Function0<Unit> onAgree = userAgreementDialog.onAgreeClick;
                if (onAgree != null) {
                    onAgree.invoke();
                }
                userAgreementDialog.dismiss();
                return;
            case 4:
                UserAgreementUpdateDialog userAgreementUpdateDialog =(UserAgreementUpdateDialog) target;
                // Same order as the plain agreement dialog: save the flag, run the optional
                // callback, then call dismiss().
                AppContextHolder.putPreference("user_agreement_file", AppContextHolder.inst, "user_agreement", Boolean.TRUE);
                Function0<Unit> onAgreeUpdate = userAgreementUpdateDialog.onAgreeClick;
                if (onAgreeUpdate != null) {
                    onAgreeUpdate.invoke();
                }
                userAgreementUpdateDialog.dismiss();
                return;
            case 5:
                AppFirstDialog appFirstDialog=(AppFirstDialog)target;
                // Entries are weak, so activities already collected read as null and are skipped.
                // Every live tracked activity is finished before the dialog's dismiss() runs.
                Iterator it = ActivityStackTracker.activityRefs.iterator();
                while (it.hasNext()) {
                    Activity activity = (Activity) ((WeakReference) it.next()).get();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                appFirstDialog.dismiss();
                return;
            case 8:
                LoadStateFooterAdapter loadStateFooterAdapter =(LoadStateFooterAdapter) target;
                loadStateFooterAdapter.onRetry.invoke();
                return;
            case 9:
                VideoCoverActivity videoCoverActivity=(VideoCoverActivity)target;
                videoCoverActivity.finish();
                return;
            case 10:
                QrCodeCaptureActivity qrCodeCaptureActivity=(QrCodeCaptureActivity) target;
                qrCodeCaptureActivity.finish();
                return;
            default:
                // Does nothing when the scanner has no ScanCamera.
                CaptureActivity captureActivity = (CaptureActivity) target;
                ScanCamera scanCamera = captureActivity.scanCamera;
                if (scanCamera != null) {
                    // The new torch state is the opposite of the current one. For example, a torch
                    // that is on gives false.
                    if (scanCamera.isTorchOn()) {
                        flashlightOn = false;
                    } else {
                        flashlightOn = true;
                    }
                    ScanCamera scanCamera2 = captureActivity.scanCamera;
                    Camera camera = scanCamera2.camera;
                    // The light is switched only when a camera exists and has a flash unit. The
                    // flashlight view below is updated even when it is not.
                    if (camera != null && camera.getCameraInfo().hasFlashUnit()) {
                        scanCamera2.camera.getCameraControl().enableTorch(flashlightOn);
                    }
                    View view2 = captureActivity.flashlightView;
                    if (view2 != null) {
                        view2.setSelected(flashlightOn);
                    }
                    return;
                }
                return;
        }
    }
}
