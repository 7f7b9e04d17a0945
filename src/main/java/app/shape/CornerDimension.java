package app.shape;

/**
 * A corner size given as a fraction of the shape's bounds.
 */
public interface CornerDimension {
    float getValue();
}
