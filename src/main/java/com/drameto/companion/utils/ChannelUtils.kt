/*
 * Reads the app's distribution channel from the manifest meta-data key "CHANNEL" and caches it in
 * the companion field, so later calls skip the package-manager lookup. Falls back to "nu-know"
 * when no context is given or the package lookup fails.
 */
package com.drameto.companion.utils

import android.content.Context
import android.content.pm.PackageManager
import com.drameto.common.utils.LogUtil2

/**
 * 获取渠道
 */
class ChannelUtils {

    companion object {

        var channel: String? = null

        fun getChannel(context: Context?): String {
            // The cache is set only after a successful lookup, so fallback results are retried on
            // the next call.
            if (channel != null) {
                return channel as String
            }

            if (context == null) {
                return "nu-know"
            }

            try {
                val applicationInfo = context.packageManager.getApplicationInfo(
                    context.packageName, PackageManager.GET_META_DATA
                )
                channel = applicationInfo.metaData.getString("CHANNEL", "nu-know")
                LogUtil2.logDebugTagged("TAG", ": channel =" + channel)
                return channel as String
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }

            return "nu-know"
        }
    }
}
