/*
 * A single-method callback that takes an error code and a message, which may be null.
 */
package listener

/**
 * Receives an error as a code and a message.
 */
interface ErrorListener {
    fun onError(code: Int, msg: String?)
}
