package app.graphics

/**
 * A class to store transformation data for views.
 */
class ViewTransform {
    /** The translation in the x direction.  */
    var translateX = 0f

    /** The translation in the y direction.  */
    var translateY = 0f

    /** Whether the transform is mirrored.  */
    var mirrored = false

    /** The scale in the x direction.  */
    var scaleX = 1f

    /** The scale in the y direction.  */
    var scaleY = 1f

}
