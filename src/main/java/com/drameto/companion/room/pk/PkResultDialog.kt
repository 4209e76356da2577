/*
 * Shows the result of a team PK: the winning side's title, colours, badge and animation, four
 * avatar slots for its members, a horizontal list of contributors and the winning score. All data
 * travels in the arguments bundle and is unpacked in onCreate, so onViewCreated can rebuild the
 * view from it. When the countdown mode is the default, an interval counts the close label down
 * and closes the dialog; otherwise a plain close label is shown. Both close controls in onClick
 * simply dismiss.
 */
package com.drameto.companion.room.pk

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingDialogFragment
import app.base.BindingConfig
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.gxqz.yeban.R
import com.drameto.common.utils.hide
import com.drameto.common.utils.show
import com.drameto.companion.room.pk.bean.PkDataBean
import com.drameto.companion.room.pk.bean.PkInroomTeamUserInfo
import app.databinding.AbstractPkResultBinding
import app.databinding.AvatarBinding
import app.databinding.BasePkTeamUserBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.LambdaObserver
import app.animation.SvgaLoader
import java.util.concurrent.TimeUnit

class PkResultDialog() : BaseBindingDialogFragment<AbstractPkResultBinding>(),
    View.OnClickListener {
    /**
     * Taken from requireContext in onCreate and used to load the progress drawables.
     */
    private lateinit var context: Context
    private lateinit var pkData: PkDataBean
    /**
     * Equal to DEFAULT_VALUE (0), it starts the auto-close countdown; any other value shows a
     * fixed close label.
     */
    private var countdownMode = 0
    /**
     * Seconds before auto-close; -1 means 11 seconds, and any other value below 1 starts no
     * countdown.
     */
    private var countdownSeconds = 0L

    /** The arguments keep the result, so the dialog is shown again when its activity is re-created. */
    constructor(context: Context, pkData: PkDataBean, countdownMode: Int, countdownSeconds: Long) : this() {
        arguments = bundleOf("pkData" to pkData, "countdownMode" to countdownMode, "countdownSeconds" to countdownSeconds)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = requireContext()
        // requireArguments throws when the dialog was built with the empty constructor and no
        // arguments.
        pkData = requireArguments().getSerializable("pkData") as PkDataBean
        countdownMode = requireArguments().getInt("countdownMode")
        countdownSeconds = requireArguments().getLong("countdownSeconds")
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Binds one avatar slot of the winning team.
     */
    private val memberViewBinder = MemberAvatarAdapter()
    /**
     * Binds one contributor row with its medal.
     */
    private val rankViewBinder = RankDevoteAdapter()
    /**
     * Created on the first onViewCreated and registered for PkInroomTeamUserInfo items only.
     */
    private var memberAdapter: MultiTypeAdapter? = null
    private var rankAdapter: MultiTypeAdapter? = null
    /**
     * Held so a second onViewCreated does not start another countdown while this one is still
     * live.
     */
    var countdownObserver: LambdaObserver<*>? = null
    override val config: BindingConfig
        get() = BindingConfig(R.layout.dialog_pk_team_result_win, null)

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_pk_result_close -> {
                dismissAllowingStateLoss()
            }
            R.id.iv_pk_mini -> {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // teams[0] is the red side: red wins only when its isWinner is 1, and every other case,
        // including no winner, takes the blue branch, where teams[1] is read.
        val isRedWin = pkData.teams[0].isWinner == 1
        mBinding.setClickListener(this)
        if (memberAdapter == null) {
            memberAdapter = MultiTypeAdapter()
            memberAdapter?.register(PkInroomTeamUserInfo::class.java, memberViewBinder)
            mBinding.rvMembers.adapter = memberAdapter
        }
        if (rankAdapter == null) {
            rankAdapter = MultiTypeAdapter()
            rankAdapter?.register(PkInroomTeamUserInfo::class.java, rankViewBinder)
            mBinding.rvContributors.adapter = rankAdapter
        }
        if (isRedWin) {
            mBinding.tvResultTitle.text = "红方获胜"
            mBinding.tvResultLabel.setTextColor(Color.parseColor("#FF68A4"))
            mBinding.ivResultIcon.setImageResource(R.drawable.ic_inroom_win_team_red)
            mBinding.progressBar.progressDrawable =
                context.resources.getDrawable(R.drawable.bg_pk_progress_win)
            SvgaLoader.instance.loadFromAssets(
                mBinding.svgaView,
                "SVGA/svga_pk_team_red.svga", null
            )
        } else {
            mBinding.tvResultTitle.text = "蓝方获胜"
            mBinding.tvResultLabel.setTextColor(Color.parseColor("#6ECAFF"))
            mBinding.ivResultIcon.setImageResource(R.drawable.ic_inroom_win_team_blue)
            mBinding.progressBar.progressDrawable =
                context.resources.getDrawable(R.drawable.bg_pk_progress)
            SvgaLoader.instance.loadFromAssets(
                mBinding.svgaView,
                "SVGA/svga_pk_team_bule.svga", null
            )
        }
        if (!TextUtils.isEmpty(pkData.topic)) {
            mBinding.tvPkContent.text = pkData.topic
            mBinding.tvPkContent.show()
        } else {
            mBinding.tvPkContent.hide()
        }
        // Members come from the winning side chosen above.
        val members =
            if (isRedWin) pkData.teams[0].members else pkData.teams[1].members

        memberAdapter?.items =
            ArrayList<PkInroomTeamUserInfo>().apply {
                val temp =
                    if (isRedWin) 1 else 0
                // Always four slots: with 2 members, slots 2 and 3 hold null placeholders; members
                // past the fourth are not shown.
                for (i in 0 until 4) {
                    val accountInfo = PkInroomTeamUserInfo()
                    if (i < members.size) {
                        accountInfo.pkUserInfo = members[i]
                    } else {
                        //人数不足4个，占位
                        accountInfo.pkUserInfo = null
                    }
                    // temp is 1 for a red win and 0 otherwise, so teamType comes out 0 for red and
                    // 1 for blue.
                    accountInfo.teamType = temp xor 1
                    add(accountInfo)
                }
            }
        memberAdapter?.notifyDataSetChanged()
        // Runs after the topic check, so an empty contributor list hides tvPkContent even when a
        // topic is set.
        if (pkData.contributors.isEmpty()) {
            mBinding.tvPkContent.visibility = View.GONE
        }
        val mLayoutManager = LinearLayoutManager(getContext())
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        mBinding.rvContributors.layoutManager = mLayoutManager
        // Each contributor is wrapped in one PkInroomTeamUserInfo, in the list's order, which sets
        // the medal ranks.
        rankAdapter?.items =
            pkData.contributors.flatMap {
                listOf(PkInroomTeamUserInfo(it))
            }
        rankAdapter?.notifyDataSetChanged()

        if (countdownMode == DEFAULT_VALUE) {
            var temp = countdownSeconds
            // Converts to milliseconds: -1 gives 11000, 5 gives 5000.
            temp = if (temp == -1L) 11 * 1000 else temp * 1000
            val observer = countdownObserver
            // Skips the start when a countdown is live or the time is not positive.
            if ((observer == null || observer.isDisposed) && temp > 0)
                // take(temp / 1000) emits one tick per second, for example 11 ticks for the -1
                // default, then completes.
                countdownObserver =
                    Observable
                        .interval(1000L, TimeUnit.MILLISECONDS)
                        .take(temp / 1000)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(RemainingSecondsMapper(temp))
                        // The mapped value is the remaining time in milliseconds; the close label
                        // counts it down in seconds and the dialog closes at the end.
                        .subscribe(androidx.core.view.inputmethod.a_2(this, 22)) as LambdaObserver<*>
        } else {
            // Non-default mode: no countdown, and the close label just reads Close.
            mBinding.tvCloseButton.text = "关闭"
        }

        mBinding.tvWinScore.text = pkData.winScore
        // Four columns match the four member slots.
        mBinding.rvMembers.layoutManager = GridLayoutManager(getContext(), 4)
    }


    /**
     * Transparent, undimmed, sized to content and centred; outside taps are not blocked here.
     */
    override fun onBeforeInflate() {
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        window?.setDimAmount(0F)
    }

    /**
     * Holds the avatar and name views for one member slot.
     */
    class TeamMemberViewHolder(val binding: AvatarBinding) : RecyclerView.ViewHolder(binding.getRoot())

    /**
     * 排行榜贡献值
     */
    class RankDevoteViewHolder(val binding: BasePkTeamUserBinding) : RecyclerView.ViewHolder(binding.getRoot())


    /**
     * Placeholder slots have a null pkUserInfo, so they load a null avatar over the transparent
     * fallback and show an empty name.
     */
    class MemberAvatarAdapter : ItemViewBinder<PkInroomTeamUserInfo, TeamMemberViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): TeamMemberViewHolder {
            val binding = DataBindingUtil.inflate<AvatarBinding>(inflater, R.layout.item_pk_team_result, parent, false)
            return TeamMemberViewHolder(binding)
        }

        override fun onBindViewHolder(holder: TeamMemberViewHolder, item: PkInroomTeamUserInfo) {
            val binding = holder.binding
            binding.refresh()
            binding.avatar.loadAvatar(item.pkUserInfo?.avatar,R.drawable.shape_transparent)
            binding.nameText.text = item.pkUserInfo?.nick ?: ""
        }
    }

    /**
     * Binds the user info through data binding and adds a medal icon by position.
     */
    class RankDevoteAdapter : ItemViewBinder<PkInroomTeamUserInfo, RankDevoteViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RankDevoteViewHolder {
            val binding = DataBindingUtil.inflate<BasePkTeamUserBinding>(inflater, R.layout.item_pk_rank_result_devote, parent, false)
            return RankDevoteViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RankDevoteViewHolder, item: PkInroomTeamUserInfo) {
            holder.binding.userInfo = item
            // Positions 0, 1 and 2 get the first, second and third medals; later positions get no
            // icon set here.
            when (holder.bindingAdapterPosition) {
                0 -> {
                    holder.binding.iconImage.setImageResource(R.drawable.ic_inroom_rank_result_devote_one)
                }
                1 -> {
                    holder.binding.iconImage.setImageResource(R.drawable.ic_inroom_rank_result_devote_two)
                }
                2 -> {
                    holder.binding.iconImage.setImageResource(R.drawable.ic_inroom_rank_result_devote_three)
                }
            }
        }
    }

}
