/*
 * A NestedScrollView whose height can be capped. When maxHeight is positive, measuring uses at
 * most that many pixels in place of the parent's height spec; otherwise the spec passes through
 * unchanged.
 */
package com.calsavia.blj.commom.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class MyNestedScrollView extends NestedScrollView {
    /**
     * Cap in pixels. -1, or any value of 0 or less, means no cap.
     */
    public int maxHeight = -1;

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //如果有最大高度的限制则重写heightMeasureSpec生成改变大小后的heightMeasureSpec
        if (maxHeight > 0) {
            // The parent's mode and size are dropped entirely, so the limit is maxHeight alone.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        //启用新的heightMeasureSpec
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        // Takes effect on the next measure pass; no relayout is requested here.
        this.maxHeight = maxHeight;
    }

    /**
     * @param maxHeight 传进相对于设备density的值
     */
    public void setMaxHeightDensity(int maxHeight) {
        // Converts a dp value to pixels, truncating: 100 at density 2.75 gives 275, and 3 at 1.5
        // gives 4 (from 4.5).
        this.maxHeight = (int) (maxHeight * getContext().getResources().getDisplayMetrics().density);
    }
}
