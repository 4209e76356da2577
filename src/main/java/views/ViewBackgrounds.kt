/*
 * Replaces the view's background with a new GradientDrawable on every call.
 */
package views

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Sets a gradient background of [colors] with corners of [radius] dp; [orientation] is the index
 * of a GradientDrawable.Orientation (for example 4 is BOTTOM_TOP, 6 is LEFT_RIGHT).
 */
fun View.setGradientBackground(colors: IntArray, radius: Int, orientation: Int) {
    // orientation must be 0 to 7, or the array index throws.
    val drawable = GradientDrawable(GradientDrawable.Orientation.values()[orientation], colors)
    // A radius of 8 on a screen with density 2.0 gives 16 px.
    drawable.cornerRadius = radius * resources.displayMetrics.density
    background = drawable
}
