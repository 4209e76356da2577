/*
 * Shows the current room's ranking of one type, requested 50 entries at a time, along with the
 * user's own entry in a row under the list. The type is read from the arguments before the adapter
 * is first touched. The first load happens when the view is created, later ones on a pull.
 * Requests are kept in a CompositeDisposable cleared when the view goes.
 */
package com.drameto.companion.room.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.cache.UserCache
import app.callback.DispatchCallback
import app.databinding.ListRefreshBinding
import app.network.ApiFactory
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.rank.bean.RoomRankingsListInfo
import com.gxqz.yeban.R
import io.reactivex.disposables.CompositeDisposable

/**
 * The current room's ranking of one type (argument "rankType"), with the user's own entry below
 * the list; a pull reloads it.
 */
class RoomRankFragment : Fragment() {
    private lateinit var binding: ListRefreshBinding
    private val disposables = CompositeDisposable()
    private var rankType = 1
    /**
     * The adapter is built lazily so that it receives rankType after onCreateView has read the
     * argument; touching it earlier would freeze the default of 1.
     */
    private val adapter by lazy { RoomRankRoomInsideListAdapter(rankType) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing argument or bundle falls back to type 1.
        rankType = arguments?.getInt("rankType", 1) ?: 1
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_room_rank_inside_room_data_list, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setOnRefreshListener(DispatchCallback(this, 0))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
    }

    fun refreshData() {
        // The query uses the current uid, the room uid from RoomManager and the type as text; for
        // type 1 it sends "1" and "50".
        ApiFactory.create(RankModel.RankApi::class.java)
            .getRoomRank(UserCache.getCurrentUid(), RoomManager.roomUid, rankType.toString(), "50")
            .compose(androidx.appcompat.widget.a_2.toData())
            .compose(androidx.appcompat.view.IoMainTransformer.create())
            .subscribe({ info -> showRanking(info) }, { binding.refreshLayout.isRefreshing = false })
            .also { disposables.add(it) }
    }

    private fun showRanking(info: RoomRankingsListInfo) {
        binding.refreshLayout.isRefreshing = false
        adapter.setNewData(info.rankings)
        // Without an own entry the list is still shown, and the row under it keeps whatever it
        // showed before.
        val me = info.me ?: return
        binding.avatarView.setAvatar(me.avatar)
        binding.subtitleView.text = me.nick
        // The amount is shown as its plain number text, with no formatting.
        binding.titleView.text = me.amount.toString()
        binding.actionView.text = me.ranking
    }
}
