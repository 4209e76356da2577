/*
 * Consumer that, on any result, clears the background's in-use flag and redraws its row in the
 * change-background list.
 */
package app.callback2

import com.drameto.companion.decoration.bean.BgInfo
import com.drameto.companion.room.setting.VoiceRoomChangeBgActivity
import io.reactivex.functions.Consumer

/**
 * Kind 4: the background [info] of the change-background page was cancelled, so it is no longer
 * marked as in use.
 */
class BgUseCallback(
    private val activity: VoiceRoomChangeBgActivity,
    private val info: BgInfo,
    private val kind: Int
) : Consumer<Any?> {
    override fun accept(result: Any?) {
        // The flag is cleared before the notify so the redrawn row reads the new state; result is
        // not read.
        info.isUsed = false
        activity.adapter.notifyItemChanged(activity.bgList.indexOf(info))
    }
}
