/*
 * Shows the room's admins in a paged list and lets the user remove an admin after confirming in a
 * dialog. onCreate sets up the list and refresh layout, then calls loadPage(1). loadPage records
 * the page number before it requests 20 admins for RoomManager.roomUid. Request results go to
 * callback objects built with this activity, and each subscription is added to disposables.
 * refresh() ends both refresh indicators and resets page to 1; it also shows the empty view when
 * page was already 1.
 */
package com.drameto.companion.room.setting

import app.ui.action.SwitchClickRouterExtended
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.api.ApiService
import app.base.BindingConfig
import app.cache.UserCache
import app.callback.CallbackDispatcher
import app.callback.CallbackDispatcher2
import app.callback.CallbackHub
import app.callback.CallbackRouter
import com.drakeet.multitype.MultiTypeAdapter
import com.gxqz.yeban.R
import com.drameto.common.base.BaseVmActivity
import com.drameto.common.utils.hide
import com.drameto.common.utils.show
import com.drameto.companion.room.manager.RoomManager
import consumer.AdminRemoveResult
import app.databinding.ListPageBaseBinding
import app.network.ApiFactory

/**
 * 房间内管理员列表页面
 */
class RoomManagerListActivity : BaseVmActivity<ListPageBaseBinding>() {

    /**
     * admin列表回掉 
     * */
    interface RemoveAdminCallback {
        /**
         * Called with the row's bean when an admin row asks to be removed; removeListener
         * implements it and is passed to RoomAdminAdapter.
         */
        fun onRemoveAdmin(adminBean: RoomAdminBean)
    }

    /**
     * Backing list passed to the MultiTypeAdapter as its items.
     */
    val admins = ArrayList<RoomAdminBean>()
    var adapter = MultiTypeAdapter(admins)
    val removeListener = object : RemoveAdminCallback {
        override fun onRemoveAdmin(adminBean: RoomAdminBean) {
            // Role 1 gets the super-admin wording; every other role value gets the plain admin
            // wording.
            val msg = if (adminBean.role == 1) {
                "是否移除该用户房间超级管理权限"
            } else {
                "是否移除该用户房间管理权限"
            }
            val dialog = getDialogManager()
            dialog.reset()
            dialog.title = ""
            dialog.content = msg
            // Nothing is sent until the OK button runs; closing the dialog any other way makes no
            // request.
            dialog.setOkButton { data ->
                    val api = ApiFactory.create(ApiService::class.java)
                    // The target uid is turned into a string by concatenating it with "", and the
                    // current user's uid is sent alongside the room uid.
                    api.releaseRoomAdmin(RoomManager.roomUid, "" + adminBean.uid, UserCache.getCurrentUid())
                        .compose(androidx.appcompat.view.IoMainTransformer.create())
                        .subscribe(AdminRemoveResult(this@RoomManagerListActivity, adminBean, 7), ErrorCallbackDispatcher.IGNORE_ERROR_SILENTLY)
                        .also {
                            // Tracked in disposables with the activity's other requests.
                            disposables.add(it)
                        }
                }
                .show()
        }
    }

    /**
     * Last page number passed to loadPage; refresh() reads it and then resets it to 1.
     */
    var page = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configureTitleBar(
            this,
            "管理员列表",
            backgroundColor = R.color.dark_window_bg,
            titleTextColor = R.color.white,
            leftIcon = R.drawable.ic_back_white_pic,
            isBackFinish = SwitchClickRouterExtended(this, 21)
        )
        // RoomAdminBean rows are registered before the adapter is attached, so the first bind can
        // find a binder.
        adapter.register(RoomAdminBean::class.java, RoomAdminAdapter(removeListener))
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout
            .setOnRefreshListener(CallbackHub(this, 19))
            .setOnLoadMoreListener(CallbackDispatcher(this, 22))
        // The first page is requested as soon as the view is built.
        loadPage(1)
    }

    fun loadPage(page: Int) {
        // Stored before the request starts, so refresh() sees the page that was asked for.
        this.page = page
        val apiService = ApiFactory.create(ApiService::class.java)
        apiService.getRoomAdmins(RoomManager.roomUid, page, 20)
            .compose(androidx.appcompat.view.IoMainTransformer.create())
            .subscribe(CallbackRouter(this, 19), CallbackDispatcher2(this, 22))
            .also { disposables.add(it) }
    }

    fun refresh() {
        // Example: after loadPage(1), refresh() hides the list and shows the no-data layout; after
        // loadPage(3), it leaves the views alone and only sets page back to 1.
        if (page == 1) {
            updateEmptyView()
        }
        page = 1
        // Both indicators are finished, so either gesture's spinner stops whichever one started
        // the load.
        mBinding.refreshLayout.finishRefresh()
        mBinding.refreshLayout.finishLoadMore()
    }

    /**
     * A failed page request ends the refresh and load-more states as an unsuccessful result does.
     */
    fun onRequestFailed() {
        refresh()
    }

    /**
     * Hides the list and shows noDataLayout; nothing in this class shows the list again.
     */
    fun updateEmptyView() {
        mBinding.recyclerView.hide()
        mBinding.noDataLayout.show()
    }

    override fun getDataBindingConfig() = BindingConfig(R.layout.activity_room_manager_list, null)
}
