package com.drameto.companion.room.pk

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.base.BaseBindingDialogFragment
import app.base.BindingConfig
import com.gxqz.yeban.R
import com.drameto.common.utils.LogUtil2
import app.databinding.InRoomDialogBinding

/**
 * Entry dialog for in-room PK. With a pkId it offers to end the running PK; without one it opens
 * the start flow.
 */
class StartNewPkDialogFragment : BaseBindingDialogFragment<InRoomDialogBinding>() {
    var pkId: String? = null

    override val config: BindingConfig
        get() = BindingConfig(
            R.layout.fragment_start_new_pk_dialog, null
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ErbanBottomSheetDialog)
        // A missing "pkId" becomes an empty string, which the checks below treat the same as
        // having no PK.
        pkId = arguments?.getString("pkId") ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil2.logDebugTagged("tanzy", "onViewCreated called")
        // The label switches to "end" only when a PK id exists and VoiceRoomPKManager reports its
        // data as started.
        if (!pkId.isNullOrEmpty()) {
            val pkData = VoiceRoomPKManager.pkData
            if (pkData != null && pkData.isStarted()) {
                binding.tvStartPk.text = "结束当前房内连线"
            }
        }
        binding.tvStartPk.setOnClickListener {
            if (!pkId.isNullOrEmpty()) {
                AlertDialogHelper.create(requireContext())
                    .setMessage("确定要结束房内连线？")
                    .setOnOkButtonClickListener(PkStartConfirmListener(this))
                    .builder()
            } else {
                AlertDialogHelper.create(requireContext())
                    .setMessage("发起PK后，将向房内成员随机分配蓝队与红队，发起PK或邀请PK后，将不能切换队伍。")
                    .setOnOkButtonClickListener {
                        // Compared with false, so only an explicit false stops the start dialog
                        // from opening.
                        if (NetEaseIMProvider.isSelfRoomOnline() == false) {
                            return@setOnOkButtonClickListener
                        }
                        // Opened on childFragmentManager, so the dialog is tied to this fragment's
                        // lifecycle.
                        StartRoomPkDialogFragment().show(childFragmentManager, "start_room_pk")
                    }
                    .builder()
            }
        }
        binding.btnHistory.setOnClickListener {
            PkHistoryDialog().show(childFragmentManager, "RoomPkHistory")
        }
    }

    override fun onBeforeInflate() {
        val dialog = dialog!!
        val window = dialog.window
        // Tapping outside closes the dialog. Both the dialog and its window must already exist
        // here, or the !! throws.
        dialog.setCanceledOnTouchOutside(true)
        window!!.setBackgroundDrawable(ColorDrawable(0))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(80)
        window.setDimAmount(0f)
    }

    companion object
}
