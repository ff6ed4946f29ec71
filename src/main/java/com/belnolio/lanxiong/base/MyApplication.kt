/*
 * In onCreate, which runs before any page, it sets the static instance first and then starts the
 * app context, the MMKV store and the API client. It also keeps a weak link to the main page.
 */
package com.belnolio.lanxiong.base

import android.app.Activity
import android.app.Application
import app.net.ApiClient
import com.tencent.mmkv.MMKV
import config.AppContext
import config.NetConfig
import java.lang.ref.WeakReference

/**
 * The application: sets up the app context, the key-value store and the API client before any page
 * uses them, and keeps the main page.
 */
class MyApplication : Application() {

    /** The main page, once it has attached itself. */
    var mainActivity: WeakReference<Activity>? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppContext.init(this)
        MMKV.initialize(this)
        ApiClient.init(NetConfig())
    }

    fun attachActivity(activity: Activity) {
        // Held weakly so the page can be collected once destroyed; readers must allow get() to
        // return null.
        mainActivity = WeakReference(activity)
    }

    companion object {
        private lateinit var instance: MyApplication

        /** The running application; throws before it is created. */
        @JvmStatic
        fun getInstance(): MyApplication = instance

        @JvmStatic
        fun requireInstance(): MyApplication = instance
    }
}
