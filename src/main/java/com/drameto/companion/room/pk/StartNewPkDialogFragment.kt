/*
 * Shows a bottom dialog with an in-room PK action and a cancel option for the PK named by the
 * "pkId" argument. When a pkId is present and VoiceRoomPKManager reports its PK data as started,
 * the action text changes. Both taps are handed to listener classes that receive this fragment.
 * pkId is public because PkStartConfirmListener reads it when settling the PK.
 */
package com.drameto.companion.room.pk

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import app.base.BaseBindingDialogFragment
import app.base.BindingConfig
import com.gxqz.yeban.R
import com.drameto.common.utils.LogUtil2
import app.databinding.InRoomDialogBinding
import app.click.BillClickListener
import app.ui.action.PkActionClickListener

class StartNewPkDialogFragment : BaseBindingDialogFragment<InRoomDialogBinding>() {
    var pkId: String? = null

    override val config: BindingConfig
        get() = BindingConfig(
            R.layout.fragment_start_new_pk_dialog, null
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.ErbanBottomSheetDialog)
        // A missing argument becomes "", so pkId is non-null after onCreate but may be empty.
        pkId = arguments?.getString("pkId") ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil2.logDebugTagged("tanzy", "onViewCreated called")
        if (!pkId.isNullOrEmpty()) {
            val pkData = VoiceRoomPKManager.pkData
            // pkData is read once; a null value, or one that has not started, keeps the layout's
            // default text.
            if (pkData != null && pkData.isStarted) {
                mBinding.inRoomText.text = "结束当前房内连线"
            }
        }
        mBinding.inRoomText.setOnClickListener(PkActionClickListener(this, 13))
        mBinding.cancelText.setOnClickListener(BillClickListener(this, 11))
    }

    override fun onBeforeInflate() {
        val dialog = dialog!!
        val window = dialog.window
        // Tapping outside the window dismisses the dialog.
        dialog.setCanceledOnTouchOutside(true)
        window!!.setBackgroundDrawable(ColorDrawable(0))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
        window.setDimAmount(0f)
    }

    companion object
}
