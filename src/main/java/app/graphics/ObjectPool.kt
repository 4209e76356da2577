/*
 * Allocates a fixed-size slot array, rejecting capacities below one.
 */
package app.graphics

class ObjectPool<T>(maxSize: Int) {

    val pool: Array<Any?>
    var size: Int = 0

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }

        pool = arrayOfNulls(maxSize)
    }

}
