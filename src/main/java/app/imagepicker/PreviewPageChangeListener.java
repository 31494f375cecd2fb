/*
 * Keeps a preview activity in step with its ViewPager. On each page selection it stores the
 * position as the current index, then passes that position and the photo count to showPageNumber.
 */
package app.imagepicker;

import androidx.viewpager.widget.ViewPager;

import com.calsavia.blj.imagepicker.BasePhotoPreviewActivity;

/**
 * 翻页监听
 */
public final class PreviewPageChangeListener implements ViewPager.OnPageChangeListener {

    public final BasePhotoPreviewActivity activity;

    public PreviewPageChangeListener(BasePhotoPreviewActivity activity) {
        this.activity = activity;
    }

    /**
     * Scroll state and offsets are ignored; only a selected page changes the activity.
     */
    @Override
    public final void onPageScrollStateChanged(int state) {

    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // The index is set before showPageNumber runs, so the display code sees the new position.
        activity.currentIndex = position;
        activity.showPageNumber(position, activity.photos.size());
    }
}
