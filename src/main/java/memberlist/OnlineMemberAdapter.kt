/*
 * Shows online room members as single-line nick rows built in code. update merges a loaded page
 * into the list, skipping accounts already present, then redraws and tells the load listener. A
 * click on a bound row reports its member to the select listener.
 */
package memberlist

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import io.reactivex.disposables.Disposable

/**
 * Online members of the room, one row with the nick each; a click selects the member. Pages
 * are added as they load, without repeating a member already listed.
 */
class OnlineMemberAdapter(
    private val selectListener: OnMemberSelectListener,
    var loadListener: OnLoadListener?
) : RecyclerView.Adapter<OnlineMemberAdapter.MemberHolder>() {
    val members: MutableList<ChatRoomMember> = ArrayList()
    var disposable: Disposable? = null

    interface OnMemberSelectListener {
        fun onMemberSelected(member: ChatRoomMember)
    }

    interface OnLoadListener {
        fun onLoadFinished()
    }

    class MemberHolder(val nickView: TextView) : RecyclerView.ViewHolder(nickView)

    fun update(mode: Int, list: List<ChatRoomMember>) {
        for (member in list) {
            // The duplicate check is a linear scan, so merging n new members into m listed ones
            // costs about n×m comparisons. A duplicate inside the same page is also dropped,
            // because each added member joins the list at once.
            if (members.none { it.account == member.account }) {
                members.add(member)
            }
        }
        notifyDataSetChanged()
        /**
         * Runs after every update, even for an empty page.
         */
        loadListener?.onLoadFinished()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberHolder {
        val view = TextView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return MemberHolder(view)
    }

    override fun onBindViewHolder(holder: MemberHolder, position: Int) {
        val member = members[position]
        holder.nickView.text = member.nick
        // The listener captures the member bound now, so a recycled row reports its newest member.
        holder.nickView.setOnClickListener { selectListener.onMemberSelected(member) }
    }

    override fun getItemCount(): Int {
        return members.size
    }
}
