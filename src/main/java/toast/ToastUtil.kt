/*
 * Shows short toasts from the application context, so no activity is needed, and hands out the
 * default MMKV store. getObject and putObject keep objects there as Gson JSON strings.
 */
package toast

import android.widget.Toast
import androidx.annotation.StringRes
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * Short toasts and the app's default MMKV store, reached under the several names callers use.
 */
object ToastUtil {
    private val gson = Gson()

    @JvmStatic
    fun show(msg: String?) {
        // Null or empty text shows nothing.
        if (msg.isNullOrEmpty()) return
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(@StringRes resId: Int) {
        // The resolved string goes through the same empty check.
        show(Utils.getApp().getString(resId))
    }

    @JvmStatic
    fun showToast(msg: String?) = show(msg)

    @JvmStatic
    fun toast(msg: String?) = show(msg)

    /**
     * The renamed JVM getter avoids a clash with the getMmkv() function, which has the same JVM
     * signature.
     */
    @get:JvmName("mmkvProperty")
    val mmkv: MMKV
        get() = getMmkv()

    @JvmStatic
    fun getMmkv(): MMKV = MMKV.defaultMMKV()

    @JvmStatic
    fun getMMKV(): MMKV = getMmkv()

    @JvmStatic
    fun mmkv(): MMKV = getMmkv()

    @JvmStatic
    fun storage(): MMKV = getMmkv()

    @JvmStatic
    fun getStorage(): MMKV = getMmkv()

    @JvmStatic
    fun defaultMmkv(): MMKV = getMmkv()

    @JvmStatic
    fun getDefaultMMKV(): MMKV = getMmkv()

    @JvmStatic
    fun sharedPrefs(): MMKV = getMmkv()

    @JvmStatic
    fun preferences(): MMKV = getMmkv()

    @JvmStatic
    fun getPreferences(): MMKV = getMmkv()

    @JvmStatic
    fun getKvStore(): MMKV = getMmkv()

    /**
     * Lets Java callers reach the object through a getter instead of INSTANCE.
     */
    @JvmStatic
    fun getInstance(): ToastUtil = this

    /** Reads an object stored as JSON under [key]; null when absent. */
    fun <T> getObject(key: String, cls: Class<T>): T? {
        val json = getMmkv().decodeString(key, null)
        // An empty stored string also counts as absent.
        if (json.isNullOrEmpty()) return null
        return gson.fromJson(json, cls)
    }

    /** Stores [value] as JSON under [key]; null removes the key. */
    fun putObject(key: String, value: Any?) {
        if (value == null) {
            getMmkv().removeValueForKey(key)
        } else {
            getMmkv().encode(key, gson.toJson(value))
        }
    }
}

/** "text".showToast() */
fun String?.showToast() = ToastUtil.show(this)

/**
 * Top-level form for Kotlin callers; Java sees it on the file's facade class.
 */
fun getMMKV(): MMKV = ToastUtil.getMmkv()
