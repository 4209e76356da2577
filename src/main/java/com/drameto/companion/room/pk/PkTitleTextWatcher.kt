/*
 * Updates the topic counter under the PK title field after each edit, as the current length over a
 * fixed 12. Empty input shows "0/12" and returns early. Otherwise the length is read back from
 * etTitle itself, so typing "abc" shows "3/12". The 12 is only displayed here and is not enforced.
 */
package com.drameto.companion.room.pk

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

class PkTitleTextWatcher(private val fragment: StartInroomPkDialogFragment) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (TextUtils.isEmpty(s)) {
            fragment.mBinding.tvInroomStartTopicNum.text = "0/12"
            return
        }
        val strString = fragment.mBinding.etTitle.getText().toString()
        val currentLength = strString.length
        fragment.mBinding.tvInroomStartTopicNum.text = "$currentLength/12"
    }
}
