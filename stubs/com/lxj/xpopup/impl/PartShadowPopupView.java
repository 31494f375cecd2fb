// Stand-in for XPopup (com.lxj.xpopup): a full-width popup hanging right under popupInfo.targetView, with the
// screen below the target dimmed (the part above it stays as it is).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {

    protected FrameLayout attachPopupContainer;

    private final FrameLayout shadow;

    public PartShadowPopupView(Context context) {
        super(context);
        shadow = new FrameLayout(context);
        shadow.setBackgroundColor(0x7F000000);
        addView(shadow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        attachPopupContainer = new FrameLayout(context);
        shadow.addView(attachPopupContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected ViewGroup getImplContainer() {
        return attachPopupContainer;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Rect target = targetRect();
        ((LayoutParams) shadow.getLayoutParams()).topMargin = target == null ? 0 : Math.max(0, target.bottom);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
