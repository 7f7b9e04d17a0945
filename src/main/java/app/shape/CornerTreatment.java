package app.shape;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapePath;

/**
 * An object for corner paths creation.
 *
 */
public abstract class CornerTreatment {
    /**
     * Adds this corner treatment into the given {@link ShapePath}.
     *
     * @param shapePath        the shape path which the corner path would be added.
     * @param angle            the angle of the corner.
     * @param interpolation    the value the corner size is scaled by.
     * @param radiusInterpolation the corner size computed for the bounds.
     */
    public abstract void addCornerPath(
            ShapePath shapePath, float angle, float interpolation, float radiusInterpolation);

    /** Resolves the corner size for the given bounds and adds the corner path. */
    public void getCornerPath(
            ShapePath shapePath,
            float angle,
            float interpolation,
            RectF bounds,
            CornerSize size) {
        // The size is resolved against these bounds first; interpolation is passed on unchanged
        // for the subclass to apply.
        addCornerPath(shapePath, angle, interpolation, size.getCornerSize(bounds));
    }
}
