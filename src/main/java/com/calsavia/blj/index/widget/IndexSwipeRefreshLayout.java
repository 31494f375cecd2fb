/*
 * Keeps the SmartRefreshLayout parent from intercepting horizontal swipes. Once a gesture moves
 * farther sideways than the touch slop and more sideways than vertically, every later move in it
 * returns false, so children keep the events. Otherwise the decision goes to SmartRefreshLayout.
 * Down resets the state and records the start point, and up and cancel clear it.
 */
package com.calsavia.blj.index.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IndexSwipeRefreshLayout extends SmartRefreshLayout {
    public float initialDownX;
    public float initialDownY;
    public boolean isDragging;
    public int touchSlop;

    public IndexSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public IndexSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isDragging = false;
                initialDownX = event.getX();
                initialDownY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 如果已经处于拖动状态,直接返回false
                if (isDragging) {
                    return false;
                }
                float deltaX = Math.abs(event.getX() - initialDownX);
                float deltaY = Math.abs(event.getY() - initialDownY);
                // 判断是否应进入拖动状态(水平滑动大于阈值)
                if (deltaX > touchSlop && deltaX > deltaY) {
                    isDragging = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
            case MotionEvent.ACTION_UP:
                isDragging = false;
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
