/*
 * Supplies a TextWatcher whose three callbacks change no state: the before and after callbacks are
 * empty, and onTextChanged only reads the length.
 */
package app.ui.permission

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher

/**
 * 不处理任何输入变化的 TextWatcher。
 */
class EmptyTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    @SuppressLint("CheckResult")
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        s.length
    }

    override fun afterTextChanged(s: Editable) {}
}
