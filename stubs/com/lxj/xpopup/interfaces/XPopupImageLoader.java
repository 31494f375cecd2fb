// Stand-in for XPopup (com.lxj.xpopup): how ImageViewerPopupView shows an image and gets its file.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public interface XPopupImageLoader {

    void loadImage(int position, Object uri, ImageView imageView);

    /** The image's file, downloaded if needed; runs off the main thread. */
    File getImageFile(Context context, Object uri);
}
