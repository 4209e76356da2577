/*
 * Shows a paged list of bill records for one userId and type. onCreate restores both values from
 * the arguments before onActivityCreated builds the adapter with userId and wires the refresh
 * layout. Each pull, and the first display, calls loadPage, which moves the shared page counter
 * and sends BillLoadCallback the result. The callback ends the refresh animations, clears or
 * extends billList, and hands that same list back to the adapter.
 */
package app.bill

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.gxqz.yeban.R
import com.drameto.companion.bill.BillRecordAdapter
import com.drameto.companion.bill.BillV2Bean
import com.drameto.companion.utils.applyNavBarPaddingPager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.base.BaseBindingFragment
import app.base.BindingConfig
import app.databinding.SmartRefreshBinding
import app.network.ApiFactory
import app.network.api.ApiService

/**
 * 交易记录页面
 */
class BillRecordFragment() : BaseBindingFragment<SmartRefreshBinding>() {
    
    /**
     * Android recreates fragments through the no-arg constructor; userId and type then come back
     * from the arguments.
     */
    var userId: Int = 1
    /**
     * Sent unchanged as the type argument of getBillRecords.
     */
    var type: Int = 1
    /**
     * One-based page number. A refresh resets it to 1. A load-more raises it, and a failed or
     * empty load-more lowers it again.
     */
    var page = 1
    val pageSize = 20
    /**
     * The one list the adapter is given through setNewData. BillLoadCallback clears it on a
     * refresh and appends to it on a load-more.
     */
    var billList = ArrayList<BillV2Bean>()
    var adapter: BillRecordAdapter? = null

    /**
     * Writing the arguments bundle is what lets a recreated instance, built through the no-arg
     * constructor, get the same values back in onCreate.
     */
    constructor(userId: Int, type: Int) : this() {
        this.userId = userId
        this.type = type
        arguments = Bundle().apply { putInt("userId", userId); putInt("type", type) }
    }

    override val config: BindingConfig get() {
        return BindingConfig(R.layout.fragment_bill_record, null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        
        binding?.let { binding ->
        binding.container?.let { container ->
            applyNavBarPaddingPager(container, requireContext())
        }
        
        // 初始化refreshLayout
            binding.refreshLayout.setRefreshHeader(ClassicsHeader(context, null))
            binding.refreshLayout.setRefreshFooter(ClassicsFooter(context, null))
        
        // 初始化RecyclerView
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // userId is passed in here, after onCreate has already restored it from the arguments.
        adapter = BillRecordAdapter(ArrayList(), userId)
            binding.recyclerView.adapter = adapter
        // 设置Item点击事件
        adapter?.setOnItemClickListener { _, _, _ ->
        }
        
        // 设置刷新和加载更多
            binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                 // A pull-down reloads from page 1 and replaces the list.
                 override fun onRefresh(refreshLayout: RefreshLayout) {
                     loadPage(false)
                 }

                 // A pull-up asks for the next page and appends it.
                 override fun onLoadMore(refreshLayout: RefreshLayout) {
                     loadPage(true)
                 }
            })
        }
        
        // 首次加载数据
        loadPage(false)
    }

    fun loadPage(append: Boolean) {
        // page moves before the request is sent and steps back if a load-more request fails or
        // brings no records.
        if (append) {
            page++
        } else {
            page = 1
        }
        val apiService = ApiFactory.create(ApiService::class.java)
        // doOnError runs before the error() handler, so page is already back when that handler
        // sees the failure. Example: on page 2, a load-more sets page to 3, and if the request
        // fails, page returns to 2.
        apiService.getBillRecords(userId, type, page, pageSize)
            .compose(applySchedulers())
            .doOnError { if (append) { page-- } }
            .compose(bindToLifecycle())
            .subscribe(BillLoadCallback(this, append), error())
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The current field value is the fallback when a key is absent. If there are no arguments,
        // the field keeps the value it already has.
        userId = arguments?.getInt("userId", userId) ?: userId
        type = arguments?.getInt("type", type) ?: type
    }
}
