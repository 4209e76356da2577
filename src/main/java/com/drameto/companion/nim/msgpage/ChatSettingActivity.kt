/*
 * Settings page for one private chat. initView reads the account, reads its blacklist state from
 * FriendService and wires the three controls. AddBlackListCallback calls showBlackList, which
 * keeps isBlackList and the checkbox in step.
 */
package com.drameto.companion.nim.msgpage

import android.view.View
import app.base.BindingConfig
import app.databinding.CheckItemBaseBinding
import app.ui.action.ActionClickListener
import app.ui.action.ClickDispatcher
import app.ui.action.NavigateClickListener
import com.drameto.common.base.BaseVmActivity
import com.gxqz.yeban.R
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService

/**
 * Settings of a private chat (activity_chat_setting): blacklist the other account, report it, clear
 * the chat history. The account comes as the "uid" extra.
 */
class ChatSettingActivity : BaseVmActivity<CheckItemBaseBinding>() {
    var accountId: String = ""
    var isBlackList = false

    override fun getDataBindingConfig(): BindingConfig = BindingConfig(R.layout.activity_chat_setting, null)

    override fun initView() {
        // A missing extra leaves accountId empty, and the blacklist check still runs with that
        // empty value.
        accountId = intent.getStringExtra("uid") ?: ""
        // Read once here; after this, the state changes only through showBlackList.
        isBlackList = NIMClient.getService(FriendService::class.java).isInBlackList(accountId)
        mBinding.checkBox.isChecked = isBlackList
        mBinding.checkBox.setOnClickListener(ActionClickListener(this, 7))
        mBinding.iconImage.setOnClickListener(NavigateClickListener(this, 5))
        mBinding.label.setOnClickListener(ClickDispatcher(this, 5))
    }

    /**
     * Shows the blacklist state the server confirmed.
     */
    fun showBlackList(black: Boolean) {
        isBlackList = black
        mBinding.checkBox.isChecked = black
        // showBlackList also makes the checkbox visible, whatever its visibility was before.
        mBinding.checkBox.visibility = View.VISIBLE
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
