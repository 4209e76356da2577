/*
 * Shows the message list by hosting a ContactFragment created with argument 1 in the fl_container
 * view, then posts a PostScrollRunnable to the frame container so it runs after layout.
 */
package com.drameto.companion.nim.chatroom.page

import android.os.Bundle
import app.base.BindingConfig
import app.databinding.FrameLayoutBinding
import com.gxqz.yeban.R
import com.drameto.common.base.BaseVmActivity
import com.drameto.companion.nim.msgpage.ContactFragment
import tasks.PostScrollRunnable

/**
 * 主要消息列表
 * */
class RoomMsgActivity : BaseVmActivity<FrameLayoutBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersiveStatusBar(false)

        var contactFragment: ContactFragment = ContactFragment.newInstance(1)

        // The fragment is added only on a fresh create, since on recreation the fragment manager
        // restores the earlier fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.fl_container, contactFragment)
                .commitAllowingStateLoss()
        }

        binding.frameContainer.post(PostScrollRunnable(this, true, 1))

    }



    companion object {

    }

    override fun getDataBindingConfig(): BindingConfig = BindingConfig(R.layout.activity_room_message, null)
}
