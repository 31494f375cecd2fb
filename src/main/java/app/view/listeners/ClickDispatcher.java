package app.view.listeners;

import android.app.Activity;
import android.view.View;

import com.calsavia.blj.SearchPOIActivity;
import com.calsavia.blj.commom.dialog.ShareDialog;
import com.calsavia.blj.commom.dialog.UserAgreementDialog;
import com.calsavia.blj.commom.dialog.UserAgreementUpdateDialog;
import com.calsavia.blj.dialog.AppFirstDialog;
import com.calsavia.blj.imagepicker.camera.fragments.photo.GalleryFragment;
import com.calsavia.blj.imagepicker.camera.fragments.video.VideoViewerFragment;
import com.calsavia.blj.video.VideoCoverActivity;
import com.calsavia.blj.zxing.QrCodeCaptureActivity;
import com.calsavia.core_qrcode_zxing.zxing.CaptureActivity;
import com.calsavia.core_qrcode_zxing.zxing.ScanCamera;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import app.activity.ActivityStackTracker;
import common.AppContextHolder;
import gallery.GalleryClickJob;
import app.ui.a_2;
import app.home.LoadStateFooterAdapter;
import sd.b0_2;
import u.h_2;
import videoviewer.VideoViewerClickJob;
import app.util.j_2;

/**
 * Shared click listener; {@code kind} picks the action performed on {@code target}.
 */
final public class ClickDispatcher implements View.OnClickListener{
    /**
     * kind 0 to 10 each expect a fixed target type, and any other value is treated as a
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
            case 0:
                ViewSelector selector=(ViewSelector)target;
                // The interceptor returns true to skip the default selection; a view outside the list is never selected.
                boolean intercepted=true;
                // indexOf gives -1 for a view not in the list, so the bounds check below leaves
                // intercepted true.
                int indexOf = selector.visibleViews.indexOf(v);
                ArrayList arrayList = selector.visibleViews;
                if (indexOf >= 0 && indexOf < arrayList.size()) {
                    intercepted = (Boolean) selector.config.selectInterceptor.n(arrayList.get(indexOf), Integer.valueOf(indexOf), Boolean.TRUE, Boolean.TRUE);
                }
                if (!intercepted) {
                    // The index is looked up again, so the interceptor's result decides only
                    // whether selection happens, not which index is used.
                    int indexOf2 = selector.visibleViews.indexOf(v);
                    selector.select(indexOf2, true, true, true, false);
                    return;
                }
                return;
            case 1:
                SearchPOIActivity searchPOIActivity = (SearchPOIActivity)target;
                searchPOIActivity.getSearchInput().setText("");
                return;
            case 2:
                ShareDialog shareDialog =(ShareDialog)target;
                shareDialog.g();
                return;
            case 3:
                UserAgreementDialog userAgreementDialog =(UserAgreementDialog)target;
                // The agreement flag is stored before the callback runs, so it stays saved even if
                // the callback throws and the dialog is never dismissed.
                AppContextHolder.save("user_agreement_file", AppContextHolder.inst, "user_agreement", Boolean.TRUE);
                a_2<j_2> onAgree = userAgreementDialog.onAgreeClick;
                if (onAgree != null) {
                    onAgree.invoke();
                }
                userAgreementDialog.g();
                return;
            case 4:
                UserAgreementUpdateDialog userAgreementUpdateDialog =(UserAgreementUpdateDialog) target;
                // Same order as the plain agreement dialog: save the flag, run the optional
                // callback, then call g().
                AppContextHolder.save("user_agreement_file", AppContextHolder.inst, "user_agreement", Boolean.TRUE);
                a_2<j_2> onAgreeUpdate = userAgreementUpdateDialog.onAgreeClickListener;
                if (onAgreeUpdate != null) {
                    onAgreeUpdate.invoke();
                }
                userAgreementUpdateDialog.g();
                return;
            case 5:
                AppFirstDialog appFirstDialog=(AppFirstDialog)target;
                // Entries are weak, so activities already collected read as null and are skipped.
                // Every live tracked activity is finished before the dialog's g() runs.
                Iterator it = ActivityStackTracker.activityRefs.iterator();
                while (it.hasNext()) {
                    Activity activity = (Activity) ((WeakReference) it.next()).get();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                appFirstDialog.g();
                return;
            case 6:
                GalleryFragment galleryFragment=(GalleryFragment)target;
                // The click work runs as a job in the scope taken from the fragment, not inside
                // this handler.
                b0_2.s(AppContextHolder.getLifecycleScope(galleryFragment), null, 0, new GalleryClickJob(galleryFragment, null), 3);
                return;
            case 7:
                VideoViewerFragment videoViewerFragment=(VideoViewerFragment)target;
                b0_2.s(AppContextHolder.getLifecycleScope(videoViewerFragment), null, 0, new VideoViewerClickJob(videoViewerFragment, null), 3);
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
                    h_2 camera = scanCamera2.camera;
                    // The light is switched only when a camera exists and b().f() holds. The
                    // flashlight view below is updated even when it is not.
                    if (camera != null && camera.b().f()) {
                        scanCamera2.camera.c().h(flashlightOn);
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
