/*
 * A FlutterBoost activity that logs its resume steps and, on API 23 and higher, switches the
 * window to a light status bar after each resume; its other overrides only call the base class.
 */
package com.drameto.companion.flutter.page

import android.os.Build
import android.os.Bundle
import android.view.View
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.drameto.common.utils.LogUtil2

class TransparentFlutterActivity : FlutterBoostActivity(){


    override fun onPostResume() {
        super.onPostResume()
        LogUtil2.logDebugTagged("TAG",": onPostResume")
        // The light status bar flag exists only from API 23. Assigning it, rather than OR-ing it
        // in, clears any other system UI flags already set on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtil2.logDebugTagged("TAG",": onResume")

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onFlutterUiDisplayed() {
        super.onFlutterUiDisplayed()


    }


}
