/*
 * MessageView.setOnClick installs this as MessageAdapter.pkListener; TipClickListener calls
 * onUserClick.
 */
package app.chat.room

import com.drameto.companion.room.pk.bean.PkDataBean

interface OnTipActionListener {
    fun onTipAction()
    fun onUserClick(uid: String)
    fun onPkData(pkDataBean: PkDataBean)
}
