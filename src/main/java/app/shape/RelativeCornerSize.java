/*
 * A corner size set to a fixed value, limited to half the shorter side of the bounds so the corner
 * fits the shape. Equality and the hash depend only on that value.
 */
package app.shape;

import android.graphics.RectF;

import androidx.core.math.MathUtils;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class RelativeCornerSize implements CornerSize {

    private final float size;

    public RelativeCornerSize(float size) {
        this.size = size;
    }

    public static RelativeCornerSize create(CornerDimension cornerDimension) {
        return new RelativeCornerSize(cornerDimension.getValue());
    }

    /** Returns half the value of the smallest side of the given {@link RectF}. */
    private static float getHalfMinSide(RectF bounds) {
        return Math.min(bounds.width() / 2f, bounds.height() / 2f);
    }

    @Override
    public float getCornerSize(RectF bounds) {
        // Example: size 30 on a 100×40 rect gives min(50, 20) = 20, so the result is 20, and a
        // negative size becomes 0.
        return MathUtils.clamp(size, 0f, getHalfMinSide(bounds));
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RelativeCornerSize)) {
            return false;
        }

        RelativeCornerSize that = (RelativeCornerSize) object;
        return size == that.size;
    }

    @Override
    public int hashCode() {
        // Boxes size into a one-element array, so the hash is 31 plus Float's hash of size.
        return Arrays.hashCode(new Object[] {size});
    }
}
