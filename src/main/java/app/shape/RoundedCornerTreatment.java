/*
 * Draws the corner as a circular arc of radius size × interpolation, starting at (0, radius) and
 * sweeping angle degrees from 180.
 */
package app.shape;

import com.google.android.material.shape.ShapePath;

public class RoundedCornerTreatment extends CornerTreatment {

    float angle = -1;

    @Override
    public void addCornerPath(ShapePath shapePath, float angle, float interpolation, float size) {
        float radius = size * interpolation;

        shapePath.reset(0, radius, 180, 180 - angle);

        shapePath.addArc(0, 0, 2 * radius, 2 * radius, 180, angle);
    }
}
