/*
 * Backs a PIN-entry screen. onCreate stores the phone extra, shows it in errorText, adds an
 * EmptyTextWatcher to the PIN field and sets the title. onClick clears the PIN when the "get
 * again" view is tapped. The layout receives this activity as its default binding variable.
 */
package com.drameto.companion.setting

import android.os.Bundle
import android.os.PersistableBundle
import android.view.View
import app.base.BindingConfig
import app.databinding.PinInputBaseBinding
import app.ui.permission.EmptyTextWatcher
import com.gxqz.yeban.R
import com.drameto.common.base.BaseVmActivity

class SettingGetVerifyCodeActivity :
    BaseVmActivity<PinInputBaseBinding>(),
    View.OnClickListener {


    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Stays null when the intent has no "phone" extra.
     */
    @JvmField
    var phone: String? = null
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.get_verifyCode -> {
            }
            R.id.tv_getCode_again -> {
                binding.pinInput.setText("")
            }
        }
    }

    /**
     * Android calls this overload only for activities with a persistable mode; it goes through the
     * one below.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    /**
     * Sets the phone, the watcher and the title.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        phone = intent.getStringExtra("phone")
        binding.errorText.setText(phone)
        binding.pinInput.addTextChangedListener(EmptyTextWatcher())
        configureTitleBar(this, "个人信息收集清单", isBackFinish = { finish() })
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getDataBindingConfig(): BindingConfig {
        return BindingConfig(R.layout.activity_get_verifycode, null)
            .also { it.withDefaultVariable(this) }
    }

}
