// Stand-in for XPopup (com.lxj.xpopup): a bubble attached to popupInfo.targetView: below it (look pointing up),
// or above it when there is no room below, centred on the target and kept on screen, shifted right by
// popupInfo.offsetX; nothing behind it is dimmed.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.ViewGroup;

import com.lxj.xpopup.widget.BubbleLayout;

public class BubbleAttachPopupView extends BasePopupView {

    public BubbleLayout bubbleContainer;

    public BubbleAttachPopupView(Context context) {
        super(context);
        bubbleContainer = new BubbleLayout(context);
        addView(bubbleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    @Override
    protected ViewGroup getImplContainer() {
        return bubbleContainer;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        bubbleContainer.applyLookPadding();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Rect target = targetRect();
        int bubbleWidth = bubbleContainer.getMeasuredWidth();
        int bubbleHeight = bubbleContainer.getMeasuredHeight();
        LayoutParams params = (LayoutParams) bubbleContainer.getLayoutParams();
        if (target == null) {
            params.leftMargin = (getMeasuredWidth() - bubbleWidth) / 2;
            params.topMargin = (getMeasuredHeight() - bubbleHeight) / 2;
            return;
        }
        boolean below = target.bottom + bubbleHeight <= getMeasuredHeight() || target.top < bubbleHeight;
        if (bubbleContainer.lookAtTop != below) {
            bubbleContainer.lookAtTop = below;
            bubbleContainer.applyLookPadding();
        }
        int left = target.centerX() - bubbleWidth / 2 + (popupInfo != null ? popupInfo.offsetX : 0);
        left = Math.max(0, Math.min(getMeasuredWidth() - bubbleWidth, left));
        params.leftMargin = left;
        params.topMargin = below ? target.bottom : target.top - bubbleHeight;
        bubbleContainer.lookPosition = target.centerX() - left;
    }
}
