/*
 * Shows the current account's follow list in a swipe-refresh RecyclerView, ten users per page.
 * refresh sets page to 1 and calls loadData, and the load-more listener raises page before calling
 * it. loadData reads page twice: once to build the request, and again in its callbacks to choose
 * between replacing the list (page 1) and appending to it. Row and avatar taps open the profile
 * page. The followed badge starts an AttentionCancelTask, which calls refresh when it succeeds,
 * and ContractActivity also calls refresh.
 */
package com.drameto.companion.nim.msgpage.contacts

import android.annotation.SuppressLint
import androidx.annotation.NonNull
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.network.api.ApiService
import app.base.BaseBindingFragment
import app.base.BindingConfig
import app.cache.UserCache
import com.gxqz.yeban.R
import com.drameto.common.utils.CollectionUtils
import com.drameto.companion.network.ServiceResult
import app.net2.AppHelper
import com.drameto.companion.user.bean.UserInfo
import com.drameto.companion.utils.showEmptyView
import com.drameto.companion.utils.ToastUtils2
import databinding.FragmentAttentionBinding
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import app.network.ApiFactory.Companion.create

open class AttentionFragment : BaseBindingFragment<FragmentAttentionBinding>() {
    lateinit var recyclerView: RecyclerView
    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var adapter: AttentionListAdapter
    /**
     * The adapter gets this list when it is created. A page 1 result clears it before setNewData
     * hands the adapter the new data.
     */
    var dataList = ArrayList<UserInfo>()
    /**
     * One-based index of the last requested page. It is lowered again when a later page fails, so
     * the next load-more asks for the same page.
     */
    var page = 1

    final override fun onBindingReady() {
        arguments!!.getInt("type", 6)
        refreshLayout = binding!!.refreshLayout
        recyclerView = binding!!.listView
        recyclerView.isNestedScrollingEnabled = true
        recyclerView.isFocusableInTouchMode = false
        recyclerView.isFocusable = false
        adapter = AttentionListAdapter(dataList)
        // Item and child clicks arrive only for views that AttentionListAdapter registers in
        // convert (iv_followed and avatar_view). Each handler looks up its row and does nothing if
        // that position holds no item.
        adapter.setOnItemClickListener { _, _, position ->
            val user = adapter.getItem(position) ?: return@setOnItemClickListener
            AppHelper.openFlutterPageDefault(null, "mine_personal", mapOf("uid" to user.uid), 1)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val user = adapter.getItem(position) ?: return@setOnItemChildClickListener
            when (view.id) {
                R.id.iv_followed -> AttentionCancelTask(this, user).invoke()
                R.id.avatar_view -> AppHelper.openFlutterPageDefault(null, "mine_personal", mapOf("uid" to user.uid), 1)
            }
        }
        refreshLayout.setOnRefreshListener { refresh() }
        // The page number goes up before the load, so after page 2 has loaded, reaching the end of
        // the list requests page 3.
        adapter.setOnLoadMoreListener({
            page++
            loadData()
        }, recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
    }

    @SuppressLint("CheckResult")
    fun loadData() {
        create(ApiService::class.java).getFocusList(
            UserCache.getCurrentUid(), UserCache.getTicket(), page, 10
        )
            .compose { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }
            .subscribe(object : SingleObserver<ServiceResult<MutableList<UserInfo>?>?> {
                // If page 1 fails, the spinner stops and the empty view appears. If a later page
                // fails, page is rolled back (3 becomes 2), the adapter is marked load-failed so
                // the user can retry, and the error is toasted.
                override fun onError(e: Throwable) {
                    val message = e.message
                    if (page == 1) {
                        refreshLayout.isRefreshing = false
                        showEmptyView(true)
                    } else {
                        page--
                        adapter.loadMoreFail()
                        ToastUtils2.showToastSafe(message)
                    }
                }

                // Data is used only when isSuccess is true and the list is non-empty. For example,
                // a page 1 of 7 users replaces the list and turns load-more off because 7 < 10,
                // while a page 1 of 10 leaves it on. An empty later page ends loading and hides
                // the end view.
                override fun onSuccess(result: ServiceResult<MutableList<UserInfo>?>) {
                    if (result.isSuccess) {
                        val data: List<UserInfo>? = result.data
                        if (!CollectionUtils.isEmpty(data)) {
                            if (page == 1) {
                                showEmptyView(false)
                                refreshLayout.isRefreshing = false
                                dataList.clear()
                                adapter.setNewData(data)
                                if (data!!.size < 10) {
                                    adapter.setEnableLoadMore(false)
                                }
                            } else {
                                adapter.addData(data!!)
                                adapter.loadMoreComplete()
                            }
                        } else if (page == 1) {
                            adapter.setNewData(ArrayList<UserInfo>())
                            refreshLayout.isRefreshing = false
                            showEmptyView(true)
                        } else {
                            adapter.loadMoreEnd(true)
                        }
                    } else if (page == 1) {
                        refreshLayout.isRefreshing = false
                        showEmptyView(true)
                    } else {
                        page--
                        adapter.loadMoreFail()
                    }
                }

                // The Disposable is not stored, so nothing here cancels a running request.
                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * Starts paging again from the first page. Swipe-to-refresh, AttentionCancelTask and
     * ContractActivity all call it.
     */
    fun refresh() {
        page = 1
        loadData()
    }

    /**
     * Shows or hides the placeholder through viewHolder, using the no-follows message.
     */
    fun showEmptyView(show: Boolean) {
        viewHolder.showEmptyView(show, "你还没有关注好友哦")
    }

    final override val config: BindingConfig
        get() = BindingConfig(R.layout.fragment_attention, null)
}
