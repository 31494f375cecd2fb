// Stand-in for XPopup (com.lxj.xpopup): the rounded bubble with a pointed "look" that BubbleAttachPopupView draws
// its content in. Change a field, then invalidate() to redraw.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    public int bubbleColor = 0xFFFFFFFF;
    /** Width of the look's base, px. */
    public int lookWidth;
    /** How far the look sticks out of the bubble, px. */
    public int lookLength;
    public int bubbleRadius;
    /** Rounding of the look's tip, px. */
    public int arrowRadius;
    /** The look points up (bubble below its target) when true, down otherwise. */
    public boolean lookAtTop = true;
    /** X of the look's tip inside this layout, px. */
    public int lookPosition;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public BubbleLayout(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    /** Keeps the content clear of the look. */
    public void applyLookPadding() {
        setPadding(0, lookAtTop ? lookLength : 0, 0, lookAtTop ? 0 : lookLength);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(bubbleColor);
        paint.setStyle(Paint.Style.FILL);
        float top = lookAtTop ? lookLength : 0;
        float bottom = lookAtTop ? getHeight() : getHeight() - lookLength;
        canvas.drawRoundRect(new RectF(0, top, getWidth(), bottom), bubbleRadius, bubbleRadius, paint);
        if (lookWidth > 0 && lookLength > 0) {
            float half = lookWidth / 2f;
            float x = Math.max(bubbleRadius + half, Math.min(getWidth() - bubbleRadius - half, lookPosition));
            path.reset();
            if (lookAtTop) {
                path.moveTo(x - half, top);
                path.lineTo(x, 0);
                path.lineTo(x + half, top);
            } else {
                path.moveTo(x - half, bottom);
                path.lineTo(x, getHeight());
                path.lineTo(x + half, bottom);
            }
            path.close();
            paint.setPathEffect(arrowRadius > 0 ? new android.graphics.CornerPathEffect(arrowRadius) : null);
            canvas.drawPath(path, paint);
            paint.setPathEffect(null);
        }
        super.onDraw(canvas);
    }
}
