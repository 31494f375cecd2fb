// Stand-in for XPopup (com.lxj.xpopup): the base of every popup. show() lays the popup over the current
// activity (a full-size layer added to the activity's android.R.id.content), inflates getImplLayoutId()
// into the container of the subclass and runs onCreate() once before the first show, then onShow();
// a popup counts as showing from the start of show(), so that a dismiss() from onCreate() closes it;
// dismiss() takes the layer away and runs onDismiss() (and onDestroy() when popupInfo.isDestroyOnDismiss).
// Back press and a touch outside the popup's content dismiss it as popupInfo allows. The options are the
// app's own app.popup.PopupInfo.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.enums.PopupStatus;

import app.popup.PopupInfo;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {

    /** Options of this popup; a default one is made on show() when none was set. */
    public PopupInfo popupInfo;

    public PopupStatus popupStatus = PopupStatus.Dismiss;

    /** Whether the popup was moved up to make room for the soft keyboard. */
    public boolean hasMoveUp = false;

    /** The view inflated from getImplLayoutId(). */
    protected View implView;

    private boolean created = false;

    private OnBackPressedCallback backCallback;

    /** Dismisses and destroys the popup when the activity it shows over is destroyed. */
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss();
            if (created) destroy();
        }
    };

    /** CREATED from creation, RESUMED while shown, DESTROYED by destroy() (a later show() starts a new one). */
    private LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    public BasePopupView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setFocusableInTouchMode(true);
    }

    /** Layout of the popup's content; 0 for none. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The container that getImplLayoutId() is inflated into; the subclasses place it. */
    protected abstract ViewGroup getImplContainer();

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    public View getPopupImplView() {
        return implView;
    }

    public View getPopupContentView() {
        return getImplContainer();
    }

    public boolean isShow() {
        return popupStatus != PopupStatus.Dismiss;
    }

    public boolean isDismiss() {
        return popupStatus == PopupStatus.Dismiss;
    }

    public BasePopupView show() {
        if (popupStatus != PopupStatus.Dismiss) return this;
        Activity activity = findActivity(getContext());
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return this;
        if (popupInfo == null) popupInfo = new PopupInfo();
        ViewGroup host = activity.findViewById(android.R.id.content);
        if (host == null) host = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        popupStatus = PopupStatus.Showing;
        if (!created) {
            created = true;
            popupInfo.isCreated = true;
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            int layoutId = getImplLayoutId();
            if (layoutId != 0) {
                ViewGroup container = getImplContainer();
                implView = LayoutInflater.from(getContext()).inflate(layoutId, container, false);
                container.addView(implView);
            }
            onCreate();
            if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
            if (popupStatus == PopupStatus.Dismiss) return this;
        }
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        popupStatus = PopupStatus.Show;
        popupInfo.popupStatus = true;
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        // Back reaches the popup as a key event while it holds the focus, and through the activity's back
        // dispatcher when onBackPressed() is called directly.
        requestFocus();
        if (activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackPressed();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
            ((ComponentActivity) activity).getLifecycle().addObserver(hostObserver);
        }
        onShow();
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
        return this;
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismiss) return;
        if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        popupStatus = PopupStatus.Dismiss;
        if (popupInfo != null) popupInfo.popupStatus = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        if (popupInfo != null && Boolean.TRUE.equals(popupInfo.isDestroyOnDismiss)) destroy();
    }

    /** Drops the content; a later show() inflates and creates it again. */
    public void destroy() {
        onDestroy();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        lifecycleRegistry = new LifecycleRegistry(this);
        if (implView != null) {
            getImplContainer().removeView(implView);
            implView = null;
        }
        created = false;
        if (popupInfo != null) {
            popupInfo.isCreated = false;
            popupInfo.isDestroyed = true;
        }
    }

    /** Takes the focus, so that the back key reaches this popup. */
    public void focusAndProcessBackPress() {
        requestFocus();
    }

    protected void onBackPressed() {
        if (popupInfo != null && popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this)) return;
        if (popupInfo == null || Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) dismiss();
    }

    /** The back key while the popup (or a view in it) holds the focus. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (isShow() && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) onBackPressed();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** A touch that ends outside the content dismisses the popup when popupInfo allows it; touches never pass through. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && isShow() && !isInsideContent(event.getX(), event.getY())) {
            if (popupInfo == null || Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) dismiss();
        }
        return true;
    }

    private boolean isInsideContent(float x, float y) {
        View content = implView != null ? implView : getImplContainer();
        int[] self = new int[2];
        int[] other = new int[2];
        getLocationInWindow(self);
        content.getLocationInWindow(other);
        Rect rect = new Rect(other[0] - self[0], other[1] - self[1],
                other[0] - self[0] + content.getWidth(), other[1] - self[1] + content.getHeight());
        return rect.contains((int) x, (int) y);
    }

    /** popupInfo.targetView's bounds in this popup's coordinates, or null when popupInfo names no target. */
    protected Rect targetRect() {
        if (popupInfo == null || popupInfo.targetView == null) return null;
        View target = popupInfo.targetView;
        int[] self = new int[2];
        int[] other = new int[2];
        getLocationInWindow(self);
        target.getLocationInWindow(other);
        int left = other[0] - self[0];
        int top = other[1] - self[1];
        return new Rect(left, top, left + target.getWidth(), top + target.getHeight());
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
