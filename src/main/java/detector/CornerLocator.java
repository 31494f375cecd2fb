/*
 * Finds the four corners of a dark region in a ZXing BitMatrix, starting from a square centred on
 * a given point. The constructor checks that the starting square fits inside the image.
 * findCorners then pushes each side of the box outward until it lies on white pixels. From each
 * box corner it walks short diagonals inward with findBlackPointOnSegment to reach the nearest
 * black pixel. Both searches throw NotFoundException when a side runs off the image or a corner
 * has no black pixel, and the points come back nudged by one pixel each.
 */
package detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.common.detector.MathUtils;

public final class CornerLocator {

    /**
     * image is read only through get(x, y), while height and width bound every side during the
     * search.
     */
    public final BitMatrix image;
    public final int height;
    public final int width;
    /**
     * These four fields are the inclusive sides of the starting box; findCorners works on copies,
     * so repeated calls start from the same square.
     */
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;

    /**
     * Sides are the start point plus or minus initSize/2 using integer division, so initSize 10 or
     * 11 at x 50 both give left 45 and right 55. If any side falls outside the image, NotFoundException.getNotFoundInstance() is
     * thrown.
     */
    public CornerLocator(BitMatrix matrix, int initSize, int x, int y) throws NotFoundException {
        this.image = matrix;
        this.height = matrix.getHeight();
        this.width = matrix.getWidth();
        int halfSize = initSize / 2;
        this.left = x - halfSize;
        this.right = x + halfSize;
        this.top = y - halfSize;
        this.bottom = y + halfSize;
        if (this.top < 0 || this.left < 0 || this.bottom >= this.height || this.right >= this.width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Scans from start to end inclusive. When horizontal is true, lineTop is the row and pos is
     * the column; otherwise lineTop is the column and pos is the row. An empty range, with start
     * above end, gives false.
     */
    public final boolean hasBlackAlongLine(int start, int end, int lineTop, boolean horizontal) {
        if (horizontal) {
            for (int pos = start; pos <= end; pos += 1) {
                if (image.get(pos, lineTop)) {
                    return true;
                }
            }
        } else {
            for (int pos = start; pos <= end; pos += 1) {
                if (image.get(lineTop, pos)) {
                    return true;
                }
            }
        }

        return false;
    }

    public final ResultPoint[] findCorners() throws NotFoundException {
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        boolean grew = true;
        boolean foundRight = false;
        boolean foundBottom = false;
        boolean foundLeft = false;
        boolean foundTop = false;
        // foundOnBorder records that some pass grew a side, and sizeExceeded records that a side
        // left the image.
        boolean foundOnBorder = false;
        boolean sizeExceeded = false;
        boolean state;
        // Push each side outward while it still crosses black pixels, until all four sides are white.
        while (grew) {
            grew = false;

            state = true;
            // White columns are skipped until black is first seen; after that the loop stops at
            // the first white column. Example: starting at 55 with columns 55 to 57 white, 58 to
            // 60 black and 61 white, right ends at 61.
            while ((state || !foundRight) && right < width) {
                state = hasBlackAlongLine(top, bottom, right, false);
                if (state) {
                    right += 1;
                    foundRight = true;
                    grew = true;
                } else if (!foundRight) {
                    right += 1;
                }
            }
            // Reaching width means the right side never settled on a white column inside the
            // image, so the search gives up.
            if (right >= width) {
                sizeExceeded = true;
                break;
            }

            state = true;
            while ((state || !foundBottom) && bottom < height) {
                state = hasBlackAlongLine(left, right, bottom, true);
                if (state) {
                    bottom += 1;
                    foundBottom = true;
                    grew = true;
                } else if (!foundBottom) {
                    bottom += 1;
                }
            }
            if (bottom >= height) {
                sizeExceeded = true;
                break;
            }

            // The left and top sides move toward 0 by the same rule; each scan spans the box as
            // the other sides have already grown it.
            state = true;
            while ((state || !foundLeft) && left >= 0) {
                state = hasBlackAlongLine(top, bottom, left, false);
                if (state) {
                    left -= 1;
                    foundLeft = true;
                    grew = true;
                } else if (!foundLeft) {
                    left -= 1;
                }
            }
            if (left < 0) {
                sizeExceeded = true;
                break;
            }

            state = true;
            while ((state || !foundTop) && top >= 0) {
                state = hasBlackAlongLine(left, right, top, true);
                if (state) {
                    top -= 1;
                    foundTop = true;
                    grew = true;
                } else if (!foundTop) {
                    top -= 1;
                }
            }
            if (top < 0) {
                sizeExceeded = true;
                break;
            }

            // Any growth causes another full pass, because a longer side may now cross black on a
            // side that was white before.
            if (grew) {
                foundOnBorder = true;
            }
        }
        if (sizeExceeded || !foundOnBorder) {
            throw NotFoundException.getNotFoundInstance();
        }

        // Walk diagonals inward from each corner of the box to find the nearest black point.
        int size = right - left;
        ResultPoint bottomLeft = null;
        int i = 1;
        while (bottomLeft == null && i < size) {
            // Each segment cuts across the bottom left corner at distance i. For i = 1 it runs
            // from (left, bottom-1) to (left+1, bottom); its length 1.41 rounds to one step, so
            // only (left, bottom-1) is tested.
            bottomLeft = findBlackPointOnSegment(left, bottom - i, left + i, bottom);
            i += 1;
        }
        if (bottomLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint topLeft = null;
        i = 1;
        while (topLeft == null && i < size) {
            topLeft = findBlackPointOnSegment(left, top + i, left + i, top);
            i += 1;
        }
        if (topLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint topRight = null;
        i = 1;
        while (topRight == null && i < size) {
            // On the right side the segment runs from the right edge inward to the top or bottom
            // edge, mirroring the left-side walks.
            topRight = findBlackPointOnSegment(right, top + i, right - i, top);
            i += 1;
        }
        if (topRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        ResultPoint bottomRight = null;
        i = 1;
        while (bottomRight == null && i < size) {
            bottomRight = findBlackPointOnSegment(right, bottom - i, right - i, bottom);
            i += 1;
        }
        if (bottomRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // The first branch of the return is taken when the bottom right point lies left of the
        // image middle, for example x 40 in a width of 100, since 40 is below 50.0. Both branches
        // return the points as top left, bottom left, top right, bottom right.
        float bottomRightX = bottomRight.getX();
        float bottomRightY = bottomRight.getY();
        float bottomLeftX = bottomLeft.getX();
        float bottomLeftY = bottomLeft.getY();
        float topRightX = topRight.getX();
        float topRightY = topRight.getY();
        float topLeftX = topLeft.getX();
        float topLeftY = topLeft.getY();
        // Move each point one pixel towards the center, depending on which half the box lies in.
        return bottomRightX < width / 2.0F
                ? new ResultPoint[]{new ResultPoint(topLeftX - 1.0F, topLeftY + 1.0F), new ResultPoint(bottomLeftX + 1.0F, bottomLeftY + 1.0F),
                new ResultPoint(topRightX - 1.0F, topRightY - 1.0F), new ResultPoint(bottomRightX + 1.0F, bottomRightY - 1.0F)}
                : new ResultPoint[]{new ResultPoint(topLeftX + 1.0F, topLeftY + 1.0F), new ResultPoint(bottomLeftX + 1.0F, bottomLeftY - 1.0F),
                new ResultPoint(topRightX - 1.0F, topRightY + 1.0F), new ResultPoint(bottomRightX - 1.0F, bottomRightY - 1.0F)};
    }

    public final ResultPoint findBlackPointOnSegment(float src1x, float src1y, float src2x, float src2y) {
        // Samples i = 0 to steps-1, so src2 itself is never tested. With steps 3 from x 10 to 13,
        // xDiff is 1 and the x positions tried are 10, 11 and 12 before MathUtils.round. Returns null when
        // nothing matches, or when steps is 0 or less because the loop never runs.
        int steps = MathUtils.round(MathUtils.distance(src1x, src1y, src2x, src2y));
        float xDiff = (src2x - src1x) / (float) steps;
        float yDiff = (src2y - src1y) / (float) steps;
        for (int i = 0; i < steps; i++) {
            int x = MathUtils.round((float) i * xDiff + src1x);
            int y = MathUtils.round((float) i * yDiff + src1y);
            // get takes the column first and the row second, the same x, y order that ResultPoint
            // stores.
            if (this.image.get(x, y)) {
                return new ResultPoint(x, y);
            }
        }
        return null;
    }
}
