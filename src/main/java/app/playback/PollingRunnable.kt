/*
 * target must be a RepeatingTask, or the cast in run throws. All fetching happens on whichever
 * thread calls run.
 */
package app.playback

import app.animation.RepeatingTask

/**
 * The periodic step of a RepeatingTask ([target]): its queue is topped up with fetched items until
 * it holds maxCount or fetch gives nothing.
 */
class PollingRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        val task = target as RepeatingTask<Any?>
        while (task.queue.size < task.maxCount) {
            // A null fetch ends the run early. With maxCount 3, one item queued, and fetch giving
            // A and then null, the run ends with two items.
            val item = task.fetch() ?: return
            task.queue.add(item)
        }
    }
}
