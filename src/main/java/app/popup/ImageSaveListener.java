package app.popup;

import android.content.Context;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.util.XPermission;
import com.lxj.xpopup.util.f_2;

import java.util.concurrent.Executors;

public final class ImageSaveListener implements XPermission.a_2 {
    public final ImageViewerPopupView imageViewer;

    public ImageSaveListener(ImageViewerPopupView imageViewer) {
        this.imageViewer = imageViewer;
    }

   // 在后台线程处理当前位置的图片
   public final void a() {
        final Context context = imageViewer.getContext();
        // The uri is looked up on the calling thread; only the f_2 task runs on the executor's
        // thread.
        Object uri = imageViewer.D.get(imageViewer.getRealPosition());
        Executors.newSingleThreadExecutor().execute(new f_2(context, uri));
    }
}
