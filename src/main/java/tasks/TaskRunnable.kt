/*
 * Each branch casts target to the type it needs, so kind and target must be paired when the task
 * is posted; a mismatch throws ClassCastException inside run. The branches range from a locked
 * countdown and the draining of a task queue to view layout changes and disposing a handle held in
 * an ObjectRef.
 */
package tasks

import android.content.res.Resources
import android.util.TypedValue
import android.widget.RelativeLayout
import app.observer.ChatFragment
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.D
import com.google.android.exoplayer2.source.hls.m_2
import com.drameto.common.widget.TitleBar
import com.drameto.companion.game.forevermark.DialogRunnable
import com.drameto.companion.nim.msgpage.uikit.chatui.view.media.PhotoView
import app.databinding.GameMainBinding
import io.flutter.plugin.platform.PlatformViewsController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.DisposableHandle
import pending.PendingTask
import runner.TaskRunner

/**
 * Runs one of several posted actions on [target]; [kind] selects the action.
 */
class TaskRunnable(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val state = target as CountdownState
                // All access to the countdown happens under state.lock, and nothing changes once
                // the state is shut down.
                synchronized(state.lock) {
                    if (!state.isShutdown) {
                        // Pre-decrement: a pendingCount of 1 gives 0 and completes, while 0 gives
                        // -1 and records an IllegalStateException instead.
                        val count = --state.pendingCount
                        if (count <= 0L) {
                            if (count < 0L) {
                                val e = IllegalStateException()
                                // JVM monitors are reentrant, so taking the same lock again here
                                // does not block.
                                synchronized(state.lock) {
                                    state.pendingError = e
                                }
                            } else {
                                state.complete()
                            }
                        }
                    }
                }
            }
            1 -> {
                val mediaSource = target as DashMediaSource
                mediaSource.D(false)
            }
            2 -> {
                val source = target as m_2
                source.C = true
                source.D()
            }
            3 -> {
                com.netease.nimlib.session.a.c.m(target as com.netease.nimlib.session.a.c)
            }
            4 -> {
                val titleBar = target as TitleBar
                titleBar.setBackgroundColor(titleBar.barColor)
            }
            5 -> {
                val binding = target as GameMainBinding
                // Example: a header width of 750 px gives a height of 1134 px, because the density
                // factors of both applyDimension calls cancel.
                val width = binding.headerLayout.width
                // height follows the container width at a 567:375 ratio
                val height = TypedValue.applyDimension(1, 567.0f, Resources.getSystem().displayMetrics) /
                        TypedValue.applyDimension(1, 375.0f, Resources.getSystem().displayMetrics) * width
                val layoutParams = binding.rootLayout.layoutParams
                // The cast requires rootLayout's parent to be a RelativeLayout; other params types
                // throw.
                val params = layoutParams as RelativeLayout.LayoutParams
                params.height = height.toInt()
                binding.rootLayout.layoutParams = params
                // Drops any pending post of DialogRunnable.ZERO_INSTANCE from headerLayout's
                // queue.
                binding.headerLayout.removeCallbacks(DialogRunnable.ZERO_INSTANCE)
            }
            6 -> {
                val fragment = target as ChatFragment
                fragment.binding.chatView.setTypeState(false)
            }
            7 -> {
                PhotoView.runPosted(target as PhotoView)
            }
            8 -> {
                val runner = target as TaskRunner
                // Runs queued tasks in order until the queue empties or a task sets activeTask.
                // Each task is removed only after it runs, so a task that throws stays at the
                // head.
                while (!runner.pendingTasks.isEmpty() && runner.activeTask == null) {
                    (runner.pendingTasks[0] as PendingTask).action.run()
                    runner.pendingTasks.removeAt(0)
                }
            }
            9 -> {
                PlatformViewsController.a(target as PlatformViewsController)
            }
            else -> {
                // A null element is skipped; otherwise the handle is disposed.
                val handle = (target as Ref.ObjectRef<*>).element as DisposableHandle?
                handle?.dispose()
            }
        }
    }
}
