/*
 * Runnable that holds two untyped references and a kind selector, and on run casts them back to
 * run one of nine small jobs. The jobs are: applying a counted update to a player holder,
 * forwarding period or decoder events, calling TraceRoute.b or a toast, showing the soft keyboard,
 * selecting a gift-dialog member, looping a frame animation, and serving a database cursor's next
 * page or cancel. A kind that does not match the argument types throws ClassCastException.
 */
package app.dispatch

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.Log
import android.util.Pair
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import com.netease.nimlib.net.trace.TraceRoute
import com.netease.yunxin.kit.common.ui.utils.ToastUtils
import com.drameto.companion.room.VoiceRoomActivity
import com.drameto.companion.room.manager.RoomEvent
import app.net2.AppHelper
import operation.MethodCallOperation
import operation.ResultOperation
import render.RendererListener
import source.Source
import sqflite.CursorEntry
import sqflite.SqfliteDatabase
import com.google.android.exoplayer2.util.Assertions
import java.util.Arrays

class MainThreadTask(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val holder = first as com.google.android.exoplayer2.k_2
                val update = second as com.google.android.exoplayer2.m_2.d
                // Subtracts the update's c from holder E and stores the result; the work after the
                // flag checks runs only when it is exactly zero, e.g. E=3 and c=1 leaves 2 and
                // stops there.
                val remaining = holder.E - update.c
                holder.E = remaining
                if (update.d) {
                    holder.F = update.e
                    holder.G = true
                }
                if (update.f) {
                    holder.H = update.g
                }
                if (remaining == 0) {
                    val value = update.b.timeline
                    // When r() is false for the held b0 timeline but true for the incoming one, c0
                    // and d0 reset to -1 and 0.
                    if (!holder.b0.timeline.r() && value.r()) {
                        holder.c0 = -1
                        holder.d0 = 0L
                    }
                    if (!value.r()) {
                        // The incoming timeline must be a MultiTimeline with one entry per element
                        // of o; another type throws ClassCastException, and a size mismatch fails
                        // checkArgument with IllegalArgumentException before any element is
                        // reassigned.
                        val timelines = Arrays.asList(*(value as MultiTimeline).timelines)
                        Assertions.checkArgument(timelines.size == holder.o.size)
                        for (i in timelines.indices) {
                            (holder.o[i] as com.google.android.exoplayer2.k_2.d).b = timelines[i]
                        }
                    }
                    // positionMs keeps this initial value unless one is worked out below, and z
                    // ends true only when G was set and either the period id or the discontinuity
                    // position differs from b0.
                    var positionMs = -9223372036854775807L
                    var z = true
                    if (holder.G) {
                        if (update.b.periodId == holder.b0.periodId &&
                            update.b.discontinuityPositionUs == holder.b0.positionUs
                        ) {
                            z = false
                        }
                        if (z) {
                            // A position is computed through holder.E only when r() is false for
                            // the timeline and the period is not an ad; otherwise the
                            // discontinuity position is passed on unchanged.
                            if (!value.r() && !update.b.periodId.isAd()) {
                                val state = update.b
                                positionMs = holder.E(value, state.periodId, state.discontinuityPositionUs)
                            } else {
                                positionMs = update.b.discontinuityPositionUs
                            }
                        }
                    } else {
                        z = false
                    }
                    // G is cleared before N runs, so a later update recomputes z only if it sets d
                    // again.
                    holder.G = false
                    holder.N(update.b, 1, holder.H, false, z, holder.F, positionMs, -1)
                }
            }
            1 -> {
                val holder2 = first as com.google.android.exoplayer2.t_2.a_2
                val r2 = second as Pair<Int, Source.PeriodId>
                holder2.`this$0`.h.x(r2.first, r2.second)
            }
            2 -> {
                val dispatcher = first as RendererListener.EventDispatcher
                val path = second as String
                val cropFile = dispatcher.listener
                cropFile.onDecoderReleased(path)
            }
            3 -> {
                TraceRoute.b(first as TraceRoute, second as String)
            }
            4 -> {
                val context = first as Context
                val msg = second as String
                ToastUtils.b(context, msg)
            }
            5 -> {
                val activity = first as VoiceRoomActivity
                val editText = second as EditText
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                if (imm != null) {
                    imm.showSoftInput(editText, 2)
                }
            }
            6 -> {
                val activity2 = first as VoiceRoomActivity
                val event = second as RoomEvent
                val giftListAdapter = activity2.giftDialog?.memberAdapter
                if (giftListAdapter != null) {
                    // The adapter position is one past the mic position, e.g. mic 0 selects 1;
                    // nothing happens if the gift dialog or its adapter is null.
                    giftListAdapter.setSelectedPosition(event.micPosition + 1)
                }
            }
            7 -> {
                val imageView = first as ImageView
                val animationDrawable = second as AnimationDrawable
                imageView.setImageDrawable(animationDrawable)
                animationDrawable.setOneShot(false)
                animationDrawable.start()
            }
            else -> {
                val sqfliteCursor = first as SqfliteDatabase
                val operation = second as MethodCallOperation
                val cursorId: Int = operation.getArgument<Int>("cursorId")
                // Only an argument equal to Boolean TRUE means cancel; a missing, null or false
                // value asks for the next page.
                val cancel = java.lang.Boolean.TRUE == operation.getArgument<Any?>("cancel")
                if (AppHelper.isSupportedVersion(sqfliteCursor.logLevel)) {
                    Log.d(
                        "Sqflite",
                        sqfliteCursor.threadLogPrefix()
                            .toString() + "cursor " + cursorId + (if (cancel) " cancel" else " next")
                    )
                }
                if (!cancel) {
                    // Send the next page; the cursor is closed once it has no more rows or on failure
                    var cursorEntry = sqfliteCursor.cursors.get(cursorId) as CursorEntry?
                    var hasMore = false
                    try {
                        if (cursorEntry == null) {
                            throw IllegalStateException("Cursor $cursorId not found")
                        }
                        val cursor = cursorEntry.cursor
                        val map = sqfliteCursor.cursorToResults(cursor, cursorEntry.pageSize)
                        // No rows remain once the cursor sits on or past its last row after the
                        // page is read, and the finally block then closes it.
                        hasMore = !(cursor.isLast() || cursor.isAfterLast())
                        if (hasMore) {
                            // cursorId is put into the result only while rows remain, so its
                            // absence marks the last page.
                            map["cursorId"] = cursorId
                        }
                        (operation as ResultOperation).success(map)
                    } catch (e: Exception) {
                        // After the error is reported, the entry is closed here and set to null so
                        // the finally block does not close it a second time.
                        sqfliteCursor.handleException(e, operation)
                        if (cursorEntry != null) {
                            sqfliteCursor.closeCursor(cursorEntry)
                            cursorEntry = null
                        }
                    } finally {
                        if (!hasMore && cursorEntry != null) {
                            sqfliteCursor.closeCursor(cursorEntry)
                        }
                    }
                } else {
                    // Cancel closes the cursor if it is still registered and replies with null
                    // whether or not it was found.
                    val cursorEntry = sqfliteCursor.cursors.get(cursorId) as CursorEntry?
                    if (cursorEntry != null) {
                        sqfliteCursor.closeCursor(cursorEntry)
                    }
                    (operation as ResultOperation).success(null)
                }
            }
        }
    }
}
