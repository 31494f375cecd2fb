/*
 * Immutable integer x/y pair with value equality, usable as a hash key.
 */
package app.scan;


public class IntPoint {
    public final int x;
    public final int y;

    public IntPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof IntPoint)) {
            return false;
        }
        IntPoint point = (IntPoint) other;
        return this.x == point.x && this.y == point.y;
    }

    @Override
    public final String toString() {
        // For x=3, y=4 this yields "3(4)".
        return new StringBuilder().append(x).append("(").append(y).append(')').toString();
    }

    @Override
    public final int hashCode() {
        // Swapped pairs collide: (1,2) and (2,1) both hash to 3.
        return x ^ y;
    }
}
