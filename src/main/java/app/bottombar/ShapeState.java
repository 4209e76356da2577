package app.bottombar;

import com.google.android.material.shape.EdgeTreatment;

/**
 * Mutable public edge coordinates and radius added on top of EdgeTreatment.
 */
public final class ShapeState extends EdgeTreatment implements Cloneable {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public float radius;
}
