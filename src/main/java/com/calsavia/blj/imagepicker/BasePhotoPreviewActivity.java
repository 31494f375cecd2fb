/*
 * Shows a list of photos full screen, one per page of a ViewPager. Callers fill photos and
 * currentIndex, then call updatePager, which stores the control flag, attaches the adapter and
 * jumps to the chosen page. The adapter builds a PhotoPreview for each page and loads its image
 * from either a web URL or a local file path. onCreate binds the views, hides the divider and menu
 * icon, and hands back-button clicks and page changes to listener objects built with this
 * activity.
 */
package com.calsavia.blj.imagepicker;


import com.calsavia.blj.imagepicker.model.MediaModel;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.imagepicker.AnimRes;
import app.imagepicker.IdRes;
import app.imagepicker.LayoutRes;
import app.imagepicker.PreviewCloseListener;
import app.imagepicker.PreviewPageChangeListener;
import app.imageloader.ImageLoader;

import com.calsavia.blj.imagepicker.view.PhotoPreview;

import java.util.ArrayList;
import java.util.List;

public class BasePhotoPreviewActivity extends AppCompatActivity {

    /**
     * Each model's path drives both the page count and the image source; getCount treats a null
     * list as zero pages.
     */
    public List<MediaModel> photos = new ArrayList<>();

    /**
     * Zero-based page that updatePager selects after attaching the adapter.
     */
    public int currentIndex;
    public RelativeLayout titleBar;
    public ImageView backButton;
    public TextView percentText;
    public ViewPager pager;
    public View viewLine;
    public View rootLayout;
    public ImageView menuStateIcon;

    /**
     * Unboxed whenever a page is built, so it has to be set through updatePager before the adapter
     * is attached.
     */
    public Boolean showControls;
    public PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return photos == null ? 0 : photos.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new PhotoPreview is made for every page the pager asks for and added to the
            // container before being returned; destroyItem removes it again.
            PhotoPreview pv = new PhotoPreview(BasePhotoPreviewActivity.this);
            container.addView(pv);
            MediaModel photo = photos.get(position);
            if (showControls) pv.saveButton.setVisibility(View.VISIBLE);
            else pv.saveButton.setVisibility(View.GONE);
            if (photo.getPath().startsWith("http://") || photo.getPath().startsWith("https://"))
                ImageLoader.Holder.INSTANCE.loadImage(photo.getPath(), pv.contentView);
            else
                ImageLoader.Holder.INSTANCE.loadImage(new StringBuilder("file://").append(photo.getPath()).toString(), pv.contentView);
            return pv;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // The page object is the view itself, so an identity check is enough.
            return view == obj;
        }
    };

    public final void showPageNumber(int current, int total) {
        // current is zero-based: index 0 of 5 shows 1/5.
        percentText.setText(current + 1 + "/" + total);
    }

    public final void updatePager(Boolean showControls) {
        this.showControls = showControls;
        // Setting the adapter again rebuilds the pages, so each save button picks up the new
        // showControls value.
        pager.setAdapter(pagerAdapter);
        // Must come after setAdapter, because before that the pager has no items to select.
        pager.setCurrentItem(currentIndex);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 is Window.FEATURE_NO_TITLE
        getDelegate().requestWindowFeature(1);
        setContentView(LayoutRes.activity_photopreview);
        viewLine = findViewById(IdRes.viewLine);
        viewLine.setVisibility(View.GONE);
        rootLayout = findViewById(IdRes.rootView);
        menuStateIcon = findViewById(IdRes.ivMenuState);
        titleBar = findViewById(IdRes.rlTopTitle);
        backButton = findViewById(IdRes.ivBack);
        percentText = findViewById(IdRes.tvPercent);
        pager = findViewById(IdRes.viewPager);
        // Fades this activity in; 0 means no exit animation for the activity being left.
        overridePendingTransition(AnimRes.activity_alpha_action_in, 0);

        //隐藏菜单操作按钮
        menuStateIcon.setVisibility(View.GONE);

        //返回按钮点击事件监听
        backButton.setOnClickListener(new PreviewCloseListener(this));

        //页面变化时的监听器
        pager.addOnPageChangeListener(new PreviewPageChangeListener(this));
    }
}
