// Stand-in for XPopup (com.lxj.xpopup): a popup whose content sits in the middle of the screen over a dimmed
// background, at most 80% of the screen wide (a content of width match_parent takes those 80%).
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {

    protected FrameLayout centerPopupContainer;

    public CenterPopupView(Context context) {
        super(context);
        setBackgroundColor(0x7F000000);
        centerPopupContainer = new FrameLayout(context);
        addView(centerPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.8f);
        LayoutParams params = (LayoutParams) centerPopupContainer.getLayoutParams();
        boolean fill = implView != null && implView.getLayoutParams() != null
                && implView.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = fill ? maxWidth : LayoutParams.WRAP_CONTENT;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!fill && centerPopupContainer.getMeasuredWidth() > maxWidth) {
            params.width = maxWidth;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected ViewGroup getImplContainer() {
        return centerPopupContainer;
    }
}
