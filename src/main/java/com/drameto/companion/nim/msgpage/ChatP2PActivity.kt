/*
 * Opens a private chat. initViews takes the other account from the intent and makes sure a
 * ChatFragment with that account as its argument sits in R.id.container. It then asks UserCache
 * for the account's info to set the chat title.
 */
package com.drameto.companion.nim.msgpage

import android.os.Bundle
import app.cache.UserCache
import app.observer.ChatFragment
import com.drameto.companion.nim.msgpage.uikit.chatui.page.ChatBaseActivity
import com.gxqz.yeban.R
import com.netease.nimlib.sdk.uinfo.model.UserInfo

/**
 * The private chat page (route "imkit://chat/p2pChat.page"): the other account comes as the
 * "chat_account_id" extra, or as a UserInfo under "chat_account"; the title shows its nick.
 */
class ChatP2PActivity : ChatBaseActivity() {
    var accountId: String? = null

    override fun initViews() {
        // The nullable cast lets the extra be absent. When chat_account_id is present, it wins
        // over the UserInfo's account.
        val userInfo = intent.getSerializableExtra("chat_account") as UserInfo?
        val account = intent.getStringExtra("chat_account_id") ?: userInfo?.account
        accountId = account
        // With neither extra there is no one to chat with, so the activity closes before adding a
        // fragment.
        if (account == null) {
            finish()
            return
        }
        // A recreated activity keeps the fragment restored from its saved state.
        val fragment = supportFragmentManager.findFragmentById(R.id.container) as ChatFragment? ?: ChatFragment().also {
            it.arguments = Bundle().apply {
                // Without a UserInfo extra, the fragment gets a kit UserInfo built from the
                // account alone, with null for its other two fields.
                putSerializable("chat_account", userInfo ?: com.netease.yunxin.kit.corekit.im.model.UserInfo(account, null, null))
            }
            // commitAllowingStateLoss lets the add go through even after the activity's state has
            // been saved.
            supportFragmentManager.beginTransaction().add(R.id.container, it).commitAllowingStateLoss()
        }
        // the title names the other account by its nick once the app's server tells it
        UserCache.fetchUserInfo(account, false).subscribe({ result ->
            val nick = result.data?.nick
            // The title changes only when the nick is non-empty and the fragment has a view.
            // Otherwise the reply is dropped, and errors are ignored.
            if (!nick.isNullOrEmpty() && fragment.view != null) {
                fragment.chatView.setTitle(nick)
            }
        }, {})
    }

    companion object ChatP2PCompanion
}
