/*
 * A FlutterBoost activity that logs its resumes, sets a light status bar on API 23 and higher, and
 * after each onPostResume schedules a delayed one-shot task.
 */
package com.drameto.companion.flutter.page.login

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.core.state.b_2
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.drameto.common.utils.LogUtil2
import io.reactivex.Single
import io.reactivex.functions.BiConsumer
import java.util.concurrent.TimeUnit

class LoginFlutterActivity : FlutterBoostActivity() {

    companion object{
        val DEFAULT_INT=0

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



    }

    override fun onFlutterUiDisplayed() {
        super.onFlutterUiDisplayed()



    }

    override fun onResume() {
        super.onResume()

        LogUtil2.logDebugTagged("TAG",": onResume")

    }

    override fun onPostResume() {
        super.onPostResume()

        LogUtil2.logDebugTagged("TAG",": onPostResume")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
//        注意延迟调用
        Single.just("").delay(500, TimeUnit.MILLISECONDS).subscribe(b_2.q as BiConsumer<Any?, Any?>)

    }
}
