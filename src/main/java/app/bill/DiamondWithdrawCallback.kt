package app.bill

import com.drameto.companion.bill.DiamondWithDrawInfo
import com.drameto.companion.network.ServiceResult
import io.reactivex.functions.Consumer

class DiamondWithdrawCallback(
    val fragment: DiamondWithdrawFragment,
    val append: Boolean
) : Consumer<ServiceResult<DiamondWithDrawInfo?>?> {

    override fun accept(result: ServiceResult<DiamondWithDrawInfo?>?) {
        // A null result or null data returns early. An empty list leaves records as they are, even
        // on a fresh load.
        val data = result?.data ?: return
        fragment.binding?.refreshLayout?.finishLoadMore()
        fragment.binding?.refreshLayout?.finishRefresh()
        
        if (data.list.isNotEmpty()) {
            if (!append) fragment.records.clear()
            fragment.records.addAll(data.list)
            fragment.adapter?.setNewData(fragment.records)
        }
    }
}
