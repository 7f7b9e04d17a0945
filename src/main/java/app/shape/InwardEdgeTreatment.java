/*
 * Replaces the edge path with a right-angled peak centred on the second argument, each side depth
 * long. It ignores length and the third argument, and resets the path instead of drawing along the
 * edge.
 */
package app.shape;

import com.google.android.material.shape.ShapePath;

public final class InwardEdgeTreatment extends EdgeTreatment {

    private final float depth;

    public InwardEdgeTreatment(float depth) {
        // Stored 0.001 smaller than the value given, and every coordinate below uses this stored
        // value.
        this.depth = depth - 0.001f;
    }

    @Override
    boolean hasEdge() {
        return true;
    }

    @Override
    public void getEdgePath(
            float length,
            float center,
            float rightInsetWithMargin,
            ShapePath shapePath) {

        // Draws a peak above the edge, centered on it
        float width = (float) (depth * Math.sqrt(2.0) / 2.0);

        // Equals width, because width is depth divided by √2: for depth 10, both are about 7.07.
        float depth = (float) Math.sqrt(Math.pow(this.depth, 2.0) - Math.pow(width, 2.0));
        // For depth 10 the apex sits at y ≈ -4.14, -(√2-1)·depth, and both ends are 7.07 to either
        // side at y ≈ 2.93.
        shapePath.reset(center - width, (float) -(this.depth * Math.sqrt(2.0) - this.depth) + depth);
        shapePath.lineTo(center, (float) -(this.depth * Math.sqrt(2.0) - this.depth));
        shapePath.lineTo(center + width, (float) -(this.depth * Math.sqrt(2.0) - this.depth) + depth);

    }
}
