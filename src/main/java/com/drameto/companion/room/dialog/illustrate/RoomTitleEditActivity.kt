/*
 * Lets the user edit a room's text and save it through the voice room API. onCreate sets up the
 * title bar and its save action, attaches two text watchers that keep length counters current, and
 * then preloads both fields from intent extras. The save action trims etKeyword, rejects it when
 * empty, and sends it with the current room uid. The result is delivered on the main thread. The
 * soft keyboard is dismissed once the screen is finishing.
 */
package com.drameto.companion.room.dialog.illustrate

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.base.BindingConfig
import app.callback.CallbackDispatcher2
import app.databinding.EditTitleBinding
import app.ui.action.SwitchClickRouter
import com.gxqz.yeban.R
import com.drameto.common.base.BaseVmActivity
import com.drameto.common.widget.TitleBar
import com.drameto.companion.room.manager.RoomManager
import com.drameto.companion.room.net.VoiceRoomModel
import io.reactivex.internal.observers.BiConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class RoomTitleEditActivity : BaseVmActivity<EditTitleBinding>(), View.OnClickListener {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The flag and the last int argument are left at their defaults
        configureTitleBar(
            this,
            title = "房间玩法",
            titleTextColor = R.color.black,
            isBackFinish = SwitchClickRouter(this, 16),
        )

        binding.titleBar.setActionTextColor(resources.getColor(R.color.c_F474A3))
        binding.titleBar.setRightAction(
            object : TitleBar.Action("保存") {
                override fun onClick() {
                    val desc = binding.etComment.text.toString().trim()
                    val title = binding.etKeyword.text.toString().trim()

                    // Trimming before the check means input of only spaces also fails here, so the
                    // toast shows and no request is made.
                    if (TextUtils.isEmpty(title)) {
                        Toast.makeText(this@RoomTitleEditActivity, "介绍不能为空", Toast.LENGTH_SHORT).show()
                        return
                    }
                    // When RoomManager has no room info, the save tap does nothing and shows no
                    // toast.
                    RoomManager.roomInfo?.let { roomInfo ->
                        val upstream = VoiceRoomModel.getApi().setIntroduction(title, roomInfo.uid)
                        // The request runs on the io scheduler, and its single result or error is
                        // delivered on the main thread to the dispatcher built with this activity.
                        androidx.activity.result.a_2.requireNonNull(upstream.subscribeOn(Schedulers.io()), "source is null")
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(BiConsumerSingleObserver(CallbackDispatcher2(this@RoomTitleEditActivity, 20)))
                    }
                }
            }
        )

        // The watcher properties are initialised when the activity is constructed, so they are
        // ready here. They are attached before the fields are filled below, so setText fires
        // afterTextChanged and the counters show the preloaded lengths at once.
        binding.etComment.addTextChangedListener(titleWatcher)
        binding.etKeyword.addTextChangedListener(contentWatcher)

        val bundle = intent
        val title = bundle.getStringExtra("title")
        val comment = bundle.getStringExtra("desc")
        // The extra "title" fills etComment and "desc" fills etKeyword. A missing extra gives
        // null, which the field shows as empty text.
        binding.etComment.setText(title)
        binding.etKeyword.setText(comment)


    }

    private val titleWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // Only displays the count against 15. For example, 7 characters shows 7/15.
            binding.btnClear.text = "${s.length}/15"
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    private val contentWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            // The same kind of counter for etKeyword, against 500. For example, 120 characters
            // shows 120/500.
            binding.btnBack.text = "${s.length}/500"
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    override fun getDataBindingConfig(): BindingConfig {
        // Binds the layout and registers this activity as the layout's default variable.
        return BindingConfig(R.layout.activity_room_title_edit, null)
            .apply { withDefaultVariable(this@RoomTitleEditActivity) }
    }

    override fun onPause() {
        super.onPause()
        // The keyboard is hidden only when the activity is leaving for good, so a pause for
        // another app leaves the input method as it is. The safe call tolerates a null service.
        if (isFinishing) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(binding.etKeyword.windowToken, 0)
        }
    }

    override fun onClick(v: View) {
    }
}
