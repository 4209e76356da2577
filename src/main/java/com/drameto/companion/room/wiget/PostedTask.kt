/*
 * Runnable with three untyped slots whose meaning depends on kind. Kind 0 holds an SVGA callback,
 * an entity and a banner view. Any other kind holds a Flutter method call, its result and a
 * MethodHandler.
 */
package com.drameto.companion.room.wiget

import com.opensource.svgaplayer.SVGAVideoEntity
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import plugin.MethodHandler
import request.MethodRequest
import task.MethodTask

class PostedTask(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : Runnable {

    override fun run() {
        // Any kind other than 0 takes the method-call branch.
        when (kind) {
            0 -> {
                // These casts are unchecked, so slots of the wrong type throw ClassCastException
                // only when run executes.
                val callback = first as (SVGAVideoEntity) -> Unit
                val entity = second as SVGAVideoEntity?
                val view = third as RoomBannerView
                // A null entity throws here, before the pending posts are removed.
                callback.invoke(entity!!)
                view.removeCallbacks(NoOpRunnable.instance)
            }
            else -> {
                val call = first as MethodCall
                val result = second as MethodChannel.Result
                val self = third as MethodHandler
                // The call and its result are packed into one request, which is passed to the
                // handler together with a task built from the same request.
                val msg = MethodRequest(call, result)
                self.execute(msg, MethodTask(self, msg, 6))
            }
        }
    }
}
