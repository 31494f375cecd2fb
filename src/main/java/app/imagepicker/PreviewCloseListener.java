/*
 * Click listener that closes the given preview activity by calling finish, whatever view was
 * clicked.
 */
package app.imagepicker;

import android.view.View;

import com.calsavia.blj.imagepicker.BasePhotoPreviewActivity;

/**
 * 返回
 */

public final class PreviewCloseListener implements View.OnClickListener {

    public final BasePhotoPreviewActivity activity;

    public PreviewCloseListener(BasePhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is not used.
        activity.finish();
    }

}
