package app.graphics

/**
 * A simple holder for a pair of float values.
 */
class PointF(val x: Float, val y: Float)
