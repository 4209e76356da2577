/*
 * An Rx Consumer of the remove-admin response. On success it updates RoomManagerListActivity's
 * admins list and adapter; otherwise it shows a toast.
 */
package consumer

import com.drameto.companion.network.ServiceResult
import com.drameto.companion.room.setting.RoomAdminBean
import com.drameto.companion.room.setting.RoomManagerListActivity
import com.drameto.companion.utils.ToastUtils2
import io.reactivex.functions.Consumer

/**
 * Result of removing one admin: on success the admin leaves the list, otherwise the server's
 * message is shown.
 */
class AdminRemoveResult(
    private val activity: RoomManagerListActivity,
    private val adminBean: RoomAdminBean,
    private val kind: Int
) : Consumer<ServiceResult<String?>?> {
    override fun accept(result: ServiceResult<String?>?) {
        // A null result counts as failure, and the toast then receives a null message.
        if (result != null && result.isSuccess) {
            activity.admins.remove(adminBean)
            activity.adapter.notifyDataSetChanged()
            // The empty view is refreshed only when the last admin has gone.
            if (activity.admins.isEmpty()) {
                activity.updateEmptyView()
            }
        } else {
            ToastUtils2.showToastSafe(result?.message)
        }
    }
}
