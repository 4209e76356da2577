/*
 * Base activity that inflates a data-binding layout from the subclass's BindingConfig, pushes the
 * config's view model and extra variables into that binding, and sends runtime permission results
 * back to one stored callback. onCreate runs in a fixed order: status bar setup, initViewModel,
 * layout inflation, initView, then the binding variables are set. Permission requests remember the
 * caller's PermissionResultCallback, which the final permission overrides later forward to. A
 * DialogManager is created on first use and closed on stop. RxJava subscriptions are disposed on
 * destroy.
 */
package com.drameto.common.base

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gxqz.yeban.R
import com.drameto.common.utils.LogUtil2
import com.drameto.common.widget.TitleBar
import com.drameto.common.widget.dialog.DialogManager
import app.base.BindingConfig
import io.reactivex.disposables.CompositeDisposable
import permission.PermissionListener
import permission.PermissionResultCallback
import permission.PermissionUtils2

abstract class BaseVmActivity<DB : ViewDataBinding> : AppCompatActivity(), PermissionListener {

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Looks up the TitleBar with id title_bar inside the bound layout. If the layout has none,
         * nothing happens, not even the immersive call, because every step runs inside the
         * null-safe apply. The colour arguments are resource ids resolved through getColor, not
         * colour values. A null title leaves the current title unchanged. mBinding must already be
         * set, so call this after onCreate has inflated the layout.
         */
        fun configureTitleBar(
            activity: BaseVmActivity<*>,
            title: String? = null,
            immersive: Boolean = true,
            backgroundColor: Int = R.color.transparent,
            titleTextColor: Int = R.color.text_main,
            leftIcon: Int = R.mipmap.ic_back_arrow,
            isBackFinish: View.OnClickListener? = null
        ) {
            activity.mBinding.root.findViewById<TitleBar>(R.id.title_bar)?.apply {
                title?.let { setTitle(it) }
                setTitleSize(16f)
                // 设置沉浸
                activity.setImmersive(immersive)
                // 设置背景颜色
                setCommonBackgroundColor(resources.getColor(backgroundColor))
                setTitleColor(resources.getColor(titleTextColor))
                // 设置左边button
                setLeftImageResource(leftIcon)
                // title back listener
                setLeftClickListener(isBackFinish)
            }
        }
    }

    /**
     * Set only when a request actually has to ask the system. It is kept after use, so the next
     * request that asks replaces it.
     */
    var permissionCallback: PermissionResultCallback? = null

    /**
     * Subscriptions added here live until onDestroy. Once disposed, a CompositeDisposable also
     * disposes anything added to it afterwards.
     */
    val disposables = CompositeDisposable()

    /**
     * Runs before the layout is inflated, so mBinding cannot be used here.
     */
    protected open fun initViewModel() {

    }

    /**
     * Read three times in onCreate (layout id, view model, extra bindings), so each call must
     * describe the same layout.
     */
    abstract fun getDataBindingConfig(): BindingConfig
    /**
     * Created on the first obtainViewModel call and scoped to this activity.
     */
    lateinit var viewModelProvider: ViewModelProvider

    /**
     * Registered as a property initializer because launchers must be registered before the
     * activity is started. Only granted permissions are passed on, always under
     * PermissionCode.LAUNCHER, and onPermissionsDenied is not called from here. Example:
     * {CAMERA=true, RECORD_AUDIO=false} forwards [CAMERA].
     */
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result: Map<String, Boolean> ->
            val grantResults = mutableListOf<String>()
            result.forEach {
                if (it.value) {
                    grantResults.add(it.key)
                }
            }
            onPermissionsGranted(PermissionCode.LAUNCHER, grantResults)
        }


    /**
     * Assigned by setContentView in onCreate. Reading it, binding or getBinding() before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: DB

    val binding: DB
        /**
         * The JvmName stops this getter from clashing on the JVM with the getBinding() function
         * below.
         */
        @JvmName("binding") get() = mBinding

    fun getBinding(): DB = mBinding
    private var mDialogManagerKt: DialogManager? = null

    /**
     * Runs right after inflation, before the view model and extra variables are set on the
     * binding.
     */
    protected open fun initView() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setImmersiveStatusBar(true)
        initViewModel()
        mBinding = DataBindingUtil.setContentView(this, getDataBindingConfig().layoutId)
        mBinding.lifecycleOwner = this
        initView()
        if (getDataBindingConfig().viewModel != null) {
            // binding variable id of the view model
            mBinding.setVariable(15, getDataBindingConfig().viewModel)
        }
        // extraBindings is an indexed key/value collection of binding variable id to value. Each
        // entry is copied into the binding by position.
        getDataBindingConfig().extraBindings.let {
            repeat(it.size()) { index ->
                val key: Int = it.keyAt(index)
                val value: Any = it.valueAt(index)
                mBinding.setVariable(key, value)
            }
        }
        mBinding.root.findViewById<View>(R.id.fl_loading)
        val routeOrErrorNodataContainer =
            mBinding.root.findViewById<View>(R.id.vs_error_or_no_data_container)
        if (routeOrErrorNodataContainer is ViewStub) {
            val uninflate: ViewStub? = routeOrErrorNodataContainer

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 在 onDestroy 中调用 dispose
        disposables.dispose()
    }

    /**
     * Declared final so subclasses cannot intercept the result. It is handed to PermissionUtils2
     * with this activity as the listener.
     */
    final override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils2.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Rationale events are ignored, and subclasses cannot change this.
     */
    final override fun onPermissionsRationale() {}

    override fun onStop() {
        super.onStop()
        // Closes any loading dialog tagged "base" whenever the activity stops being visible.
        dismissLoading()
    }

    final override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        permissionCallback?.onPermissionsGranted(requestCode, perms)
    }

    final override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        permissionCallback?.onPermissionsDenied(requestCode, perms)
    }

    /**
     * On API 33 and above, only permissions not yet granted are requested, through the
     * ActivityResult launcher. On older versions the whole list goes to PermissionUtils2 together
     * with the rationale text. If nothing is missing, onGranted runs at once and the callback is
     * not stored.
     */
    @SuppressLint("SuspiciousIndentation")
    fun requestPermissions(
        permissionCallback: PermissionResultCallback,
        @StringRes rationaleStringId: Int,
        requestCode: String,
        vararg mPerms: String,
    ) {

        LogUtil2.debug("TAG", ": mPerms=$mPerms")

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Example: asking for CAMERA and POST_NOTIFICATIONS when CAMERA is already granted
            // launches a request for POST_NOTIFICATIONS alone.
            val vPerms = mPerms.filter {
                // Use ContextCompat to check permissions
                LogUtil2.debug("TAG", ": result=$ --permission=" + it)
                ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
            }

            if (vPerms.isEmpty()) {
                permissionCallback.onGranted()
                return
            }
            // Stored only at this point, so an immediate grant above leaves any earlier stored
            // callback in place.
            this.permissionCallback = permissionCallback
            this.permissionLauncher.launch(vPerms.toTypedArray())
        } else {
            if (PermissionUtils2.hasPermissions(this, *mPerms)) {
                permissionCallback.onGranted()
            } else {
                this.permissionCallback = permissionCallback
                PermissionUtils2.requestPermissions(
                    this,
                    getString(rationaleStringId),
                    *mPerms
                )
            }
        }
    }


    fun dismissLoading() {
        // Nothing is dismissed until getDialogManager has created the manager. Without one, a
        // debug line is logged instead.
        mDialogManagerKt?.dismissDialog("base") ?: run {
            LogUtil2.debug("TAG", "mDialogManagerKt: has not been initialized")
        }
    }

    fun <T : ViewModel> obtainViewModel(viewModelClass: Class<T>): T {
        // The isInitialized check creates the provider lazily. The provider returns the same
        // instance for a given class for as long as this activity's ViewModel store lives.
        if (!::viewModelProvider.isInitialized) {
            viewModelProvider = ViewModelProvider(this)
        }
        return viewModelProvider.get(viewModelClass)
    }


    fun getDialogManager(): DialogManager {
        // Creates the manager on the first call and caches it, so later calls and dismissLoading
        // share one instance.
        return mDialogManagerKt ?: DialogManager(this).also {
            mDialogManagerKt = it
        }

    }

    /**
     * 设置沉浸式效果
     */
    fun setImmersiveStatusBar(immersive: Boolean) {
        val sdkInt = Build.VERSION.SDK_INT
        window.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // Dark status bar icons need API 23. Below that, or when immersive is false, only the
            // stable fullscreen layout flags are set. In both cases content draws under a
            // transparent status bar.
            decorView.systemUiVisibility = if (immersive && sdkInt >= 23) {

                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else {
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
        }
    }
}
