package app.bill

import com.drameto.companion.bill.DiamondWithDrawInfo
import com.drameto.companion.network.ServiceResult
import io.reactivex.functions.Consumer

class DiamondWithdrawCallback(
    val fragment: DiamondWithdrawFragment,
    val append: Boolean
) : Consumer<ServiceResult<DiamondWithDrawInfo?>?> {

    override fun accept(result: ServiceResult<DiamondWithDrawInfo?>?) {
        fragment.binding?.refreshLayout?.finishLoadMore()
        fragment.binding?.refreshLayout?.finishRefresh()
        // A null result or null data returns early. An empty list on a fresh load clears records.
        val data = result?.data ?: return
        
        if (data.list.isNotEmpty() || !append) {
            if (!append) fragment.records.clear()
            fragment.records.addAll(data.list)
            fragment.adapter?.setNewData(fragment.records)
        }
    }
}
