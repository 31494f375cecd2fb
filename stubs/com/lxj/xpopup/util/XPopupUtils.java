// Stand-in for XPopup (com.lxj.xpopup): size helpers.
package com.lxj.xpopup.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.WindowManager;
import android.widget.Toast;

import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executors;

public final class XPopupUtils {

    private XPopupUtils() {
    }

    public static int dp2px(Context context, float value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /** Width of the area the app draws in, px. */
    public static int getAppWidth(Context context) {
        Point point = new Point();
        windowManager(context).getDefaultDisplay().getSize(point);
        return point.x;
    }

    /** Height of the area the app draws in (without the system bars), px. */
    public static int getAppHeight(Context context) {
        Point point = new Point();
        windowManager(context).getDefaultDisplay().getSize(point);
        return point.y;
    }

    /** Full height of the screen, px. */
    public static int getScreenHeight(Context context) {
        Point point = new Point();
        windowManager(context).getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    private static WindowManager windowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /** Copies the image's file (from imageLoader) into the gallery on a background thread, then toasts the outcome. */
    public static void saveBmpToAlbum(Context context, XPopupImageLoader imageLoader, Object uri) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Executors.newSingleThreadExecutor().execute(() -> {
            boolean saved = false;
            try {
                File source = imageLoader.getImageFile(context, uri);
                if (source != null) {
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + "_" + source.getName());
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
                    // RELATIVE_PATH is a MediaStore column only from Android 10 (API 29); this
                    // stub always saves through MediaStore with it, while XPopup writes straight
                    // to the pictures folder below API 29.
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                    Uri target = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (target != null) {
                        try (InputStream in = new FileInputStream(source);
                             OutputStream out = context.getContentResolver().openOutputStream(target)) {
                            byte[] buffer = new byte[8192];
                            int read;
                            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
                        }
                        saved = true;
                    }
                }
            } catch (Exception ignored) {
                saved = false;
            }
            boolean result = saved;
            mainHandler.post(() -> Toast.makeText(context, result ? "已保存到相册！" : "没有网络或者图片不存在", Toast.LENGTH_SHORT).show());
        });
    }
}
