/*
 * Fills the input with the "defContent" extra. Back and save are wired to dispatcher listeners,
 * save with EDIT_TITLE_DONE. VoiceRoomSettingActivity reads the saved text under "title".
 */
package com.drameto.companion.room.setting

import android.os.Bundle
import app.base.BindingConfig
import app.databinding.InputPageBinding
import app.ui.action.ActionClickListener
import app.ui.action.ClickDispatcher
import com.drameto.common.base.BaseVmActivity
import com.gxqz.yeban.R

/**
 * Edits one room text (extra "type", 1 for the title) starting from extra "defContent"; saving
 * returns the text under "title".
 */
class RoomInfoEditActivity : BaseVmActivity<InputPageBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.ivBack.setOnClickListener(ActionClickListener(this, 21))
        mBinding.tvSave.setOnClickListener(ClickDispatcher(this, ClickDispatcher.EDIT_TITLE_DONE))
        // With no extra the field starts empty, since TextView shows null text as empty.
        mBinding.etInput.setText(intent.getStringExtra("defContent"))
    }

    override fun getDataBindingConfig() = BindingConfig(R.layout.activity_room_info_edit, null)
}
