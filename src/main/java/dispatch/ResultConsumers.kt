/*
 * Holds Rx consumers shared across screens. The room setting consumer shows the server message as
 * a toast only when a non-null result reports failure, and does nothing on success.
 */
package dispatch

import com.drameto.companion.network.ServiceResult
import com.drameto.companion.utils.ToastUtils2
import io.reactivex.functions.Consumer

/**
 * Consumers of server results shared by several screens.
 */
object ResultConsumers {
    /** A failed room setting update is shown as a toast. */
    @JvmField
    val ROOM_SETTING_RESULT = Consumer<ServiceResult<*>?> { result ->
        if (result != null && !result.isSuccess) {
            ToastUtils2.showToastSafe(result.message)
        }
    }
}
