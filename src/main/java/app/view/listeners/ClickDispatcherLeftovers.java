/*
 * Dispatches a click by the integer kind fixed at construction, casting the stored target to the
 * type that kind expects. For kind 0, the selector's interceptor may claim a tap on one of its
 * visible views; otherwise that view is selected. Kinds 6 and 7 pass their fragment and its
 * lifecycle scope to b0_2.s with a job built from that fragment. Every other kind ignores the
 * click.
 */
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
import app.context.AppContextHolder;
import gallery.GalleryClickJob;
import app.home.LoadStateFooterAdapter;
import sd.b0_2;
import androidx.camera.core.Camera;
import videoviewer.VideoViewerClickJob;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * ClickDispatcher kinds that cannot be built: kind 0 is DslTabLayout's internal selector click
 * (library code, ViewSelector), kinds 6 and 7 start GalleryClickJob / VideoViewerClickJob, which
 * are missing and whose work is unknown (nothing registers these kinds). Kept verbatim; out of the
 * build (build-excluded.txt).
 */
final class ClickDispatcherLeftovers implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; target must be of the type that branch casts to, or the click
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;
    public ClickDispatcherLeftovers(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ViewSelector selector=(ViewSelector)target;
                // The interceptor returns true to skip the default selection; a view outside the list is never selected.
                boolean intercepted=true;
                // Example: if v is the third visible view, indexOf is 2 and the interceptor gets
                // that view and 2; if v is not listed, indexOf is -1 and the interceptor is
                // skipped.
                int indexOf = selector.visibleViews.indexOf(v);
                ArrayList arrayList = selector.visibleViews;
                if (indexOf >= 0 && indexOf < arrayList.size()) {
                    // The interceptor's result is cast to Boolean and unboxed at the next check,
                    // so it must return a non-null Boolean.
                    intercepted = (Boolean) selector.config.selectInterceptor.n(arrayList.get(indexOf), Integer.valueOf(indexOf), Boolean.TRUE, Boolean.TRUE);
                }
                if (!intercepted) {
                    // v's position is looked up again after the interceptor returns, and that
                    // index is what select receives.
                    int indexOf2 = selector.visibleViews.indexOf(v);
                    selector.select(indexOf2, true, true, true, false);
                    return;
                }
                return;
            case 6:
                GalleryFragment galleryFragment=(GalleryFragment)target;
                b0_2.s(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(galleryFragment), null, 0, new GalleryClickJob(galleryFragment, null), 3);
                return;
            case 7:
                VideoViewerFragment videoViewerFragment=(VideoViewerFragment)target;
                b0_2.s(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(videoViewerFragment), null, 0, new VideoViewerClickJob(videoViewerFragment, null), 3);
                return;
            // Any other kind, including ones never used, leaves the click unhandled.
            default:
                return;
        }
    }
}
