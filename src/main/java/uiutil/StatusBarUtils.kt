package uiutil

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Status-bar setup for an activity: [transparent] lays the content under a transparent bar,
 * [darkText] picks dark icons and text on the bar. Callers reach it under several method names.
 */
object StatusBarUtils {

    @JvmStatic
    fun setTransparentStatusBar(activity: Activity, transparent: Boolean, darkText: Boolean) {
        val window = activity.window ?: return
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (transparent) {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        }
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = darkText
    }

    @JvmStatic
    fun setStatusBar(activity: Activity, transparent: Boolean, darkText: Boolean) =
        setTransparentStatusBar(activity, transparent, darkText)

    @JvmStatic
    fun setStatusBarMode(activity: Activity, transparent: Boolean, darkText: Boolean) =
        setTransparentStatusBar(activity, transparent, darkText)

    @JvmStatic
    fun setStatusBarStyle(activity: Activity, transparent: Boolean, darkText: Boolean) =
        setTransparentStatusBar(activity, transparent, darkText)

    @JvmStatic
    fun applyStatusBar(activity: Activity, transparent: Boolean, darkText: Boolean) =
        setTransparentStatusBar(activity, transparent, darkText)

    @JvmStatic
    fun setImmersive(activity: Activity, transparent: Boolean, darkText: Boolean) =
        setTransparentStatusBar(activity, transparent, darkText)

    @JvmStatic
    fun setLightMode(activity: Activity, transparent: Boolean, darkText: Boolean) =
        setTransparentStatusBar(activity, transparent, darkText)

    @JvmStatic
    fun setLightStatusBar(activity: Activity, transparent: Boolean, darkText: Boolean) =
        setTransparentStatusBar(activity, transparent, darkText)

    @JvmStatic
    fun setup(activity: Activity, transparent: Boolean, darkText: Boolean) =
        setTransparentStatusBar(activity, transparent, darkText)

    @JvmStatic
    fun setColor(activity: Activity, transparent: Boolean, darkText: Boolean) =
        setTransparentStatusBar(activity, transparent, darkText)

    @JvmStatic
    fun setStatusBarCharacter(activity: Activity, transparent: Boolean, darkText: Boolean) =
        setTransparentStatusBar(activity, transparent, darkText)
}
