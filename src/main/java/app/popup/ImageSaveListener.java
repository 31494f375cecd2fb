package app.popup;

import android.content.Context;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.util.XPermission;
import com.lxj.xpopup.util.XPopupUtils;

public final class ImageSaveListener implements XPermission.SimpleCallback {
    public final ImageViewerPopupView imageViewer;

    public ImageSaveListener(ImageViewerPopupView imageViewer) {
        this.imageViewer = imageViewer;
    }

   // 在后台线程处理当前位置的图片
   @Override
   public final void onGranted() {
        final Context context = imageViewer.getContext();
        // The uri is looked up on the calling thread; only the saving runs on a background
        // thread.
        Object uri = imageViewer.urls.get(imageViewer.getRealPosition());
        XPopupUtils.saveBmpToAlbum(context, imageViewer.imageLoader, uri);
    }
}
