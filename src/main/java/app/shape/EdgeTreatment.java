package app.shape;

import com.google.android.material.shape.ShapePath;

/**
 * An object for edge path creation.
 *
 */
public class EdgeTreatment {
    /**
     * Creates the edge corresponding to the length.
     *
     * @param length           of the edge
     * @param edgePath         the edge path construction
     */
    public void getEdgePath(float length, float insetLeft, float insetRight, ShapePath edgePath) {
        // Ignores both insets and always draws one straight line.
        edgePath.lineTo(length, 0);
    }

    boolean hasEdge() {
        return false;
    }
}
