/*
 * Inflates the fixed title layout for each String item in the leave-room dialog's list.
 */
package binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.gxqz.yeban.R

/**
 * The title row above the recommended rooms of the leave-room dialog.
 */
class StringViewBinder : ItemViewBinder<String, StringViewBinder.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.delegate_leave_room_recommend_title, parent, false))

    /**
     * Nothing is bound, so every String item shows the same row whatever its text.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: String) {
    }
}
