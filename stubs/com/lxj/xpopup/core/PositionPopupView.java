// Stand-in for XPopup (com.lxj.xpopup): a popup placed at the top of the screen, shifted right by
// popupInfo.offsetX, getPopupWidth() wide when that is above 0; nothing behind it is dimmed.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PositionPopupView extends BasePopupView {

    protected FrameLayout positionPopupContainer;

    public PositionPopupView(Context context) {
        super(context);
        positionPopupContainer = new FrameLayout(context);
        addView(positionPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    /** Width of the popup in px; 0 keeps the layout's own width. */
    protected int getPopupWidth() {
        return 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LayoutParams params = (LayoutParams) positionPopupContainer.getLayoutParams();
        int width = getPopupWidth();
        params.width = width > 0 ? width : LayoutParams.WRAP_CONTENT;
        positionPopupContainer.setTranslationX(popupInfo != null ? popupInfo.offsetX : 0);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected ViewGroup getImplContainer() {
        return positionPopupContainer;
    }
}
