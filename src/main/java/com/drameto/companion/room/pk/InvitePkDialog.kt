/*
 * Shows an incoming PK invitation and sends the accept or refuse reply. The invitation arrives as
 * a serializable argument read in onCreate. onViewCreated fills the labels from it and starts a
 * one-second interval; the interval's observer counts the refuse button down and, after eight
 * seconds, clicks it itself. Both buttons go through onClick, which builds a reply from the
 * invitation plus the current room id, sends it through PkMemberRegistry and dismisses. The back
 * key and outside taps are blocked, so only a button or the countdown closes the dialog.
 */
package com.drameto.companion.room.pk

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import app.base.BaseBindingDialogFragment
import app.base.BindingConfig
import com.gxqz.yeban.R
import com.drameto.companion.nim.custom.attachment.InvitePkAttachment
import com.drameto.companion.room.manager.RoomManager
import app.databinding.FragmentReceivePkInviteBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import io.reactivex.schedulers.Schedulers

class InvitePkDialog : BaseBindingDialogFragment<FragmentReceivePkInviteBinding>(),
    View.OnClickListener {

    /**
     * Filled by InvitePkCountdownObserver.onSubscribe, not here; stays null when no countdown was
     * started.
     */
    var countdownDisposable: Disposable? = null
    var pkInfo        :InvitePkAttachment.DataInfo? = null
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ErbanBottomSheetDialog)
        // Read before the view exists, so onViewCreated can decide whether to fill the view and
        // start the countdown.
        pkInfo = arguments?.getSerializable("pkInfo") as InvitePkAttachment.DataInfo
    }

    override val config: BindingConfig
        get() = BindingConfig(R.layout.fragment_receive_pk_invite_dialog, null)

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the countdown so no tick reaches the destroyed binding; InvitePkCountdownObserver
        // stores the disposable in onSubscribe. Without pkInfo no countdown was started.
        countdownDisposable?.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (pkInfo != null) {
            mBinding.tvCreateNick.text = pkInfo?.createPKNick
            // pkType 0 is ranked and hides the team group; 1 labels the red team, and any other
            // value labels the blue team.
            if (pkInfo?.pkType == 0) {
                mBinding.tvInviteTitle.text = "请您参与房内连线-排位赛"
                mBinding.groupTeam.visibility = View.GONE
            } else {
                mBinding.groupTeam.visibility = View.VISIBLE
                mBinding.tvInviteTitle.text = "请您参与房内连线-组队赛"
                if (pkInfo?.pkType == 1) {
                    mBinding.tvTeamLabel.text = "(红队)"
                } else {
                    mBinding.tvTeamLabel.text = "蓝队"

                }
            }

            mBinding.tvPkDuration.text = pkInfo?.pkDuration
            // The topic and its divider appear or hide together.
            if (!TextUtils.isEmpty(pkInfo?.pkTopic)) {
                mBinding.tvPkTopic.text = pkInfo?.pkTopic
                mBinding.tvPkTopic.visibility = View.VISIBLE
                mBinding.tvPkTopicDivider.visibility = View.VISIBLE
            } else {
                mBinding.tvPkTopic.visibility = View.GONE
                mBinding.tvPkTopicDivider.visibility = View.GONE
            }

            mBinding.dtvInroomStartNext.setOnClickListener(this)
            mBinding.dtvInroomStartCancel.setOnClickListener(this)

            // Ticks are observed on the main thread because the observer writes to views and calls
            // dismiss.
            Observable
                .interval(1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(InvitePkCountdownObserver(this))
        }

        // 屏蔽返回键
        dialog?.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }

        // Names the three views whose visibility follows groupTeam's.
        mBinding.groupTeam.setReferencedIds(intArrayOf(R.id.imageView24, R.id.imageView19, R.id.tv_invite_pk_team))
    }


    override fun onClick(view: View) {
        when (view.id) {
            // Accepting sends code 7003; refusing sends 7002, which the countdown also triggers by
            // calling onClick with the refuse button.
            R.id.dtv_inroom_start_next-> {
                val dataInfo: InvitePkAttachment.DataInfo = InvitePkAttachment.DataInfo(
                    pkInfo?.pkId,
                    RoomManager.roomId,
                    pkInfo?.sendUid,
                    pkInfo?.targetUid
                )
                // -1 marks a reply built without an invitation.
                dataInfo.pkType = if (null != pkInfo) pkInfo!!.pkType else -1
                PkMemberRegistry.instance.sendInvite(
                    7003,
                    dataInfo
                )
                dismissAllowingStateLoss()
            }

            // Same reply fields as accepting; only the code differs.
            R.id.dtv_inroom_start_cancel-> {
                val dataInfo: InvitePkAttachment.DataInfo = InvitePkAttachment.DataInfo(
                    pkInfo?.pkId,
                    RoomManager.roomId,
                    pkInfo?.sendUid,
                    pkInfo?.targetUid
                )
                dataInfo.pkType = if (null != pkInfo) pkInfo!!.pkType else -1
                PkMemberRegistry.instance.sendInvite(
                    7002,
                    dataInfo
                )
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Transparent, undimmed, full-width and centred; outside taps do not cancel.
     */
    override fun onBeforeInflate() {
        val window = dialog?.window
        dialog?.setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawable(ColorDrawable(0))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.CENTER)
        window?.setDimAmount(0F)
    }
}
