/*
 * MultiType binder for the leave-room dialog's room rows. It inflates the recommend-room layout
 * through data binding, sets the RoomInfo and a new RoomPresenter on each bind, and routes the
 * presenter's onJump to the dialog's listener.
 */
package binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RoomItemBindingBase2
import app.presenter.RoomPresenter
import com.drakeet.multitype.ItemViewBinder
import com.drameto.companion.room.bean.RoomInfo
import com.drameto.companion.room.dialog.LeaveRoomDialog
import com.gxqz.yeban.R

/**
 * A recommended room of the leave-room dialog; a tap on it goes to [listener] with the room uid
 * and the row's position.
 */
class RoomInfoViewBinder(private val listener: LeaveRoomDialog.RecommendRoomListener) :
    ItemViewBinder<RoomInfo, RoomInfoViewBinder.ViewHolder>() {

    class ViewHolder(val binding: RoomItemBindingBase2) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        /**
         * attachToParent is false because the RecyclerView adds the row itself.
         */
        val binding = DataBindingUtil.inflate<RoomItemBindingBase2>(
            inflater,
            R.layout.delegate_leave_room_recommend_room,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: RoomInfo) {
        holder.binding.setRoomInfo(item)
        // The heat argument is dropped. The position is read when the tap happens, so it stays
        // current after inserts or removals, and it is NO_POSITION (-1) if the row has been
        // removed.
        holder.binding.setPresenter(RoomPresenter { uid, _ ->
            listener.onRecommendRoomClick(uid, holder.bindingAdapterPosition)
        })
        // Applies the bindings now rather than on the next frame, so a recycled row never shows
        // the previous room.
        holder.binding.executePendingBindings()
    }
}
