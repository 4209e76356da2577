/*
 * Drives the floating PK mini window from VoiceRoomPKManager.pkData. refresh picks the view by
 * status: status 2 shows the two-team view with member grids and a score bar, and status 3 shows
 * the result view and starts an 11-second countdown. Views and adapters are created once and
 * reused on later refreshes. Clicking either view hands the PK data captured at that refresh, plus
 * the remaining countdown, to stateListener. container must be set before refresh does anything,
 * and clearContainer needs it non-null.
 */
package com.drameto.companion.room.pk

import androidx.recyclerview.widget.GridLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.drameto.companion.room.pk.bean.PkDataBean
import com.drameto.companion.room.pk.bean.PkInroomTeamUserInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.LambdaObserver
import java.util.concurrent.TimeUnit
import teamview.PkTeamsView

class PkMiniWindowController {
    var container: DragMiniLayout? = null
    var teamsView: PkTeamsView? = null
    var resultView: PkResultMiniView? = null
    var stateListener: PkStateListener? = null
    /**
     * Kept so a refresh while the countdown is still running does not start a second one.
     */
    var countdownObserver: LambdaObserver<Long>? = null
    /**
     * Remaining countdown in milliseconds, counting down from 10000 to 0.
     */
    var lastTick: Long = 0L

    // 小窗口
    fun clearContainer() {
        // Throws if container was never set, unlike refresh, which returns early.
        if (container!!.childCount > 0) {
            container!!.removeAllViews()
        }
    }

    // 阶段数据
    interface PkStateListener {
        fun onStateChanged(pkData: PkDataBean,time:Long)
    }

    /**
     * Does nothing without a container or PK data, and leaves the window unchanged for statuses
     * other than 2 and 3.
     */
    fun refresh() {
        if (container == null) return
        val pkData = VoiceRoomPKManager.pkData ?: return
        when (pkData.status) {
            2 -> {
                if (teamsView == null) {
                    teamsView = PkTeamsView(container!!.context, null)
                }
                VoiceRoomPKManager.pkData?.let {
                    val leftAdapter = teamsView!!.leftAdapter
                    // Each team grid is set up on first use with two columns and one binder for
                    // member rows. Later refreshes only notify the existing adapter.
                    if (leftAdapter == null) {
                        teamsView!!.leftRecyclerView.layoutManager = GridLayoutManager(teamsView!!.context, 2)
                        val adapter = MultiTypeAdapter(ArrayList<Any>())
                        adapter.register(PkInroomTeamUserInfo::class.java, teamsView!!.memberBinder)
                        teamsView!!.leftAdapter = adapter
                        teamsView!!.leftRecyclerView.adapter = adapter
                    } else {
                        leftAdapter.notifyDataSetChanged()
                    }
                    val rightAdapter = teamsView!!.rightAdapter
                    if (rightAdapter == null) {
                        teamsView!!.rightRecyclerView.layoutManager = GridLayoutManager(teamsView!!.context, 2)
                        val adapter = MultiTypeAdapter(ArrayList<Any>())
                        adapter.register(PkInroomTeamUserInfo::class.java, teamsView!!.memberBinder)
                        teamsView!!.rightAdapter = adapter
                        teamsView!!.rightRecyclerView.adapter = adapter
                    } else {
                        rightAdapter.notifyDataSetChanged()
                    }
                    // pkData must hold at least two teams: index 0 fills the left grid and index 1
                    // fills the right grid.
                    teamsView!!.setTeamMembers(0, it.teams[0].members, teamsView!!.leftAdapter)
                    teamsView!!.setTeamMembers(1, it.teams[1].members, teamsView!!.rightAdapter)
                    // The bar shows team 0's share of the combined score; for example, 30 and 10
                    // give 30 / 40 = 0.75. When both scores are 0, the bar sits at the middle,
                    // 0.5, and no division by zero occurs.
                    val allPK = it.teams[0].score + it.teams[1].score
                    if (allPK == 0L) {
                        teamsView!!.progressBar.setPoint(0.5f)
                    } else {
                        teamsView!!.progressBar.setPoint(it.teams[0].score.toFloat() / allPK.toFloat())
                    }
                }
                container?.removeAllViews()
                container?.addView(teamsView)
                // The listener receives pkData from this refresh and whatever lastTick is at click
                // time.
                teamsView?.setOnClickListener { stateListener?.onStateChanged(pkData, lastTick) }
            }

            // The countdown ticks once per second for 11 ticks. Tick n maps to 11000 − (n + 1) ×
            // 1000, so lastTick goes 10000, 9000, … 0.
            3 -> {
                // 结果展示倒计时
                if (countdownObserver == null || countdownObserver!!.isDisposed) countdownObserver =
                    Observable.interval(1000L, TimeUnit.MILLISECONDS).take(11000L / 1000)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map { 11000L - (it + 1) * 1000 }
                        .subscribe { lastTick = it } as LambdaObserver<Long>

                // Built once and reused; the content comes from the layout only, with no PK data
                // bound here.
                if (resultView == null) resultView = PkResultMiniView(
                    container!!.context, null
                )
                container?.removeAllViews()
                container?.addView(resultView)
                resultView?.setOnClickListener { stateListener?.onStateChanged(pkData, lastTick) }
            }
        }
    }


}
