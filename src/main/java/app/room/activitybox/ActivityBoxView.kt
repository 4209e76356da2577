/*
 * Shows a floating activity icon in a voice room, visible only when the server reports at least
 * one activity box open. Construction inflates the layout, wires the icon's click and starts a
 * play-config request on the IO thread, whose success and error consumers run on the main thread.
 * The companion handlers turn a BoxV2Bean result into ActivityBoxInfo entries in boxes and show or
 * hide the icon. Clicking the icon opens a MoreActivityDialog built over boxes, and detaching
 * cancels the pending request.
 */
package app.room.activitybox

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.gxqz.yeban.R
import com.drameto.common.utils.hide
import com.drameto.common.utils.show
import com.drameto.companion.network.ServiceResult
import com.drameto.companion.room.VoiceRoomActivity
import com.drameto.companion.room.bean.ActivityBoxInfo
import com.drameto.companion.room.bean.BoxV2Bean
import com.drameto.companion.room.dialog.MoreActivityDialog
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.net.VoiceRoomModel
import app.ui.roomtitle.CallbackRouter
import app.callback.CallbackDispatcher
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class ActivityBoxView(context1: Context) : FrameLayout(context1), View.OnClickListener {
    /**
     * Filled only by onOpenInfoResult, in the order normal box, turntable entry, tarot, and handed
     * to the dialog when it is first created.
     */
    val boxes = ArrayList<ActivityBoxInfo>()
    /**
     * Read by the init block, so this initializer must stay declared above it, because Kotlin runs
     * property initializers and init blocks in source order.
     */
    var layoutRes = R.layout.layout_floating_activity_view_normal
    /**
     * Created on the first click and reused on later clicks.
     */
    var dialog: MoreActivityDialog? = null
    /**
     * Holds the config request so onDetachedFromWindow can cancel it.
     */
    val disposables = CompositeDisposable()
    var activityIcon: ImageView? = null

    private fun getTurnTableOpenInfo() {
        // Network work runs on the IO scheduler and results come back on the main thread, so the
        // consumers may touch views.
        val single = VoiceRoomModel.getApi().getRandomPlayConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val disposable = single.subscribe(
            CallbackDispatcher(this, 25),
            CallbackRouter(this, 3)
        )
        disposables.add(disposable)
    }

    private fun setActivityViewVisit(shouldShow: Boolean) {
        if (shouldShow) {
            activityIcon?.show()
        } else {
            val imageView = activityIcon
            imageView?.hide()
        }
    }

    /**
     * Inflating with attachToRoot true adds the layout as a child of this view before findViewById
     * looks up the icon; the request starts at construction, not on attach.
     */
    init {
        LayoutInflater.from(context).inflate(layoutRes, this, true)
        activityIcon = findViewById(R.id.iv_activity)
        activityIcon?.setOnClickListener(this)
        getTurnTableOpenInfo()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.iv_activity) {
            if (dialog == null) {
                dialog = MoreActivityDialog(context, boxes)
            }
            // The activity getter casts context, so this view must be built with a
            // VoiceRoomActivity context or a click throws ClassCastException.
            dialog?.show(activity.supportFragmentManager, "roomMore")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing cancels an in-flight request so no result reaches a detached view; the
        // composite stays disposed, and RxJava disposes anything added to it later at once.
        disposables.dispose()
    }

    private val activity: VoiceRoomActivity
        get() = context as VoiceRoomActivity

    companion object {
        @JvmStatic
        fun onOpenInfoResult(view: ActivityBoxView, boxV2BeanServiceResult: ServiceResult<BoxV2Bean>) {
            // A result that fails any of these three checks changes nothing: no boxes are added
            // and the icon keeps its current visibility.
            if (boxV2BeanServiceResult.isSuccess && boxV2BeanServiceResult.code == 200
                && boxV2BeanServiceResult.data != null
            ) {
                // Example: normalBoxOpening true, turntableOpening true, superTurntableOpening
                // false and tarotOpening false give boxes of types 1 and 4, set
                // RoomManager.tarotOpening to false and show the icon.
                if (boxV2BeanServiceResult.data!!.normalBoxOpening) {
                    view.boxes.add(ActivityBoxInfo(type = 1))
                }
                // Both turntables open share one entry; otherwise each gets its own.
                if (boxV2BeanServiceResult.data!!.turntableOpening
                    && boxV2BeanServiceResult.data!!.superTurntableOpening
                ) {
                    view.boxes.add(ActivityBoxInfo(type = 2))
                } else if (boxV2BeanServiceResult.data!!.turntableOpening) {
                    view.boxes.add(ActivityBoxInfo(type = 4))
                } else if (boxV2BeanServiceResult.data!!.superTurntableOpening) {
                    view.boxes.add(ActivityBoxInfo(type = 5))
                }
                // The shared RoomManager.tarotOpening flag is written on every accepted result,
                // whatever the other flags hold.
                if (boxV2BeanServiceResult.data!!.tarotOpening) {
                    view.boxes.add(ActivityBoxInfo(type = 3))
                    RoomManager.tarotOpening = true
                } else {
                    RoomManager.tarotOpening = false
                }
                // With no open activity the icon is hidden rather than left showing an empty
                // dialog.
                if (view.boxes.size == 0) {
                    view.setActivityViewVisit(false)
                } else {
                    view.setActivityViewVisit(true)
                }
            }
        }

        @JvmStatic
        fun onOpenInfoError(view: ActivityBoxView, t: Throwable) {
            view.setActivityViewVisit(false)
        }
    }
}
