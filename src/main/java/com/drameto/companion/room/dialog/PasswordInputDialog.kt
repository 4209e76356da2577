/*
 * Asks for a room password in a centered dialog. newInstance packs the title, button labels, room
 * uid and a resume flag into the fragment arguments, onCreate reads them back, and onViewCreated
 * applies the labels and hooks up both buttons. On confirm with non-empty input, the password is
 * encrypted with DesUtil and sent to checkPassword together with the room uid and the user's uid
 * and ticket. The result is handled on the main thread through a listener with code 15. Dismissal
 * reports a cancel unless the view's tag equals FLAG.
 */
package com.drameto.companion.room.dialog

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.databinding.BasePicLoginBinding
import app.base.BaseBindingDialogFragment
import app.base.BindingConfig
import app.cache.UserCache
import crypto.DesUtil
import com.gxqz.yeban.R
import com.drameto.common.utils.hide
import com.drameto.companion.room.net.VoiceRoomModel
import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 房间密码输入弹窗
 */
class PasswordInputDialog : BaseBindingDialogFragment<BasePicLoginBinding>(), View.OnClickListener {
    /**
     * These start empty and are filled from the arguments in onCreate. A missing key also leaves
     * an empty string.
     */
    private var title = ""
    private var okLabel = ""
    private var cancelLabel = ""
    private var roomUid = ""
    /**
     * Set by the caller. While it is null, the cancel button and dismissal report nothing.
     */
    var listener: PasswordDialogListener? = null

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_cancel->  listener?.onCancel()
            R.id.btn_confirm-> {
                if (mBinding.passwordInput.text.toString().isNotEmpty()) {
                    val psw = mBinding.passwordInput.text.toString()
                    // If encryption throws, the request is still sent, with an empty string as the
                    // password.
                    val encryptedPsw = try {
                        DesUtil.DESAndBase64Encrypt(psw)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    val single = VoiceRoomModel.getApi()
                        .checkPassword(roomUid, UserCache.getUid(), UserCache.getTicket(), encryptedPsw)!!
                    val observer = androidx.activity.result.a_2.requireNonNull(single.subscribeOn(Schedulers.io()), "source is null")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(
                            ConsumerSingleObserver<Any?>(
                                androidx.core.view.inputmethod.a_2(this, 15),
                                Consumer<Throwable> { e -> e.printStackTrace() }
                            )
                        )
                    // The observer is kept in disposables rather than dropped, so the request can
                    // be cut off along with the dialog's other work.
                    disposables.add(observer)
                }else{
                    mBinding.picLoginFailMsg.hide()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, every field keeps its empty default.
        arguments?.let { args ->
            title = args.getString("title")?:""
            okLabel = args.getString("okLabel")?:""
            cancelLabel = args.getString("cancelLabel")?:""
            roomUid = args.getString("roomUid")?:""
            args.getBoolean("isResume")
        }
    }


    override val config = BindingConfig(R.layout.dialog_input_pwd, null)

    override fun onBeforeInflate() {
        dialog!!.window?.apply {
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                gravity = Gravity.CENTER
            }
            setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus starts in the password box so the user can type right away.
        mBinding.passwordInput.requestFocus()
        mBinding.titleText.text = title
        mBinding.cancelButton.text = cancelLabel
        mBinding.confirmButton.text = okLabel
        mBinding.confirmButton.setOnClickListener(this)
        mBinding.cancelButton.setOnClickListener(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // FLAG is the string "flag". Any other tag, including no tag at all, makes dismissal call
        // onCancel.
        if (FLAG != mBinding.picLoginView.tag) {
            listener?.onCancel()
        }
    }

    interface PasswordDialogListener {
        fun onConfirm(v: View)
        fun onCancel()
    }

    companion object {
        const val FLAG = "flag"

        /**
         * The values travel in the arguments Bundle rather than in constructor fields. This way
         * they are still there when the fragment is recreated and onCreate reads them again.
         */
        fun newInstance(
            title: String,
            okLabel: String,
            cancelLabel: String,
            roomUid: String,
            isResume: Boolean
        ): PasswordInputDialog {
            val dialog = PasswordInputDialog()
            val args = Bundle()
            args.putString("title", title)
            args.putString("okLabel", okLabel)
            args.putString("cancelLabel", cancelLabel)
            args.putString("roomUid", roomUid)
            args.putBoolean("isResume", isResume)
            dialog.arguments = args
            return dialog
        }
    }
}
