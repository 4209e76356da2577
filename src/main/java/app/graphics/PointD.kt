package app.graphics

/**
 * A simple holder for a pair of double values.
 */
class PointD(val x: Double, val y: Double)
