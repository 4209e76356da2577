/*
 * A bare DialogFragment that stores callback untyped and never calls it itself.
 */
package app.forward

import androidx.fragment.app.DialogFragment

/**
 * The forward target picker of the chat page; [callback] carries what the chosen targets receive.
 */
class ForwardDialogFragment : DialogFragment() {
    var callback: Any? = null
}
