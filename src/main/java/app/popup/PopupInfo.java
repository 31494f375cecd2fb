/*
 * Holds one popup's options, callbacks and status flags, which other classes read; PopupDialog
 * uses lightStatusBar to choose the status bar text color.
 */
package app.popup;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import com.lxj.xpopup.interfaces.XPopupCallback;

import app.animator.PopupAnimator;
import app.edge.Edge;

public final class PopupInfo {//弹窗的主要的实体类

    public PopupAnimator animator;

    // status
    public boolean isDestroyed = false;
    public boolean isCreated = false;
    public boolean popupStatus = false;
    public Edge positionListener = null;

    public Boolean isDismissOnTouchOutside = true;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDestroyOnDismiss = false;

    public Boolean isDragDismiss = true;

    public XPopupCallback xPopupCallback = null;

    public View targetView = null;
    public int popupGravity;
    public int offsetX = 0;
    public PointF touchPoint = null;
    /**
     * Positive asks PopupDialog for dark status bar text, negative for light text, and zero keeps
     * the window's default.
     */
    public int lightStatusBar = 0;

    // targetView在屏幕上的区域
    public final Rect getScreenRect() {
        int[] locations = new int[2];
        // targetView must be set and already measured. Example: at screen position (40, 200) with
        // size 100×50, the rect is (40, 200, 140, 250).
        targetView.getLocationOnScreen(locations);
        return new Rect(locations[0],
                locations[1],
                locations[0] + targetView.getMeasuredWidth(),
                locations[1] + targetView.getMeasuredHeight());
    }
}
