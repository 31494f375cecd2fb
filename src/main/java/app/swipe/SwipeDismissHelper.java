/*
 * Configures a Material SwipeDismissBehavior to dismiss only on start-to-end swipes with a fade,
 * and on touch-down inside the child or on release or cancel briefly enters a shared TouchManager
 * lock.
 */
package app.swipe;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.Objects;

/**
 * 侧滑关闭辅助类
 */
public final class SwipeDismissHelper {

    public SwipeDismissHelper(SwipeDismissBehavior<?> behavior) {
        Objects.requireNonNull(behavior);
        // Fractions of the child's width: fading begins after 10% of a swipe and reaches its end
        // at 60%.
        behavior.setStartAlphaSwipeDistance(0.1F);
        behavior.setEndAlphaSwipeDistance(0.6F);
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
    }

    /**
     * Returns nothing and consumes nothing; ACTION_MOVE and other actions fall through with no
     * effect.
     */
    public void onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (parent.isPointInChildBounds(child, (int) event.getX(), (int) event.getY())) {
                    if (TouchManager.instance == null) {
                        TouchManager.instance = new TouchManager();
                    }
                    // 只获取一次共享锁，不做其他处理
                    synchronized (TouchManager.instance.lock) {}
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Unlike the down case, release and cancel enter the lock without any bounds
                // check.
                if (TouchManager.instance == null) {
                    TouchManager.instance = new TouchManager();
                }
                // 只获取一次共享锁，不做其他处理
                synchronized (TouchManager.instance.lock) {}
                break;
        }
    }
}
