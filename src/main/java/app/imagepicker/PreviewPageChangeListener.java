package app.imagepicker;

import androidx.viewpager.widget.ViewPager;

import com.calsavia.blj.imagepicker.BasePhotoPreviewActivity;

/**
 * 翻页监听
 */
public final class PreviewPageChangeListener implements ViewPager.j_2 {

    public final BasePhotoPreviewActivity activity;

    public PreviewPageChangeListener(BasePhotoPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(int state) {

    }

    @Override
    public final void d(int position, float positionOffset) {

    }

    @Override
    public final void c(int position) {
        // Stored before showPageNumber runs, so currentIndex already holds the new position during
        // that call.
        activity.currentIndex = position;
        // The total comes from the live photos list, so a list that shrinks while the preview is
        // open is reflected on the next page change.
        activity.showPageNumber(position, activity.photos.size());
    }
}
