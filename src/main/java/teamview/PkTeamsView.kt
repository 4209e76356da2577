/*
 * Built in code, not inflated: a vertical LinearLayout holding a row of two RecyclerViews with a
 * PkMiniLiveBarView under it. A caller fills a team by passing its adapter and members to
 * setTeamMembers, which always hands the adapter four items. MemberBinder turns each item into an
 * avatar cell.
 */
package teamview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AvatarBinding2
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.drameto.companion.room.pk.PkMiniLiveBarView
import com.drameto.companion.room.pk.bean.PkInroomTeamUserInfo
import com.drameto.companion.room.pk.bean.PkUserInfo
import com.gxqz.yeban.R

/**
 * The mini PK window while a team PK runs: both teams' members side by side and the score bar
 * below them.
 */
class PkTeamsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val leftRecyclerView = RecyclerView(context)
    val rightRecyclerView = RecyclerView(context)
    val progressBar = PkMiniLiveBarView(context, null)
    /**
     * Both adapters start null and are assigned from outside. setTeamMembers works on whichever
     * adapter it is given.
     */
    var leftAdapter: MultiTypeAdapter? = null
    var rightAdapter: MultiTypeAdapter? = null
    val memberBinder = MemberBinder()

    init {
        orientation = VERTICAL
        val teams = LinearLayout(context)
        // A width of 0 with weight 1 on each list splits the row into two equal halves, one per
        // team.
        teams.addView(leftRecyclerView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        teams.addView(rightRecyclerView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(teams, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Always four slots: members past the fourth are left out and empty seats hold a null user.
     */
    fun setTeamMembers(teamType: Int, members: List<PkUserInfo>, adapter: MultiTypeAdapter?) {
        val slots = ArrayList<PkInroomTeamUserInfo>()
        // Two members give [m0, m1, null, null]; six members give only the first four.
        for (i in 0 until 4) {
            slots.add(PkInroomTeamUserInfo(if (i < members.size) members[i] else null, teamType))
        }
        // With a null adapter the slots are built and then dropped. Otherwise notifyDataSetChanged
        // rebinds all four.
        adapter?.items = slots
        adapter?.notifyDataSetChanged()
    }

    class MemberViewHolder(val binding: AvatarBinding2) : RecyclerView.ViewHolder(binding.root)

    class MemberBinder : ItemViewBinder<PkInroomTeamUserInfo, MemberViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MemberViewHolder {
            // attachToParent is false because the RecyclerView attaches the cell itself.
            val binding = DataBindingUtil.inflate<AvatarBinding2>(
                inflater,
                R.layout.item_pk_team_mini_user_item,
                parent,
                false
            )
            return MemberViewHolder(binding)
        }

        override fun onBindViewHolder(holder: MemberViewHolder, item: PkInroomTeamUserInfo) {
            // An empty slot has a null pkUserInfo, so loadAvatar gets a null avatar together with
            // R.drawable.shape_transparent.
            holder.binding.avatarView.loadAvatar(item.pkUserInfo?.avatar, R.drawable.shape_transparent)
        }
    }
}
