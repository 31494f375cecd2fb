/*
 * Makes this RecyclerView take over gestures that turn mainly horizontal. It intercepts once the
 * active pointer has moved more than the touch slop sideways, and farther sideways than
 * vertically, from its reference point. Pointer down and up events track which finger is active
 * and reset the reference point to it. Every other decision falls through to RecyclerView's own
 * interception.
 */
package com.calsavia.blj.index.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

public class QRecyclerView extends RecyclerView {
    public int lastTouchX = 0;
    public int lastTouchY = 0;
    public int touchSlop = 0;
    public int activePointerId = -1;

    public QRecyclerView(Context context) {
        super(context);
    }

    public QRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration vc = ViewConfiguration.get(context);
        // Only this constructor reads the slop. A view built with the one-argument constructor
        // keeps 0, so any mostly horizontal movement is intercepted.
        touchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                lastTouchX = (int) (event.getX() + 0.5f);
                lastTouchY = (int) (event.getY() + 0.5f);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                int actionIndex = event.getActionIndex();
                activePointerId = event.getPointerId(actionIndex);
                lastTouchX = (int) (event.getX(actionIndex) + 0.5f);
                lastTouchY = (int) (event.getY(actionIndex) + 0.5f);
                break;
            case MotionEvent.ACTION_MOVE: {
                int index = event.findPointerIndex(activePointerId);
                int x = (int) (event.getX(index) + 0.5f);
                int y = (int) (event.getY(index) + 0.5f);
                float dx = Math.abs(x - lastTouchX);
                float dy = Math.abs(y - lastTouchY);
                // The reference point is not updated on MOVE, so distance is measured from where
                // the pointer became active: going from (100, 200) to (120, 205) with a slop of 16
                // intercepts.
                if (dx > touchSlop && dx > dy) {
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                int pointerIndex = event.getActionIndex();
                int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // 确定一个新的作为活跃触摸点
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                    lastTouchX = (int) (event.getX(newPointerIndex) + 0.5f);
                    lastTouchY = (int) (event.getY(newPointerIndex) + 0.5f);
                }
                break;
            }
        }
        return super.onInterceptTouchEvent(event);
    }
}
