/*
 * Shows the current room's online members and guests in a pull-to-refresh list. The list loads
 * once when the view is created and again on every pull. Both member requests are zipped, so the
 * list is replaced only when both succeed, and MemberListViewModel merges and orders them into
 * MemberItem rows. All subscriptions share one CompositeDisposable that is cleared with the view.
 */
package com.drameto.companion.room.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.DispatchCallback2
import app.databinding.RefreshListBaseBinding
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import members.MemberItem
import com.gxqz.yeban.R

/**
 * The room's online members, grouped as MemberListViewModel orders them; tapping one opens their
 * card and runs [dismissAction].
 */
class RoomOnlineFragment : Fragment() {
    /**
     * Defaults to doing nothing, so the fragment works when no host sets it; RoomRankDialog sets
     * it to close itself.
     */
    var dismissAction: () -> Unit = {}
    private lateinit var binding: RefreshListBaseBinding
    /**
     * The adapter and view model belong to the fragment instance, so they outlive a recreated
     * view.
     */
    private val adapter = OnlineUserAdapter()
    private val viewModel = MemberListViewModel()
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_online_user, container, false)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(DispatchCallback2(this, 0))
        binding.refreshLayout.setOnRefreshListener { loadMembers() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadMembers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing drops requests still running, so a late result cannot reach the binding of a
        // destroyed view.
        disposables.clear()
    }

    /**
     * Online members (up to 500) and guests (up to 50) of the current room.
     */
    fun loadMembers() {
        // If either request fails the zip fails as a whole and the current rows stay on screen.
        Single.zip(
            viewModel.fetchMembers(MemberQueryType.ONLINE_NORMAL, 0, 500),
            viewModel.fetchMembers(MemberQueryType.GUEST, 0, 50),
            BiFunction<List<ChatRoomMember>, List<ChatRoomMember>, List<MemberItem>> { online, guests ->
                viewModel.sortAndGroupMembers(online, guests)
            }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ items ->
                adapter.setNewData(items)
                // The refresh indicator is stopped on both paths, including the first load, which
                // was not started by a pull.
                binding.refreshLayout.finishRefresh()
            }, { binding.refreshLayout.finishRefresh() })
            .also { disposables.add(it) }
    }
}
