/*
 * Shows chat room members so the user can pick one. The chosen account goes back to the caller
 * with result code 100, together with the position extra this screen was started with. Members are
 * fetched as RxJava Singles from VoiceRoomModel, blacklisted members are dropped, and the list is
 * handed to OnlineMemberAdapter on the main thread. Refresh reloads from start time 0, and
 * load-more continues from the last loaded member's enter time.
 */
package com.drameto.companion.room

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.gxqz.yeban.R
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.drameto.common.base.BaseVmActivity
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.net.VoiceRoomModel
import com.drameto.companion.utils.ToastUtils2
import app.base.BindingConfig
import app.databinding.RefreshListBinding2
import io.reactivex.internal.observers.ConsumerSingleObserver
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import memberlist.OnlineMemberAdapter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class RoomInviteActivity : BaseVmActivity<RefreshListBinding2>(), OnlineMemberAdapter.OnMemberSelectListener, OnlineMemberAdapter.OnLoadListener {
    /**
     * 1 merges the online and guest queries, and any other value loads guests only; the shown code
     * only ever assigns 1, and the mode is also passed to adapter.update.
     */
    var queryMode = 1
    /**
     * Echoed back unchanged in the result; it is Int.MIN_VALUE when the launching intent has no
     * position extra.
     */
    var position = 0
    var adapter: OnlineMemberAdapter? = null

    override fun onLoadFinished() {

    }

    fun loadMembers(onlineStartTime: Long) {
        val onlineMemberSingle = VoiceRoomModel.fetchMembers(MemberQueryType.ONLINE_NORMAL, onlineStartTime, 500)
        val guestSingle = VoiceRoomModel.fetchMembers(MemberQueryType.GUEST, onlineStartTime, 50)
        // In mode 1, zip emits only after both queries succeed, giving up to 500 online members
        // followed by up to 50 guests; if either query fails, the error handler below runs.
        val memberSingle: Single<List<ChatRoomMember>> = if (queryMode == 1) {
            Single.zip(onlineMemberSingle, guestSingle) { onlineMembers: List<ChatRoomMember>, guestMembers: List<ChatRoomMember> ->
                val result: MutableList<ChatRoomMember> = mutableListOf()
                result.addAll(onlineMembers)
                result.addAll(guestMembers)
                result as List<ChatRoomMember>
            }
        } else {
            VoiceRoomModel.fetchMembers(MemberQueryType.GUEST, onlineStartTime, 50)
        }
        // 如果在黑名单就移除掉
        val resultSingle = memberSingle.map { members: List<ChatRoomMember> ->
            members.filterNot { it.isInBlackList }
        }.observeOn(AndroidSchedulers.mainThread())
        // On success only the adapter is updated. On failure both refresh and load-more are
        // finished as unsuccessful so neither indicator keeps spinning, and a failure toast is
        // shown.
        val observer = ConsumerSingleObserver<List<ChatRoomMember>>({ members ->
            adapter?.update(queryMode, members)
        }, {
            binding.refreshLayout.finishRefresh(false)
            binding.refreshLayout.finishLoadMore(false)
            ToastUtils2.showToastSafe("加载失败")
        })
        resultSingle.subscribe(observer)
        // Kept in disposables so the subscription can be disposed together with the others held
        // there.
        disposables.addAll(observer)
    }


    override fun getDataBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.activity_room_invite, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureTitleBar(this, getString(R.string.title_online), backgroundColor = R.color.white)
        val intent = getIntent()
        position = intent.getIntExtra("position", Int.MIN_VALUE)
        adapter = OnlineMemberAdapter(this, this)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.recyclerView.setAdapter(adapter)
        adapter?.loadListener = this
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                val data = adapter?.members
                // With no members loaded there is no enter time to page from, so load-more ends
                // without a request.
                if (data == null || data.isEmpty()) {
                    binding.refreshLayout.finishLoadMore()
                } else {
                    // Next page starts after the enter time of the last loaded member
                    loadMembers(data.get(data.size - 1).getEnterTime())
                }
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                queryMode = 1
                loadMembers(0)
            }
        })

        queryMode = 1
        loadMembers(0)
    }

    override fun onMemberSelected(member: ChatRoomMember) {
        // In leave mode the room owner may not pick their own account; the toast is shown and the
        // screen stays open.
        if (RoomManager.isLeaveMode() && RoomManager.isRoomOwner(member.account)) {
            //离开模式房主不能抱自己上麦
            ToastUtils2.showToastSafe("离开模式房主不能抱自己上麦")
            return
        }
        finishWithAccount(member.account)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A non-empty account returned from request 200 with result code 100 is forwarded with the
        // same result shape, so this screen closes too.
        if (requestCode == 200 && resultCode == 100 && data != null && data.getExtras()!=null) {
            val account: String? = data.getExtras()!!.getString("account")
            if (!TextUtils.isEmpty(account)) {
                finishWithAccount(account)
            }
        }
    }

    fun finishWithAccount(account: String?) {
        val data = Intent()
        data.putExtra("account", account)
        data.putExtra("position", position)
        // 100 is the same result code that onActivityResult above accepts.
        setResult(100, data)
        finish()
    }

    override fun onDestroy() {
        // The adapter's own subscription is disposed and cleared before the activity is torn down.
        if (adapter != null && adapter!!.disposable != null) {
            adapter!!.disposable!!.dispose()
            adapter!!.disposable = null
        }
        super.onDestroy()
    }

    companion object
}
