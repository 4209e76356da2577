/*
 * Shows and edits the current room's settings. onCreate copies the room from RoomManager, wires
 * each row to a dispatcher listener, shows title, avatar and the two switches, and only then
 * attaches the switch listeners. Title edits return through onActivityResult, which saves the
 * title via VoiceRoomSettingVM and then updates both RoomManager and this page. Requests are kept
 * in the activity's disposables.
 */
package com.drameto.companion.room.setting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.base.BindingConfig
import app.databinding.RoomSettingsBinding
import app.ui.action.ActionClickListener
import app.ui.action.AlertActionClickListener
import app.ui.action.ClickDispatcher
import app.ui.action.NavigateClickListener
import app.ui.action.PkActionClickListener
import app.ui.action.SwitchClickRouter
import app.ui.action.SwitchClickRouterExtended
import com.bumptech.glide.Glide
import com.drameto.common.base.BaseVmActivity
import com.drameto.companion.room.bean.RoomInfo
import com.drameto.companion.room.manager.RoomManager
import com.gxqz.yeban.R

/**
 * Room settings: title, avatar, background, admins, black list, muted users, leave mode and the
 * interaction switch of the current room.
 */
class VoiceRoomSettingActivity : BaseVmActivity<RoomSettingsBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0

        /** Request code of the title editor. */
        const val REQUEST_EDIT_TITLE = 1001

        /** Request code of the image picker for the room avatar. */
        const val REQUEST_PICK_IMAGE = 1002
    }

    /**
     * Set in initViewModel; onActivityResult uses it, so it must be set before any result arrives.
     */
    lateinit var viewModel: VoiceRoomSettingVM

    /**
     * The room being edited, taken from RoomManager when the page opens.
     */
    var roomInfo: RoomInfo? = null

    override fun initViewModel() {
        viewModel = obtainViewModel(VoiceRoomSettingVM::class.java)
    }

    override fun getDataBindingConfig(): BindingConfig =
        BindingConfig(R.layout.activity_voice_room_setting, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A snapshot taken once; if it is null, showRoomInfo leaves every view as the layout draws
        // it.
        roomInfo = RoomManager.roomInfo
        mBinding.ivBack.setOnClickListener(NavigateClickListener(this, 14))
        mBinding.ivIcon.setOnClickListener(ActionClickListener(this, 23))
        // The title row opens the editor through ClickDispatcher with EDIT_ROOM_TITLE.
        mBinding.rlRoomName.setOnClickListener(ClickDispatcher(this, ClickDispatcher.EDIT_ROOM_TITLE))
        mBinding.rlRoomBg.setOnClickListener(SwitchClickRouterExtended(this, 22))
        mBinding.rlRoomAdmin.setOnClickListener(AlertActionClickListener(this, 17))
        mBinding.rlRoomBlackList.setOnClickListener(SwitchClickRouter(this, 19))
        mBinding.rlRoomMuteList.setOnClickListener(PkActionClickListener(this, 14))
        showRoomInfo()
        // The listeners are set after the switches show the current state, so that state sends no
        // request.
        mBinding.cbLeaveMode.setOnCheckedChangeListener(RoomOffModeSwitchListener(this))
        mBinding.cbCloseInteract.setOnCheckedChangeListener(RoomSettingSwitchListener(this))
    }

    private fun showRoomInfo() {
        val info = roomInfo ?: return
        mBinding.tvRoomName.text = info.title
        // Glide loads the avatar asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this).load(info.avatar).into(mBinding.ivIcon)
        mBinding.cbLeaveMode.isChecked = info.leaveMode
        // The switch closes the interaction panel, so it is checked while the panel is off.
        mBinding.cbCloseInteract.isChecked = !info.interactivePanel
    }

    /**
     * Lets the user pick an image for the room avatar.
     */
    fun openImagePicker() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        // The picked image comes back under REQUEST_PICK_IMAGE.
        startActivityForResult(intent, REQUEST_PICK_IMAGE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled screen, or one that returns no intent, changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return
        }
        when (requestCode) {
            REQUEST_EDIT_TITLE -> {
                // A result without a title is saved as an empty title.
                val title = data.getStringExtra("title") ?: ""
                // If the snapshot was null, the uid from RoomManager is used instead.
                val uid = roomInfo?.uid ?: RoomManager.roomUid
                val disposable = viewModel.updateRoomTitle(uid, title)
                    .subscribe({ info ->
                        if (info != null) {
                            // Storing the new room in RoomManager lets other screens that read it
                            // see the change.
                            RoomManager.roomInfo = info
                            roomInfo = info
                        }
                        // The label shows the text that was typed, not the title in the returned
                        // room.
                        mBinding.tvRoomName.text = title
                    }, ErrorCallbackDispatcher.SHOW_ERROR_MESSAGE)
                disposables.add(disposable)
            }
        }
    }
}
