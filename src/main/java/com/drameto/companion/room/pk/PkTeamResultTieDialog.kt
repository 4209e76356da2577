/*
 * Shows the team PK tie result as a transparent, centred, undimmed dialog. The PkDataBean, result
 * type and countdown go into the fragment arguments and are read back in onCreate, so onCreate
 * must run before onViewCreated uses the lateinit fields. onViewCreated fills in the scores, the
 * progress drawables and the topic. It then fills two four-column grids whose items are padded to
 * four slots by showTeamMembers. When the result type is INIT_VALUE, a one-second Rx interval
 * sends mapped countdown values to a dispatch callback; otherwise the close label is set. An SVGA
 * animation from assets plays over the panel.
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
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.animation.SvgaLoader
import app.base.BaseBindingDialogFragment
import app.base.BindingConfig
import app.callback.DispatchCallback
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.gxqz.yeban.R
import com.drameto.common.utils.LogUtil2
import com.drameto.common.utils.hide
import com.drameto.common.utils.show
import com.drameto.companion.room.pk.bean.PkDataBean
import com.drameto.companion.room.pk.bean.PkInroomTeamUserInfo
import com.drameto.companion.room.pk.bean.PkUserInfo
import app.databinding.AvatarNameBindingBase
import app.databinding.DialogPkTeamResultTieBinding
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * 结果弹窗
 */
class PkTeamResultTieDialog() : BaseBindingDialogFragment<DialogPkTeamResultTieBinding>(), View.OnClickListener {
    private lateinit var context: Context
    private lateinit var pkData: PkDataBean
    private var resultType = 0
    private var countdownSeconds = 0L

    /** The arguments keep the result, so the dialog is shown again when its activity is re-created. */
    constructor(context: Context, pkData: PkDataBean, resultType: Int, countdownSeconds: Long) : this() {
        // The context argument is not stored; only these three values reach onCreate. A fragment
        // built with the no-arg constructor has no arguments, so requireArguments in onCreate
        // would throw.
        arguments = bundleOf("pkData" to pkData, "resultType" to resultType, "countdownSeconds" to countdownSeconds)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = requireContext()
        pkData = requireArguments().getSerializable("pkData") as PkDataBean
        resultType = requireArguments().getInt("resultType")
        countdownSeconds = requireArguments().getLong("countdownSeconds")
    }
    private var timerObserver: LambdaObserver<*>? = null

    companion object {
        const val INIT_VALUE = 0
    }

    /**
     * This is lazy because userAdapter is declared further down. Built eagerly here, it would
     * register a binder that is still null during construction. It is first used in onViewCreated,
     * after every field is set.
     */
    private val redResultAdapter by lazy {
        MultiTypeAdapter().apply {
            register(PkInroomTeamUserInfo::class.java, userAdapter)
        }

    }
    private val blueResultAdapter by lazy {
        MultiTypeAdapter().apply {
            register(PkInroomTeamUserInfo::class.java, userAdapter)
        }

    }
    /**
     * Both grids share one binder instance. ResultUserAdapter keeps no fields, so sharing it does
     * not mix up the two teams.
     */
    private val userAdapter = ResultUserAdapter()

    init {
        LogUtil2.logDebugTagged("tanzy", "pk result dialog init called")
    }

    override val config: BindingConfig
        get() = BindingConfig(R.layout.dialog_pk_team_result_tie, null)

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_pk_mini -> {
                // Both buttons close the dialog. The state-loss variant does not throw if the
                // host's state has already been saved.
                dismissAllowingStateLoss()
            }

            R.id.tv_pk_result_close -> {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.setClickListener(this)
        //初始化参数
        mBinding.apply {

            tvRedScore.text = pkData.teams[0].score.toString()
            tvBlueScore.text = pkData.teams[1].score.toString()

            rvRedTeam.layoutManager = GridLayoutManager(getContext(), 4)
            rvBlueTeam.layoutManager = GridLayoutManager(getContext(), 4)
            rvRedTeam.adapter = redResultAdapter
            rvBlueTeam.adapter = blueResultAdapter
            // The red bar gets the zero drawable only when the red score is 0, and the win
            // drawable otherwise.
            progressRed.progressDrawable =
                if (pkData.teams[0].score == 0L) context.resources.getDrawable(R.drawable.bg_pk_progress_zero) else context.resources.getDrawable(
                    R.drawable.bg_pk_progress_win
                )
            progressBlue.progressDrawable =
                if (pkData.teams[0].score != 0L) context.resources.getDrawable(R.drawable.bg_pk_progress) else context.resources.getDrawable(
                    R.drawable.bg_pk_progress_zero
                )
            if (!TextUtils.isEmpty(pkData.topic)) {
                tvPkContent.text = pkData.topic
                tvPkContent.show()
            } else {
                tvPkContent.hide()
            }
        }
        //数据初始化
        showTeamMembers(0, pkData.teams[0].members, redResultAdapter)
        showTeamMembers(1, pkData.teams[1].members, blueResultAdapter)

        // A countdown runs only for INIT_VALUE results. Any other type instead shows a fixed close
        // label and no timer.
        if (resultType == INIT_VALUE) {
            //未指定时长时默认 11 秒
            val countdownMillis =
                if (countdownSeconds == -1L) 11 * 1000L else countdownSeconds * 1000

            // A timer that is still running is kept, so a retained instance whose view is
            // re-created does not stack a second interval.
            if (timerObserver == null || timerObserver!!.isDisposed) {
                if (countdownMillis > 0) {
                    // take limits emission to countdownMillis / 1000 ticks, one per second,
                    // delivered on the main thread. Errors go to RxJava's missing-handler path.
                    timerObserver = Observable.interval(1000, TimeUnit.MILLISECONDS)
                        .take(countdownMillis / 1000)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(RemainingMillisMapper(countdownMillis))
                        .subscribe(DispatchCallback(this, 17), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION) as LambdaObserver<*>
                }
            }

        } else {

            mBinding.tvClose.setText("关闭")
        }

        SvgaLoader.instance.loadFromAssets(
            mBinding.svgaView,
            "SVGA/svga_pk_team_tie.svga",
            TieDialogSvgaCallback()
        )
    }

    override fun onBeforeInflate() {
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setDimAmount(0F)
        }
    }


    /**
     * Always produces exactly four slots. For example, with 3 members, slot 3 holds null; with 6,
     * only the first four are shown; with an empty list, all four are null.
     */
    fun showTeamMembers(teamType: Int, members: List<PkUserInfo>, teamSizeAdapter: MultiTypeAdapter?) {
        val tempList = mutableListOf<PkInroomTeamUserInfo>()
        LogUtil2.logDebugTagged("tanzy", "going to show members ==$members")
        for (i in 0 until 4) {
            val updateUserInfo = PkInroomTeamUserInfo()
            if (i < members.size) {
                updateUserInfo.pkUserInfo = members[i]
            } else {
                updateUserInfo.pkUserInfo = null
            }
            // Empty slots still carry the team type, so every cell knows its side.
            updateUserInfo.teamType = teamType

            tempList.add(updateUserInfo)
        }

        LogUtil2.logDebugTagged("tanzy", "after init user data == $tempList")
        // The adapter is nullable, so a null adapter skips both the update and the refresh.
        teamSizeAdapter?.items = tempList
        teamSizeAdapter?.notifyDataSetChanged()
    }

    class ResultItemViewHolder(val binding: AvatarNameBindingBase) :
        RecyclerView.ViewHolder(binding.root)

    class ResultUserAdapter : ItemViewBinder<PkInroomTeamUserInfo, ResultItemViewHolder>() {
        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): ResultItemViewHolder {
            val userBinding = DataBindingUtil.inflate<AvatarNameBindingBase>(
                inflater,
                R.layout.item_pk_team_result_tie, parent, false
            )
            return ResultItemViewHolder(
                userBinding
            )
        }

        override fun onBindViewHolder(
            holder: ResultItemViewHolder,
            item: PkInroomTeamUserInfo
        ) {
            val userHolder = holder
            val userInfo = item
            userHolder.binding.run {
                // pkUserInfo is null for padded slots. The avatar then falls back to the
                // transparent shape and the name becomes an empty string, so an empty cell keeps
                // its size.
                onBindingsUpdated()
                val userIcon = userHolder.binding.avatarView
                val userNickName = userHolder.binding.nameText
                val item1 = userInfo.pkUserInfo
                userIcon.loadAvatar(item1?.avatar, R.drawable.shape_transparent)
                userNickName.text =
                    item1?.nick ?: ""

            }
        }
    }

}
