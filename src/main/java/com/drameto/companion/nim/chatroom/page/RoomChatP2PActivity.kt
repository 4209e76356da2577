/*
 * Opens a one-to-one chat page: start puts a type and a UserInfo into the intent, and onCreate
 * reads the UserInfo back, calling finish when it is missing. onCreate then stores a PageConfig in
 * the shared ConfigHolder and adds a ChatFragment that receives the same user under the key
 * "chat_account". Layout work is deferred, both by posting a DeferredLayoutTask to the root view
 * and by a global layout listener on the window.
 */
package com.drameto.companion.nim.chatroom.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.chat.ConfigHolder
import app.chat.PageConfig
import app.databinding.ChatBaseBinding
import app.base.BindingConfig
import app.observer.ChatFragment
import chatui.ChatUiOptions
import com.gxqz.yeban.R
import com.netease.nimlib.sdk.uinfo.model.UserInfo
import com.drameto.common.base.BaseVmActivity
import com.drameto.companion.utils.StatusBarAdjuster
import layout.ChatConfigProvider
import layout.DeferredLayoutTask
import layout.LayoutChangeHandler
import okhttp3.u_2
import emoji.ChatSessionHelper

/**
 * 聊天室私聊 聊天
 * */
class RoomChatP2PActivity : BaseVmActivity<ChatBaseBinding>() {
    var roomType = 0


    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarAdjuster(this)
        scrollToBottom()
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(LayoutChangeHandler(this, 0))
        setImmersiveStatusBar(false)


        // Read under the same "userInfo" key that start writes, so the two keys must stay in step.
        val userInfo: UserInfo? = intent.getSerializableExtra("userInfo") as UserInfo?
        if(userInfo == null) finish()

        val uid = userInfo?.account

        val pageConfig = PageConfig().apply {
            this.actions = u_2()

            this.provider=  ChatUiOptions().apply {
                this.enabled = false
            }

            this.helper = ChatConfigProvider()
        }

        ConfigHolder.config = pageConfig


        scrollToBottom()

        val chatFragment = ChatFragment()
        val bundle = Bundle()

        bundle.putSerializable("chat_account",  userInfo)

        chatFragment.arguments = bundle
        // The fragment is added only on a fresh create, because after recreation the fragment
        // manager restores the earlier fragment and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()

                .add(R.id.chat_container, chatFragment)


                .commitAllowingStateLoss()
        }
        ChatSessionHelper.attach(this)
    }

    /**
     * post queues the task on the view's message queue, so it runs after the current layout pass
     * instead of at once.
     */
    fun scrollToBottom() {
        binding.rootLayout.post(DeferredLayoutTask(this, true, 0))
    }

    companion object launcher {
        fun start(context: Context,  type: Int,   userInfo: UserInfo ) {
            val intent = Intent(context, RoomChatP2PActivity::class.java).apply {
                putExtra("type", type)

                putExtra("userInfo", userInfo)
            }
            context.startActivity(intent)
        }

    }

    override fun getDataBindingConfig(): BindingConfig =
        BindingConfig(R.layout.activity_chat_p2p_room, null)

}
