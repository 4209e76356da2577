/*
 * Shows the current user's fans in a paged list with pull-to-refresh and load-more. onBindingReady
 * wires the views, adapter and listeners; pull-to-refresh resets page to 1 before calling
 * loadFans, while load-more increments page first. loadFans asks the API for ten users per page,
 * then in its callbacks replaces the list for page 1, appends for later pages, and steps page back
 * when a later page fails. Row taps open a profile page, follow buttons run FansFollowTask, and
 * message buttons open a private chat.
 */
package com.drameto.companion.nim.msgpage.contacts

import android.annotation.SuppressLint
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseBindingFragment
import app.base.BindingConfig
import app.cache.UserCache
import app.databinding.SwipeRefreshBinding2
import app.net2.AppHelper
import app.network.ApiFactory
import app.network.api.ApiService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.netease.yunxin.kit.corekit.route.XKitRouter
import com.gxqz.yeban.R
import com.drameto.common.utils.CollectionUtils
import com.drameto.common.utils.LogUtil2
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.user.bean.UserInfo
import com.drameto.companion.utils.ToastUtils2
import com.drameto.companion.utils.showEmptyView
import io.reactivex.disposables.Disposable
import io.reactivex.SingleObserver

class FansListFragment : BaseBindingFragment<SwipeRefreshBinding2>() {
    companion object {
        const val DEFAULT_PAGE_TYPE = 0
    }

    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var adapter: FansViewAdapter
    /**
     * Read from the "page_type" argument and compared in both result callbacks; nothing shown
     * changes it after onBindingReady.
     */
    var pageType = DEFAULT_PAGE_TYPE
    /**
     * One-based page number shared by the load-more listener and the callbacks: load-more raises
     * it before the request and failures on later pages lower it again, so a failed page 2 leaves
     * it at 1 and the next load-more asks for page 2 again.
     */
    var page = 1
    /**
     * Backing list handed to the adapter at construction; a successful first page clears it before
     * the adapter gets the new items.
     */
    var fansList: ArrayList<UserInfo> = ArrayList()

    override val config: BindingConfig
        get() = BindingConfig(R.layout.fragment_fans_list, null)

    override fun onBindingReady() {
        // Requires arguments: without them the !! throws here, and a missing key falls back to
        // DEFAULT_PAGE_TYPE.
        pageType = arguments!!.getInt("page_type", DEFAULT_PAGE_TYPE)
        arguments!!.getInt("type", 6)

        binding!!.let { b ->
            recyclerView = b.recyclerView
            refreshLayout = b.refreshLayout

            recyclerView.isNestedScrollingEnabled = true
            recyclerView.isFocusableInTouchMode = false
            recyclerView.isFocusable = false

            adapter = FansViewAdapter(fansList)
            // Acts only when the row has a uid and the fragment still has a context, and passes
            // that uid to the "mine_personal" page.
            adapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
                val userInfo: UserInfo = adapter.getItem(position) as UserInfo
                userInfo.uid?.let {
                    context?.let { it1 ->
                        AppHelper.openFlutterPageDefault(
                            null, "mine_personal", mapOf("uid" to it), 1
                        )
                    }
                }
            }
            adapter.onItemChildClickListener =
                BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->

                    val item = adapter.data[position] as UserInfo
                    // Dispatches on the clicked child's id, so the three follow ids share one
                    // handler and the two message ids share another.
                    when (view.id) {
                        R.id.btn_follow, R.id.btn_follow_right, R.id.tv_attention -> {
                            // The task is built and invoked at once, and only for rows that have a
                            // uid.
                            item.uid?.let { FansFollowTask(this@FansListFragment, item, position)() }

                        }

                        R.id.btn_messages, R.id.ic_message_right -> {
                            // Opens the private chat with the row's user.
                            item.uid.let {
                                context?.let { it1 ->
                                    XKitRouter.withKey("imkit://chat/p2pChat.page")
                                        .withParam("chat_account_id", it).withContext(it1).navigate()
                                }
                            }
                        }
                    }
                }
            refreshLayout.setOnRefreshListener { refreshFans() }
            // Raises page before loading; the failure paths in loadFans undo this.
            adapter.setOnLoadMoreListener({
                page++
                loadFans()
            }, recyclerView)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = adapter
        }
    }

    @SuppressLint("CheckResult")
    fun loadFans() {
        val service = ApiFactory.create(ApiService::class.java)
        // Sends the cached uid and ticket with the page size fixed at 10, which the first-page
        // size check in onSuccess relies on.
        service.getFans(
            UserCache.getCurrentUid(),
            UserCache.getTicket(),
            page,
            10
        ).compose(androidx.appcompat.view.IoMainTransformer.create())
            .subscribe(object : SingleObserver<Any?> {
                // A first-page failure stops the refresh spinner and shows the empty tip; a
                // later-page failure returns page to the last loaded one, marks load-more as
                // failed and toasts the error message.
                override fun onError(e: Throwable) {
                    LogUtil2.logError("onError", e.message)
                    val msg = e.message
                    val type = pageType
                    val currentPage = page
                    if (type == pageType) {
                        if (currentPage == 1) {
                            refreshLayout.isRefreshing = false
                            showEmptyTip(true)
                        } else {
                            page--
                            adapter.loadMoreFail()
                            ToastUtils2.showToastSafe(msg)
                        }
                    }
                }

                override fun onSuccess(response: Any) {
                    // This cast throws if the observer delivers anything but a ServiceResult. A
                    // result that is not a success is handled as a failed request, without a toast.
                    response as ServiceResult<*>
                    if (response.isSuccess()) {
                        // Unchecked cast of the payload; the items!! calls below rely on
                        // CollectionUtils.isEmpty having already ruled out null.
                        val items = response.data as List<UserInfo>?
                        val type = pageType
                        val currentPage = page
                        if (type != pageType) return
                        if (!CollectionUtils.isEmpty(items)) {
                            if (currentPage == 1) {
                                showEmptyTip(false)
                                refreshLayout.isRefreshing = false
                                fansList.clear()
                                adapter.setNewData(items)
                                // A short first page means there is nothing more to fetch: for
                                // example, 7 fans turns load-more off.
                                if (items!!.size < 10) {
                                    adapter.setEnableLoadMore(false)
                                }
                            } else {
                                adapter.addData(items!!)
                                adapter.loadMoreComplete()
                            }
                        } else if (currentPage == 1) {
                            adapter.setNewData(ArrayList())
                            refreshLayout.isRefreshing = false
                            showEmptyTip(true)
                        } else {
                            adapter.loadMoreEnd(true)
                        }
                    } else if (page == 1) {
                        refreshLayout.isRefreshing = false
                        showEmptyTip(true)
                    } else {
                        page--
                        adapter.loadMoreFail()
                    }
                }

                // The Disposable is not kept, so nothing here cancels the request.
                override fun onSubscribe(d: Disposable) {}
            })
    }

    fun refreshFans() {
        page = 1
        loadFans()
    }

    fun showEmptyTip(show: Boolean) {
        // Shows or hides the empty view with the no-fans message.
        viewHolder.showEmptyView(show, "你还没有忠实粉丝哦~")
    }
}
