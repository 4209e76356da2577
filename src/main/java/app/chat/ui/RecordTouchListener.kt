/*
 * Handles touches for one of two kinds of target, chosen by mode. With mode 0 the target is a
 * RecordView and the gesture drives hold-to-record. A press checks the microphone permission,
 * lazily builds the view's AudioRecorder, keeps the screen on and starts recording. A release or
 * cancel clears the screen flag and completes the recording, discarding it when the view's
 * isCancelled says so. Any other mode treats the target as a VoiceRoomActivity and closes its
 * input area without consuming the touch.
 */
package app.chat.ui

import android.app.Activity
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import app.callback.DispatchCallback2
import app.databinding.RoomMiniPlayerBinding
import app.observer.ChatFileMessageHolder
import com.gxqz.yeban.R
import com.netease.nimlib.sdk.media.record.AudioRecorder
import com.netease.nimlib.sdk.media.record.RecordType
import com.netease.yunxin.kit.alog.ALog
import com.netease.yunxin.kit.common.utils.PermissionUtils
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.nim.msgpage.uikit.chatui.view.input.MessageBottomLayout
import com.drameto.companion.nim.msgpage.uikit.chatui.view.input.RecordView
import com.drameto.companion.room.VoiceRoomActivity

class RecordTouchListener(val target: Any, val mode: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {

        when(mode){
            0 -> {
                val self = target as RecordView

                if (event.action == MotionEvent.ACTION_DOWN) {
                    // The permission check runs only when the view has a dispatch callback;
                    // without one, recording starts unchecked. The cast chain assumes that
                    // callback is a DispatchCallback2 wrapping a MessageBottomLayout whose
                    // listener is a ChatFileMessageHolder.ActionListener, and a ClassCastException
                    // results otherwise.
                    val dispatchCallback = self.dispatchCallback
                    if (dispatchCallback != null) {
                        val app = (dispatchCallback as DispatchCallback2).target as MessageBottomLayout
                        val callback = app.actionListener as ChatFileMessageHolder.ActionListener
                        val granted = if (!TextUtils.isEmpty("android.permission.RECORD_AUDIO")) {
                            if (PermissionUtils.hasPermissions(
                                    callback.holder.context,
                                    "android.permission.RECORD_AUDIO"
                                )
                            ) {
                                true
                            } else {
                                // Without the permission, a request is raised through the holder
                                // and the press is refused. Returning false from ACTION_DOWN tells
                                // Android this view does not want the rest of the gesture, so the
                                // user has to press again after granting.
                                ChatFileMessageHolder.requestPermission(
                                    callback.holder,
                                    "android.permission.RECORD_AUDIO",
                                    0
                                )
                                false
                            }
                        } else {
                            false
                        }
                        if (!granted) {
                            return false
                        }
                    }
                    self.binding.container.setBackgroundResource(R.drawable.ic_record_pressed)
                    // The recorder is created on the first press and reused afterwards, bound to
                    // the view's recordCallback.
                    if (self.recorder == null) {
                        self.recorder =
                            AudioRecorder(
                                self.context,
                                RecordType.AAC,
                                60,
                                self.recordCallback
                            )
                    }
                    // Keeping the screen on stops the device from sleeping mid-recording; the flag
                    // is cleared again on release.
                    if (self.context is Activity) {
                        (self.context as Activity).window.setFlags(
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        )
                    }
                    self.recorder!!.startRecord()
                } else if (event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP) {
                    self.binding.container.setBackgroundResource(R.drawable.ic_record_normal)
                    // isCancelled is evaluated at the release position, so the same gesture can
                    // end as a send or a discard depending on where the finger lifts.
                    val cancel = self.isCancelled(v, event)
                    ALog.d("RecordView", "endAudioRecord -->> cancel:$cancel")
                    // setFlags with value 0 and mask FLAG_KEEP_SCREEN_ON clears just that flag and
                    // leaves the other window flags untouched.
                    if (self.context is Activity) {
                        (self.context as Activity).window.setFlags(
                            0,
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        )
                    }
                    // completeRecord relies on the recorder built by an earlier ACTION_DOWN.
                    self.recorder!!.completeRecord(cancel)
                } else if (event.action == MotionEvent.ACTION_MOVE) {
                    // Moves only refresh the pressed look and log whether releasing here would
                    // cancel; nothing is recorded or stopped.
                    self.binding.container.setBackgroundResource(R.drawable.ic_record_pressed)
                    ALog.d(
                        "RecordView",
                        "willCancelAudioRecord -->> cancel:" + self.isCancelled(
                            v,
                            event
                        )
                    )
                }
            }
            else -> {
                //关闭输入布局
                val self = target as VoiceRoomActivity
                (self.binding as RoomMiniPlayerBinding).inputEditText.clearFocus()

                LogUtil2.logDebugTagged("tanzy", "inputLayout gone")
                (self.binding as RoomMiniPlayerBinding).contentLayout.visibility = View.GONE

                // Returning false lets the touch continue to other handlers after the input area
                // is hidden.
                self.refreshLayout()
                return false
            }
        }

        // In mode 0 every event is consumed, so the view keeps receiving the whole gesture.
        return true
    }
}
