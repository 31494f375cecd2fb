// Stand-in for XPopup (com.lxj.xpopup): full-screen viewer of one of several images (urls, position), shown
// through imageLoader; a tap on the image closes it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows only the image at getRealPosition(), in one plain ImageView, with no swiping between urls,
 * unlike XPopup's viewer, which pages through all of them.
 */
public class ImageViewerPopupView extends BasePopupView {

    public List<Object> urls = new ArrayList<>();
    public int position;
    public XPopupImageLoader imageLoader;

    protected FrameLayout imageContainer;

    public ImageViewerPopupView(Context context) {
        super(context);
        setBackgroundColor(0xFF000000);
        imageContainer = new FrameLayout(context);
        addView(imageContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public int getRealPosition() {
        return urls.isEmpty() ? 0 : position % urls.size();
    }

    @Override
    protected ViewGroup getImplContainer() {
        return imageContainer;
    }

    @Override
    protected void onShow() {
        imageContainer.removeAllViews();
        if (urls.isEmpty() || imageLoader == null) return;
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dismiss());
        imageContainer.addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageLoader.loadImage(getRealPosition(), urls.get(getRealPosition()), imageView);
    }
}
