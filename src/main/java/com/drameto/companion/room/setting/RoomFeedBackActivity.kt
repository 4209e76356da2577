/*
 * Sends room feedback typed into the page's text field. The title bar's right action reads and
 * trims the text, returns on empty input and otherwise sends it with an empty second argument. The
 * result goes to DispatchCallback2 with this activity and code 0, through an observer kept in
 * disposables.
 */
package com.drameto.companion.room.setting

import android.os.Bundle
import app.base.BindingConfig
import app.callback.DispatchCallback2
import app.click.BillClickListener
import app.databinding.SearchBarBinding
import com.drameto.common.base.BaseVmActivity
import com.drameto.common.widget.TitleBar
import com.drameto.companion.room.net.VoiceRoomModel
import com.gxqz.yeban.R
import io.reactivex.internal.observers.BiConsumerSingleObserver

/**
 * Room feedback: the typed text is sent to the server, and the page closes once it is accepted.
 */
class RoomFeedBackActivity : BaseVmActivity<SearchBarBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureTitleBar(this, "意见反馈", isBackFinish = BillClickListener(this, 12))
        mBinding.titleBar.setRightAction(object : TitleBar.Action("提交") {
            override fun onClick() {
                // Trimming first makes text of only spaces count as empty.
                val desc = mBinding.searchIn.text.toString().trim()
                // Empty feedback is not sent.
                if (desc.isEmpty()) {
                    return
                }
                // The observer is created before subscribing because subscribe(observer) returns
                // nothing, and it is this same object that goes into disposables.
                val observer = BiConsumerSingleObserver<Any?>(DispatchCallback2(this@RoomFeedBackActivity, 0))
                VoiceRoomModel.getApi().sendFeedback(desc, "")
                    .compose(androidx.appcompat.view.IoMainTransformer.create())
                    .subscribe(observer)
                disposables.add(observer)
            }
        })
    }

    override fun getDataBindingConfig() = BindingConfig(R.layout.activity_room_feed_back, null)
}
