/*
 * Shows the privacy-permission screen, with one status label for each runtime permission and one
 * for notifications, and rows that open either a policy web page or the system settings for this
 * app. onResume rereads every status, so the labels catch up after the user comes back from the
 * settings screen. getPermissionStatus checks one entry of permissions by its index.
 * isNotificationEnabled reads notification state through hidden system methods found by
 * reflection, with the public check as a fallback from O on.
 */
package com.drameto.companion.setting

import com.drameto.companion.NightApplication
import android.Manifest
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.base.BindingConfig
import app.databinding.TitleGridBase
import com.gxqz.yeban.R
import com.drameto.common.base.BaseVmActivity
import com.drameto.companion.webview.CommonWebViewActivity
import java.lang.reflect.Field
import java.lang.reflect.Method

class PermissionListActivity :
    BaseVmActivity<TitleGridBase>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The order fixes the index used by onResume: 0 phone state, 1 camera, 2 storage, 3 audio, 4
     * location; reordering it puts each status under the wrong label.
     */
    @JvmField
    val permissions = arrayListOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.CAMERA,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    fun isNotificationEnabled(): Boolean {
        NotificationManagerCompat.from(this).areNotificationsEnabled()

        // Before O, the hidden OP_POST_NOTIFICATION op is passed to checkOpNoThrow with this app's
        // uid and package, and the result counts as enabled only when it equals MODE_ALLOWED.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // 通过反射读取 AppOps 中的通知权限状态
            val appOps = getSystemService(APP_OPS_SERVICE) as AppOpsManager
            val appInfo: ApplicationInfo = applicationInfo
            val pkg: String = applicationContext.packageName
            val uid = appInfo.uid
            try {
                val appOpsClass: Class<*> = Class.forName(AppOpsManager::class.java.name)
                val checkOpNoThrowMethod: Method = appOpsClass.getMethod(
                    "checkOpNoThrow",
                    Integer.TYPE,
                    Integer.TYPE,
                    String::class.java
                )
                val opPostNotificationValue: Field =
                    appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")
                // The field is static, so the argument given to get is ignored.
                val value: Int = opPostNotificationValue.get(Int::class.java) as Int
                return checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) as Int == AppOpsManager.MODE_ALLOWED
            } catch (e: Exception) {
            }
        } else {
            val appInfo: ApplicationInfo = applicationInfo
            val pkg: String = applicationContext.packageName
            val uid = appInfo.uid

            // From O on, if reflection fails the status falls back to the public
            // notification check.
            var notificationEnabled = true
            try {
                val mNotificationManager: NotificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // From O on, the hidden service object is taken from NotificationManager and asked
                // about this package and uid directly.
                val method = mNotificationManager.javaClass.getDeclaredMethod("getService")
                method.isAccessible = true
                val mService = method.invoke(mNotificationManager)
                val checkOpsNotificationIsEnable =
                    mService?.javaClass?.getDeclaredMethod(
                        "areNotificationsEnabledForPackage",
                        String::class.java,
                        Integer.TYPE
                    )
                checkOpsNotificationIsEnable?.isAccessible = true
                // A null service or method makes the Boolean cast throw, and the catch uses the
                // public notification check.
                notificationEnabled = checkOpsNotificationIsEnable?.invoke(mService, pkg, uid) as Boolean
            } catch (e: Exception) {
                notificationEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
            }

            return notificationEnabled
        }
        // Reached only before O, when the reflection above throws, so the status then reads as
        // off.
        return false
    }


    /**
     * 跳转到系统设置页面
     * */
    fun openAppSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // The package: URI opens the details page for this app.
        intent.data = Uri.parse("package:${packageName}")
        startActivity(intent)
    }


    /**
     * 跳转到隐私权政策页面
     * */

    fun openPrivacyRights(index: Int) {
        // The index becomes the title query parameter; onCreate passes 0 to 5, one per row.
        val url = "${NightApplication.apiBaseUrl}/app/PrivacyRights/?title=${index}"
        val intent = Intent(this@PermissionListActivity, CommonWebViewActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    /**
     * The index must lie in 0..4 or the lookup throws. Below M every permission reads as granted,
     * and the result is always one of the two fixed labels.
     */
    fun getPermissionStatus(index: Int): String {
        val permission = arrayOf<String>(permissions[index])
        var allGranted = true // 假设所有权限都已授予

        // Android 6.0+ 需要检查权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (perm in permission) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        perm
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    allGranted = false // 至少有一个权限未被授予
                    break
                }
            }
        }

        return if (allGranted) "已开启" else "去设置"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rows 0 to 5 open policy pages, while the remaining text and icon views all go to the
        // same app settings screen.
        binding.btnFinish.setOnClickListener { openPrivacyRights(0) }
        binding.tvYYSJ.setOnClickListener { openPrivacyRights(1) }
        binding.tvJMT.setOnClickListener { openPrivacyRights(2) }
        binding.tvGNCSQ.setOnClickListener { openPrivacyRights(3) }
        binding.tvTZ.setOnClickListener { openPrivacyRights(4) }
        binding.tvYYSJ1.setOnClickListener { openPrivacyRights(5) }
        binding.tvJMT1.setOnClickListener { openAppSettings() }
        binding.tvGNCSQ1.setOnClickListener { openAppSettings() }
        binding.tvTZ1.setOnClickListener { openAppSettings() }
        binding.ivYYSJ.setOnClickListener { openAppSettings() }
        binding.ivJMT.setOnClickListener { openAppSettings() }
        binding.ivGNCSQ.setOnClickListener { openAppSettings() }

        configureTitleBar(this, "隐私权限设置", isBackFinish = { finish() })
    }

    override fun onResume() {
        super.onResume()
        binding.tvCameraStatus.text = getPermissionStatus(1)
        binding.tvPhoneStatus.text = getPermissionStatus(0)
        binding.tvStorageStatus.text = getPermissionStatus(2)
        binding.tvMicroStatus.text = getPermissionStatus(3)
        binding.tvLocationStatus.text = getPermissionStatus(4)
        // Notifications share the two labels used by the permission rows.
        binding.tvMessageStatus.text = if (isNotificationEnabled()) "已开启" else "去设置"

    }

    override fun getDataBindingConfig(): BindingConfig {
        // No view model is set up for this layout.
        return BindingConfig(R.layout.activity_permission_list, null)
    }
}
