package app.bottombar;

import shape.BaseShape;

/**
 * Mutable public edge coordinates and radius added on top of BaseShape.
 */
public final class ShapeState extends BaseShape implements Cloneable {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public float radius;
}
