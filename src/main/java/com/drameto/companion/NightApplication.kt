/*
 * Sets up process-wide services when the application starts. It first blocks until it finds its
 * own process name and goes on only in the main process, whose name equals the package name. The
 * steps then run in order: shared preferences, a Flutter engine started on "main", named callbacks
 * for the Flutter side, a RetrofitClient builder with common request parameters and interceptors,
 * an activity lifecycle listener, IM setup gated on privacy consent, and a default Realm.
 * Preferences are set before the privacy flag is read, and instance is assigned before anything
 * that may reach the accessor getters.
 */
package com.drameto.companion

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils
import android.util.ArrayMap
import client.DefaultClientConfig
import com.netease.yunxin.kit.corekit.im.IMKitClient
import com.drameto.common.utils.LogUtil2
import com.drameto.common.utils.VersionUtils
import com.drameto.companion.flutter.callback.AccountInfoCallback
import com.drameto.companion.flutter.callback.AccountRestoreCallback
import com.drameto.companion.flutter.callback.BlackListCallback
import com.drameto.companion.flutter.callback.CertificationTypeCallback
import com.drameto.companion.flutter.callback.LogoutCallback
import com.drameto.companion.flutter.callback.TicketCallback
import com.drameto.companion.nim.NimManager
import com.drameto.companion.utils.ChannelUtils
import com.drameto.companion.utils.PrefsUtils
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.view.FlutterMain
import io.realm.Realm
import io.realm.RealmConfiguration
import app.room.join.RoomJoinManager
import app.reflect.p_2
import lifecycle.ActivityLifecycleListener
import app.net.NoParamsInterceptor
import app.net.ParamsInterceptor
import app.network.ApiFactory
import app.network.RetrofitClient

class NightApplication : Application() {


    /**
     * Every getter here returns the same lateinit instance, so any call before onCreate assigns it
     * throws UninitializedPropertyAccessException.
     */
    companion object accessor {
        lateinit var instance: NightApplication

        val context: Context
            get() = instance

        fun getAppContext(): NightApplication = instance

        fun application(): NightApplication = instance

        fun getNightApplication(): NightApplication = instance

        /**
         * From Java this is called as instanceOf(), which keeps it apart from the getter Kotlin
         * generates for instance.
         */
        @JvmName("instanceOf")
        fun getInstance(): NightApplication = instance

        /** The server address: the system property api.base.url where one is set, else the shipped one. */
        @JvmStatic
        val apiBaseUrl: String
            get() = System.getProperty("api.base.url") ?: "https://api.service.example"
    }

    override fun onCreate() {
        super.onCreate()
        // This is assigned before any other step so later code can reach the application through
        // the accessor.
        instance = this
        val packageName = this.packageName
        val activityManager =
            this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var processName: String? = null
        // The loop scans the running processes for this pid and sleeps 100 ms between passes until
        // a name is found. It has no time limit.
        run {
            while (true) {
                //获取全部进程对象
                val processInfos =
                    activityManager.runningAppProcesses
                // 遍历进程对象
                for (info in processInfos) {
                    if (info.pid == Process.myPid()) {
                        //获取进程名
                        processName = info.processName
                        // This break only leaves the for loop; the while loop ends through the
                        // else branch below.
                        break
                    }
                }
                if (TextUtils.isEmpty(processName)) {
                    // Retry until the current process name is known
                    try {
                        Thread.sleep(100L)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                } else {
                    break
                }
            }
        }

        // Any other process returns here, so none of the setup below runs outside the main
        // process.
        if (packageName == processName) {
            PrefsUtils.prefs =
                this.getApplicationContext().getSharedPreferences(
                    "night_share_data",
                    Context.MODE_PRIVATE
                )
        }
        else{
            return
        }

        val boost = q3.b_2.b_3.a
        val observer = p_2()
        // When boost.b() yields null, a new engine is created and cached under
        // "flutter_boost_default_engine".
        val engine = boost.b() ?: run {
            val engine = FlutterEngine(this)
            FlutterEngineCache.getInstance().put("flutter_boost_default_engine", engine)
            engine
        }
        // The entrypoint runs only if Dart is not already executing, so a reused engine is not
        // started a second time.
        if (!engine.dartExecutor.isExecutingDart) {
            engine.navigationChannel.setInitialRoute("/")
            engine.dartExecutor.executeDartEntrypoint(
                DartExecutor.DartEntrypoint(FlutterMain.findAppBundlePath(), "main")
            )
        }
        boost.c().c_3 = observer
        registerActivityLifecycleCallbacks(q3.b_2.a_2(false))



        // Each callback object is registered under the string given, six in all.
        boost.a("getAccountSuccess", AccountInfoCallback.INSTANCE)
        boost.a("getTicket", TicketCallback)
        boost.a("autoLogin", AccountRestoreCallback)
        boost.a("logout", LogoutCallback.INSTANCE)
        boost.a("getNativeUserBlack", BlackListCallback.INSTANCE)
        boost.a("Native_Certification_Type", CertificationTypeCallback.INSTANCE)

        // These six key/value pairs go to ParamsInterceptor, which receives the map built here.
        val params = ArrayMap<String, String>()
        val version = VersionUtils.getLocalVersionName(this)
        params["appVersion"] = version
        params["os"] = "android"
        val Version = Build.VERSION.RELEASE
        params["osVersion"] = Version
        params["app"] = "night_companion"
        val Model = Build.MODEL
        params["model"] = Model
        params["channel"] = ChannelUtils.getChannel(this)

        RetrofitClient.context = this
        // Double-checked locking creates the RetrofitClient singleton at most once, even if
        // several threads reach this point.
        if (RetrofitClient.instance == null) {
            synchronized(RetrofitClient::class.java) {
                if (RetrofitClient.instance == null) {
                    RetrofitClient.instance = RetrofitClient()
                }
            }
        }
        val builder = RetrofitClient.builder
        // apiBaseUrl is read at this point, so a system property set later has no effect on this
        // builder.
        builder.baseUrl = apiBaseUrl
        val paramsInterceptor = ParamsInterceptor(params)
        if (builder.interceptors == null) {
            builder.interceptors = ArrayList()
        }
        // ParamsInterceptor is added before NoParamsInterceptor, so it comes first in the list
        // handed to ApiFactory.
        builder.interceptors!!.add(paramsInterceptor)
        val noParamsInterceptor = NoParamsInterceptor()
        if (builder.interceptors == null) {
            builder.interceptors = ArrayList()
        }
        builder.interceptors!!.add(noParamsInterceptor)
        // ApiFactory is built last so that it receives the final base URL and both interceptors.
        builder.apiFactory = ApiFactory(builder.baseUrl, builder.interceptors, DefaultClientConfig)

        //页面跳转监听
        val lifecycleListener = ActivityLifecycleListener.instance
        // The listener's activity list is emptied before the listener is registered.
        lifecycleListener.activities.clear()
        registerActivityLifecycleCallbacks(lifecycleListener)

        RoomJoinManager.InstanceHolder.instance
        if (NimManager.instance == null) {
            NimManager.instance = NimManager()
        }
        val nimManager = NimManager.instance ?: throw NullPointerException("not init NimManage() error!")
        LogUtil2.logDebugTagged("TAG", ": context=" + this.applicationContext);
        // The configured flag limits this to once per process. Full init runs only when the stored
        // "no_agree_privacy_policy" value is false; it defaults to true, so a missing value leads
        // to config only.
        if (!NimManager.configured) {
            // Full IM init only once the privacy policy has been agreed to
            val noAgreePrivacy: Any? = PrefsUtils.getValue("no_agree_privacy_policy", true)
            if (noAgreePrivacy != null && !(noAgreePrivacy as Boolean)) {
                IMKitClient.init(this, null, nimManager.buildOptions(this))
                // initialized is set only on the full-init path.
                nimManager.initialized = true
            } else {
                IMKitClient.config(this, null, nimManager.buildOptions(this))

            }
            NimManager.configured = true
        }

        val context = applicationContext
        Realm.init(context)

        val realmBuilder = RealmConfiguration.Builder()
        realmBuilder.name("bibi.realm")
        // When the schema changes, the local "bibi.realm" file is deleted instead of migrated, so
        // its stored data is lost.
        realmBuilder.deleteRealmIfMigrationNeeded()
        val realmConfig = realmBuilder.build()

        Realm.setDefaultConfiguration(realmConfig)

    }

}
