/*
 * Shows the user's withdraw records as a pull-to-refresh list that is paged like the bill list but
 * takes no user or type parameters. loadPage moves the shared page counter, requests one page, and
 * passes the result to DiamondWithdrawCallback. That callback ends the refresh animations and
 * rebuilds records. It clears records on a fresh load and appends the returned list on a
 * load-more. Only a failed request steps page back, so an empty load-more keeps the advanced page.
 */
package app.bill

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.gxqz.yeban.R
import com.drameto.companion.bill.DiamondRecordAdapter
import com.drameto.companion.bill.DiamondWdItem
import com.drameto.companion.utils.applyNavBarPaddingPager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.base.BaseBindingFragment
import app.base.BindingConfig
import app.databinding.BaseRefreshListBinding
import app.network.ApiFactory
import app.network.api.ApiService

/**
 * 提现记录页面
 */
class DiamondWithdrawFragment() : BaseBindingFragment<BaseRefreshListBinding>() {
    
    /**
     * One-based. It is reset to 1 by a refresh and raised before each load-more request.
     */
    var page = 1
    val pageSize = 20
    /**
     * Passed to the adapter by DiamondWithdrawCallback, which mutates it in place.
     */
    var records = ArrayList<DiamondWdItem>()

    var adapter: DiamondRecordAdapter? = null

    override val config: BindingConfig get() {
        return BindingConfig(R.layout.fragment_bill_withdraw_record, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter is created outside the binding block, so it exists even when binding is
        // null.
        adapter = DiamondRecordAdapter()
        binding?.let { binding ->
        binding.rootLayout?.let { root ->
            applyNavBarPaddingPager(root, requireContext())
        }
            binding.refreshLayout.setRefreshHeader(ClassicsHeader(context, null))
            binding.refreshLayout.setRefreshFooter(ClassicsFooter(context, null))
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = adapter
        // 设置Item点击事件
        adapter?.setOnItemClickListener { _, _, _ ->
        }
            // Pull-down calls loadPage(false) and pull-up calls loadPage(true), both through the
            // same loadPage.
            binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                 override fun onRefresh(refreshLayout: RefreshLayout) {
                     loadPage(false)
                 }

                 override fun onLoadMore(refreshLayout: RefreshLayout) {
                     loadPage(true)
                 }
            })
        }
        // The first load runs after the listeners are set, and it runs even if binding was null.
        loadPage(false)
    }

    fun loadPage(append: Boolean) {
        // page moves before the request and steps back if a load-more request fails.
        if (append) {
            page++
        } else {
            page = 1
        }
        val apiService = ApiFactory.create(ApiService::class.java)
        // Example: page 3 plus a load-more requests page 4. If it fails, doOnError puts page back
        // to 3 before error() runs. If it returns an empty list, page stays at 4.
        apiService.getWithdrawRecords(page, pageSize)
            .compose(applySchedulers())
            .doOnError { if (append) { page-- } }
            .compose(bindToLifecycle())
            .subscribe(DiamondWithdrawCallback(this, append), error())
    }
}
