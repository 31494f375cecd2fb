/*
 * Fills the bounds with a down-pointing arrow: a shaft from the top edge joins two diagonal wings
 * that reach the side edges and meet at a tip at bottom centre. draw rebuilds the shared Path only
 * when the bounds size differs from the cached size, then fills it with the inherited paint.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import cc.AbstractDrawable;

/**
 * A drawable that fills its bounds with a downward-pointing arrow.
 */
public final class BubbleArrowDrawable extends AbstractDrawable {

    public final Path path;

    public int cachedWidth = 0;
    public int cachedHeight = 0;

    /**
     * Constructor.
     */
    public BubbleArrowDrawable() {
        super();

        path = new Path();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds;

        bounds = getBounds();

        final int width = bounds.width();
        final int height = bounds.height();

        // The cache starts at zero, so a first draw with 0x0 bounds skips building and draws the
        // still-empty path.
        if (cachedWidth != width || cachedHeight != height) {
            // Cache not up to date, re-populate

            final float side = width * 30 / 225;

            // Without reset, each rebuild would add a second outline to the old one.
            path.reset();

            // side is divided as an int before it becomes a float, so width 225 gives 30 and width
            // 100 gives 13, not 13.33; outerSide is the 45-degree projection of side, about 21.2
            // when side is 30.
            final float outerSide = side * 0.70710677f; // sqrt(2) / 2
            final float radius = side / 2;
            final float innerSide = side / 0.70710677f; // sqrt(2) / 2

            path.moveTo(width / 2f, height);
            path.lineTo(0, height / 2f);
            path.lineTo(outerSide, height / 2f - outerSide);
            path.lineTo(width / 2f - radius, height - innerSide - radius);
            path.lineTo(width / 2f - radius, 0);
            path.lineTo(width / 2f + radius, 0);
            path.lineTo(width / 2f + radius, height - innerSide - radius);
            path.lineTo(width - outerSide, height / 2f - outerSide);
            path.lineTo(width, height / 2f);
            path.close();

            cachedWidth = width;
            cachedHeight = height;
        }

        canvas.drawPath(path, paint);
    }

}
