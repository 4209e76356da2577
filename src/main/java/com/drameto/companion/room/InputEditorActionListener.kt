/*
 * Sends the chat input when the keyboard's Done action fires, and refuses blank text.
 */
package com.drameto.companion.room

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.drameto.companion.utils.ToastUtils2

class InputEditorActionListener(private val activity: VoiceRoomActivity) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, t: Int, e: KeyEvent?): Boolean {
        val thiz = activity
        if (t == EditorInfo.IME_ACTION_DONE) {
            val ss = thiz.mBinding.inputEditText.text
            // Text made only of whitespace counts as empty: a toast says the message cannot be
            // empty and the field is cleared.
            if (ss.trim().length != 0) {
                thiz.sendMessage()
            } else {
                ToastUtils2.showToastSafe("发送消息不能为空")
                thiz.mBinding.inputEditText.setText("")
            }
        }
        // Returning true consumes every editor action, including actions other than Done.
        return true
    }
}
