/*
 * Places the PK mini window in a draggable container and opens the matching result dialog when the
 * PK ends. State comes from VoiceRoomPKManager.pkData: a started PK shows the reused live view,
 * and an ended one clears the container and shows a tie or win dialog. container must be assigned
 * before any call, since several methods dereference it with !!.
 */
package com.drameto.companion.room.pk

import androidx.fragment.app.FragmentManager
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.room.pk.bean.PkDataBean

//用来添加小窗

class PkWindowManager() {
    var container: DragFrameLayout? = null
    var liveView: PkTeamWindowView? = null
    /**
     * Told after the live view's own close control has emptied the container.
     */
    var dismissListener: OnMiniClosedListener? = null

    /**
     * 清空当前容器
     */
    fun clearContainer() {
        if (container!!.childCount > 0) {
            container!!.removeAllViews()
        }
    }

    /**
     * Same as show2 with -1 as the seconds; the result dialog turns -1 into its 11-second default.
     */
    fun refresh(fragmentManager: FragmentManager?) {
        val pkData = VoiceRoomPKManager.pkData ?: return
        fragmentManager ?: return
        if (pkData.isStarted) {
            showLiveView(-1)
        } else if (pkData.isEnded) {
            clearContainer()
            VoiceRoomPKManager.pkData?.let {
                showResultDialog(fragmentManager, it, 0, -1)
            }
        }
    }

    //刷新liveView或者显示pk结束dialog
    fun show2(fragmentManager: FragmentManager?, startSeconds: Long) {
        val pkData = VoiceRoomPKManager.pkData ?: return
        fragmentManager ?: return
        if (pkData.isStarted) {
            LogUtil2.logDebugTagged("PkWindow","pkDataBean.isStarted")
            showLiveView(startSeconds)
        } else if (pkData.isEnded) {
            LogUtil2.logDebugTagged("PkWindow","pkDataBean.isEnded")
            clearContainer()
            VoiceRoomPKManager.pkData?.let {
                showResultDialog(fragmentManager, it, 0, startSeconds)
            }
        }
    }

    fun showLiveView(startSeconds:Long) {
        LogUtil2.logDebugTagged("PkWindow","showLiveView called contentView == $container")
        if (container == null) {
            return
        }
        val pkData = VoiceRoomPKManager.pkData ?: return
        // Built once and reused; later calls only re-add it and push fresh data.
        if (liveView == null) {
            liveView = PkTeamWindowView(container!!.context, null).apply {
                pkRankMiniListener = object : OnMiniClosedListener {
                    override fun onMiniClosed() {
                        container!!.removeAllViews()
                        dismissListener?.onMiniClosed()
                    }
                }
            }
        }
        // Emptied first so the container holds only the live view, and re-adding it while it is
        // already the child does not fail for having a parent.
        if (container!!.childCount > 0) {
            container!!.removeAllViews()
        }
        LogUtil2.logDebugTagged("PkWindow","going to add pkTeamWindowView")
        container!!.addView(liveView)
        liveView?.setPkLiveData(startSeconds)
    }

    fun showResultDialog(
        fragmentManager: FragmentManager?,
        pkContentDTO: PkDataBean,
        mode: Int,
        countDown: Long
    ) {
        fragmentManager ?: return
        // Two winners means a tie and selects the tie dialog; any other count shows the win
        // dialog.
        if (pkContentDTO.winners.size == 2) {
            PkTeamResultTieDialog(container!!.context, pkContentDTO, mode, countDown).show(
                fragmentManager,
                "pkTieDialog"
            )
        } else {
            PkResultDialog(
                container!!.context, pkContentDTO, mode,
                countDown
            ).show(fragmentManager, "pkResultDialog")
        }
    }

    interface OnMiniClosedListener {
        fun onMiniClosed()
    }


}
