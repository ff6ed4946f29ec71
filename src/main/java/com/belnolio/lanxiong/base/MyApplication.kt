package com.belnolio.lanxiong.base

import android.app.Activity
import android.app.Application
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference

/**
 * The application: opens the key-value store before any page reads it and keeps the main page.
 */
class MyApplication : Application() {

    /** The main page, once it has attached itself. */
    var mainActivity: WeakReference<Activity>? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
    }

    fun attachActivity(activity: Activity) {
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
