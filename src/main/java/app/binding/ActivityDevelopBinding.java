/*
 * Binds an inflated activity_develop view by looking up each button id once and keeping the views
 * as final fields. Each button is typed as a plain View, so bind needs no casts and any widget can
 * carry an id. A missing id fails bind at once with a NullPointerException naming that view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import com.calsavia.blj.R;

/**
 * Wraps the activity_develop layout (DevelopActivity): one button per developer tool, each with
 * android:onClick="viewClick".
 */
public final class ActivityDevelopBinding implements ViewBinding {

    public final View rootView;
    public final View btnCrash;
    public final View btnVideoCover;
    public final View btnRecordPermission;
    public final View btnRecordAudio;
    public final View btnSearchPoi;
    public final View btnAlbum;
    public final View btnStoragePermission;
    public final View btnCamera;
    public final View btnPushAliases;
    public final View btnDialogBrowser;
    public final View btnScan;
    public final View btnHome;
    public final View btnGuide;
    public final View btnHomeBrowser;

    /**
     * Takes the root first and then each button in a fixed order; every parameter is a View, so
     * arguments given in the wrong order still compile.
     */
    public ActivityDevelopBinding(View rootView, View btnCrash, View btnVideoCover, View btnRecordPermission, View btnRecordAudio, View btnSearchPoi, View btnAlbum, View btnStoragePermission, View btnCamera, View btnPushAliases, View btnDialogBrowser, View btnScan, View btnHome, View btnGuide, View btnHomeBrowser) {
        this.rootView = rootView;
        this.btnCrash = btnCrash;
        this.btnVideoCover = btnVideoCover;
        this.btnRecordPermission = btnRecordPermission;
        this.btnRecordAudio = btnRecordAudio;
        this.btnSearchPoi = btnSearchPoi;
        this.btnAlbum = btnAlbum;
        this.btnStoragePermission = btnStoragePermission;
        this.btnCamera = btnCamera;
        this.btnPushAliases = btnPushAliases;
        this.btnDialogBrowser = btnDialogBrowser;
        this.btnScan = btnScan;
        this.btnHome = btnHome;
        this.btnGuide = btnGuide;
        this.btnHomeBrowser = btnHomeBrowser;
    }

    public static ActivityDevelopBinding bind(View view) {
        // The root is checked first, so a null view fails with the message rootView before any
        // lookup runs.
        Objects.requireNonNull(view, "rootView");
        // The arguments must follow the constructor's parameter order exactly; because all are
        // plain Views, two swapped lookups would compile and bind each field to the other button.
        return new ActivityDevelopBinding(view,
                Objects.requireNonNull(view.findViewById(R.id.btnCrash), "btnCrash"),
                Objects.requireNonNull(view.findViewById(R.id.btnVideoCover), "btnVideoCover"),
                Objects.requireNonNull(view.findViewById(R.id.btnRecordPermission), "btnRecordPermission"),
                Objects.requireNonNull(view.findViewById(R.id.btnRecordAudio), "btnRecordAudio"),
                Objects.requireNonNull(view.findViewById(R.id.btnSearchPoi), "btnSearchPoi"),
                Objects.requireNonNull(view.findViewById(R.id.btnAlbum), "btnAlbum"),
                Objects.requireNonNull(view.findViewById(R.id.btnStoragePermission), "btnStoragePermission"),
                Objects.requireNonNull(view.findViewById(R.id.btnCamera), "btnCamera"),
                Objects.requireNonNull(view.findViewById(R.id.btnPushAliases), "btnPushAliases"),
                Objects.requireNonNull(view.findViewById(R.id.btnDialogBrowser), "btnDialogBrowser"),
                Objects.requireNonNull(view.findViewById(R.id.btnScan), "btnScan"),
                Objects.requireNonNull(view.findViewById(R.id.btnHome), "btnHome"),
                Objects.requireNonNull(view.findViewById(R.id.btnGuide), "btnGuide"),
                Objects.requireNonNull(view.findViewById(R.id.btnHomeBrowser), "btnHomeBrowser"));
    }

    public static ActivityDevelopBinding inflate(LayoutInflater inflater) {
        // The view is inflated with no parent and not attached, so its root has no LayoutParams
        // until the caller places getRoot() in a container.
        return bind(inflater.inflate(R.layout.activity_develop, null, false));
    }

    @Override
    public View getRoot() {
        // Returns the inflated root that bind received, which is the view an activity passes to
        // setContentView.
        return this.rootView;
    }
}
