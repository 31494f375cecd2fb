/*
 * Shows a popup view in a full-screen, transparent dialog window that draws under the status bar.
 * The popupView field and its popupInfo must be set before the dialog is first shown, because
 * onCreate reads them to choose the status bar text color and then makes the view the content. On
 * vivo devices whose model starts with Y or V and that run Android 8.0 or 8.1, onCreate shifts the
 * window up by the status bar height in portrait, and dispatchTouchEvent shifts touch points down
 * by the same amount. onWindowFocusChanged returns focus and the soft keyboard to a popup that has
 * moved up.
 */
package app.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.calsavia.blj.R;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.util.FuckRomUtils;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;

public final class PopupDialog extends Dialog {
    public BasePopupView popupView;

    public PopupDialog(Context context) {
        super(context, R.style._XPopup_TransparentDialog);
    }

    // 型号以Y/V开头且系统为8.0/8.1时，窗口需要上移
    public final boolean needsTranslation() {
        // startsWith is case sensitive, so both cases are tested; the vivo check must also pass.
        boolean isMatchedModel = Build.MODEL.startsWith("Y") || Build.MODEL.startsWith("y") || Build.MODEL.startsWith("V") || Build.MODEL.startsWith("v");
        // Example: a model named V1901A on a vivo device with SDK 27 returns true; the same device
        // on SDK 28 returns false, and so does any device that is not vivo.
        if (FuckRomUtils.isVivo()) {
            int sdk = Build.VERSION.SDK_INT;
            return (sdk == 26 || sdk == 27) && isMatchedModel;
        }
        return false;
    }

    //清除半透明标记
    public final void clearTranslucentFlag() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Clears only the two translucent bits and keeps every other window flag as it was.
        params.flags &= ~(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setAttributes(params);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Shifts touch y by the same status bar height that onCreate moves the decor view up by;
        // needsTranslation is re-checked on every event.
        if (needsTranslation() && getWindow() != null && getWindow().getDecorView().getTranslationY() != 0) {
            // Example: with a 72 px status bar, a touch reported at y 100 reaches the views at y
            // 172, matching the upward shift applied in onCreate.
            ev.setLocation(ev.getX(), ev.getY() + XPopupUtils.getStatusBarHeight());
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // popupView and its popupInfo must be set before the dialog is first shown; otherwise onCreate
            // returns before setContentView and the dialog has no content.
            if (popupView == null || popupView.popupInfo == null) return;

            // 去除背景
            getWindow().setBackgroundDrawable(null);
            // 重新设置为0
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            // 开启硬件加速
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            // 设置软件盘的模式：SOFT_INPUT_ADJUST_RESIZE
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN       //绘制到状态栏
            );
            // setStatusBarColor only takes effect when FLAG_TRANSLUCENT_STATUS is clear and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so all three steps are needed together.
            clearTranslucentFlag();    //去除半透明状态
            getWindow().setStatusBarColor(Color.TRANSPARENT);    //设置透明
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // 状态栏字体颜色
            int light = popupView.popupInfo.lightStatusBar;
            if (light == 0) {
                light = 0;
            }

            // The light status bar flag exists from Android 6.0 onward. A positive lightStatusBar
            // sets it for dark text, a negative one clears it for white text, and zero leaves the
            // window as set above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if(light != 0 ){
                    View decorView = getWindow().getDecorView();
                    int ui = decorView.getSystemUiVisibility();
                    ui = light > 0 ? ui | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR //状态栏字深色
                            : ui & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR; //状态栏字白色
                    decorView.setSystemUiVisibility(ui);
                    getWindow().setStatusBarColor(Color.TRANSPARENT);
                }
            }

            // 设置最大宽高
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            boolean isPortrait = getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            // 竖屏时上移窗口并重新设置宽高
            if (needsTranslation() && isPortrait) {
                // Moves the whole window up by the status bar height; dispatchTouchEvent undoes
                // this shift for touch input.
                getWindow().getDecorView().setTranslationY(-XPopupUtils.getStatusBarHeight());
                // Replaces the MATCH_PARENT size; height takes the larger of the app and screen heights.
                getWindow().setLayout(XPopupUtils.getAppWidth(getContext()), Math.max(XPopupUtils.getAppHeight(getContext()), XPopupUtils.getScreenHeight(getContext())));
            }
            setContentView(popupView);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Only a popup in the Show state that has moved up gets its focus, back-press handling and
        // keyboard restored when the window regains focus.
        if (hasFocus && popupView != null && popupView.hasMoveUp && popupView.popupStatus == PopupStatus.Show) {
            popupView.focusAndProcessBackPress();
            KeyboardUtils.showSoftInput(popupView);
        }
    }
}
