/*
 * Turns drags and flings on this LinearLayout into nested-scroll events for a nested-scrolling
 * parent, without scrolling its own content. onTouchEvent offers each move delta to the parent as
 * a pre-scroll and then sends the rest as unconsumed scroll. On release it may start a Scroller
 * fling, which computeScroll replays frame by frame as a non-touch nested scroll. Any new touch
 * ends that fling.
 */
package com.calsavia.blj.index.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

public class IndexChildLayout extends LinearLayout implements NestedScrollingChild {
  public IndexChildLayout(Context context) {
    this(context, null);
  }

  public IndexChildLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public IndexChildLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr, 0);
    setNestedScrollingEnabled(true);
    //最小fling速度,触发scroller
    ViewConfiguration vc = ViewConfiguration.get(context);
    // These are pixels per second scaled for the screen. A release must reach the minimum on some
    // axis to fling, and the maximum caps the measured speed.
    minFlingVelocity = vc.getScaledMinimumFlingVelocity();
    maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
    scroller = new Scroller(context);
  }

  public int lastTouchX = -1;
  public int lastTouchY = -1;
  public final int[] nestedScrollOffset = new int[2];
  public final int[] nestedScrollConsumed = new int[2];
  public final int[] flingConsumed = new int[2];

  public VelocityTracker velocityTracker;
  public Scroller scroller;
  public final int minFlingVelocity;
  public final int maxFlingVelocity;
  public boolean scrolling;  //是否正在滚动
  public int lastScrollX;
  public int lastScrollY;

  @Override
  public final void computeScroll() {
    // Runs on each redraw. A cleared flag or a finished scroller stops the non-touch nested scroll
    // and zeroes the stored position, so the next fling starts from 0.
    if (!scrolling || !scroller.computeScrollOffset()) {
      childHelper.stopNestedScroll(1);
      scrolling = false;
      lastScrollX = lastScrollY = 0;
      return;
    }

    int nowX = scroller.getCurrX();
    int nowY = scroller.getCurrY();
    // Deltas are last minus current, as in the touch path, so the parent sees the same sign: a
    // downward fling taking Y from 0 to 30 gives unusedY = -30.
    int unusedX = lastScrollX - nowX;
    int unusedY = lastScrollY - nowY;
    lastScrollX = nowX;
    lastScrollY = nowY;
    int dx = 0;
    int dy = 0;
    if (dispatchNestedPreScrollOriented(unusedX, unusedY, flingConsumed, null, 1)) {
      //consume the scrolling
      unusedX -= flingConsumed[0];
      unusedY -= flingConsumed[1];
    }
    // The first two arguments are ignored by dispatchNestedScrollOriented. Whatever the parent
    // left goes on as unconsumed, for example -20 of -30 after it consumed -10.
    dispatchNestedScrollOriented(dx, dy, unusedX + dx, unusedY + dy, null, 1);

    //继续滚动
    postInvalidate();
  }

  /**
   * Zeroes the off-axis delta before asking the parent to pre-consume, so with VERTICAL
   * orientation (5, -12) is offered as (0, -12).
   */
  public final boolean dispatchNestedPreScrollOriented(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
    int x, y;
    if (orientation == VERTICAL) {
      x = 0;
      y = dy;
    } else {
      x = dx;
      y = 0;
    }
    return childHelper.dispatchNestedPreScroll(x, y, consumed, offsetInWindow, type);
  }

  public final boolean dispatchNestedScrollOriented(int dxConsumed, int dyConsumed, int dxUnconsumed,
    int dyUnconsumed,
    int[] offsetInWindow, int type) {
    int consumedX, consumedY;
    if (orientation == VERTICAL) {
      consumedX = 0;
      consumedY = dyUnconsumed;
    } else {
      consumedX = dxUnconsumed;
      consumedY = 0;
    }
    return childHelper.dispatchNestedScroll(0, 0, consumedX, consumedY, null, type);
  }

  @Override public final boolean onTouchEvent(MotionEvent event) {
    // any touch stops a running fling
    scrolling = false;
    lastScrollX = lastScrollY = 0;
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }
    velocityTracker.addMovement(event);
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        nestedScrollConsumed[0] = 0;
        nestedScrollConsumed[1] = 0;
        nestedScrollOffset[0] = 0;
        nestedScrollOffset[1] = 0;
        lastTouchX = (int) event.getX();
        lastTouchY = (int) event.getY();
        //down start scrolling on a nest view
        if (orientation == VERTICAL) {
          // Axes 2 and 1 are ViewCompat's vertical and horizontal scroll axes, and type 0 marks a
          // touch-driven nested scroll.
          startNestedScrollOriented(2, 0);
        } else {
          startNestedScrollOriented(1, 0);
        }
        break;
      case MotionEvent.ACTION_MOVE: {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int unusedX = lastTouchX - x;
        int unusedY = lastTouchY - y;
        int dx = 0, dy = 0;
        if (dispatchNestedPreScrollOriented(unusedX, unusedY, nestedScrollConsumed, nestedScrollOffset, 0)) {
          //consume the scrolling
          unusedX -= nestedScrollConsumed[0];
          unusedY -= nestedScrollConsumed[1];
        }
        dispatchNestedScrollOriented(dx, dy, unusedX + dx, unusedY + dy, null, 0);
        // Subtracting the offset the parent moved this view by keeps the next delta relative to
        // the view's new position, so the content does not jump under the finger.
        lastTouchX = x - nestedScrollOffset[0];
        lastTouchY = y - nestedScrollOffset[1];
      }
      break;
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP://init fling if necessary
        //滚动结束
        childHelper.stopNestedScroll(0);
        if (velocityTracker != null) {
          velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
          int vx = (int) velocityTracker.getXVelocity();
          int vy = (int) velocityTracker.getYVelocity();
          if (Math.abs(vx) >= minFlingVelocity || Math.abs(vy) >= minFlingVelocity) {
            //start an internal fling
            if (orientation == VERTICAL) {
              // Type 1 is a non-touch nested scroll, which stays open until computeScroll sees the
              // fling end.
              startNestedScrollOriented(2, 1);
            } else {
              startNestedScrollOriented(1, 1);
            }
            //clamp vx vy
            final int vxClamp = Math.max(-maxFlingVelocity, Math.min(vx, maxFlingVelocity));
            final int vyClamp = Math.max(-maxFlingVelocity, Math.min(vy, maxFlingVelocity));
            scrolling = true;
            // The fling starts at the origin with unbounded limits because only the deltas between
            // frames matter, not absolute positions.
            scroller.fling(0, 0, vxClamp, vyClamp,
              Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
            postInvalidate();
          }
          velocityTracker.clear();
        }
        lastTouchX = -1;
        lastTouchY = -1;
        break;
    }
    return true;
  }

  /**
   * Read once during construction, after LinearLayout has applied its attributes; a later
   * setOrientation does not change it.
   */
  public int orientation = getOrientation();
  public NestedScrollingChildHelper childHelper = new NestedScrollingChildHelper(this);

  public final boolean startNestedScrollOriented(int axes, int type) {
    return childHelper.startNestedScroll(axes, type);
  }

  @Override public void setNestedScrollingEnabled(boolean enabled) {
    childHelper.setNestedScrollingEnabled(enabled);
  }

  @Override public final boolean isNestedScrollingEnabled() {
    return childHelper.isNestedScrollingEnabled();
  }
}
