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
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * 房间密码输入弹窗
 */
class PasswordInputDialog : BaseBindingDialogFragment<BasePicLoginBinding>(), View.OnClickListener {
    private var title = ""
    private var okLabel = ""
    private var cancelLabel = ""
    private var roomUid = ""
    var listener: PasswordDialogListener? = null

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_cancel->  listener?.onCancel()
            R.id.btn_confirm-> {
                if (binding.passwordInput.text.toString().isNotEmpty()) {
                    val psw = binding.passwordInput.text.toString()
                    val encryptedPsw = try {
                        DesUtil.DESAndBase64Encrypt(psw)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    val single = VoiceRoomModel.instance.api()
                        .checkRoomPassword(roomUid, UserCache.getUid(), UserCache.getTicket(), encryptedPsw)
                    val observer = androidx.activity.result.a_2.g(single.subscribeOn(Schedulers.io()), "source is null")
                        .subscribeWith(
                            ConsumerSingleObserver<Any?>(
                                androidx.core.view.inputmethod.a_2(this, 15),
                                Functions.ON_ERROR_MISSING
                            )
                        )
                    compositeDisposable.add(observer)
                }else{
                    binding.picLoginFailMsg.hide()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            title = args.getString("title")?:""
            okLabel = args.getString("okLabel")?:""
            cancelLabel = args.getString("cancelLabel")?:""
            roomUid = args.getString("roomUid")?:""
            args.getBoolean("isResume")
        }
    }


    override fun config() = BindingConfig(R.layout.dialog_input_pwd, null)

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
        binding.passwordInput.requestFocus()
        binding.titleText.text = title
        binding.cancelButton.text = cancelLabel
        binding.confirmButton.text = okLabel
        binding.confirmButton.setOnClickListener(this)
        binding.cancelButton.setOnClickListener(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (FLAG != binding.passwordInput.tag) {
            listener?.onCancel()
        }
    }

    interface PasswordDialogListener {
        fun onConfirm(v: View)
        fun onCancel()
    }

    companion object {
        const val FLAG = "flag"
    }
}
