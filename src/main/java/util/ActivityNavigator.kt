package util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import java.io.File

/**
 * Small static helpers around activities: closing a page, checking for WeChat, the download folder.
 */
object ActivityNavigator {
    private const val WECHAT_PACKAGE = "com.tencent.mm"

    @JvmStatic
    fun finishActivity(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        activity.finish()
    }

    @JvmStatic
    fun finish(activity: Activity?) = finishActivity(activity)

    @JvmStatic
    fun finishWithAnim(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        activity.finish()
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    @JvmStatic
    fun isWeChatInstalled(context: Context?): Boolean {
        if (context == null) return false
        return try {
            context.packageManager.getPackageInfo(WECHAT_PACKAGE, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun isWxInstalled(context: Context?): Boolean = isWeChatInstalled(context)

    /** The folder an update apk is saved to, ending with a separator. */
    @JvmStatic
    fun getApkSavePath(context: Context?): String {
        val dir = context?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context?.filesDir
        return (dir?.absolutePath ?: "") + File.separator
    }
}
