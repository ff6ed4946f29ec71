/*
 * Inflates the builder's layout, passes it together with the dialog to the builder's callback to
 * fill, and sizes the window from the builder's width and height. Builder only gathers these
 * values until create is called.
 */
package com.belnolio.lanxiong.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.android.baselib.ui.dialog.BaseBottomDialog
import com.belnolio.lanxiong.R

/**
 * Bottom sheet whose content view the caller fills in the [Builder.setViewId] callback, e.g. the
 * chapter-reference list a question's knowledge tag opens.
 */
class TikuDialog(context: Context, private val builder: Builder) : BaseBottomDialog(context) {

    override fun createContentView(): View {
        val view = layoutInflater.inflate(builder.layoutId, null)
        // The callback receives the dialog itself so it can dismiss it; with no callback, the
        // layout is shown as inflated.
        builder.viewListener?.invoke(context, view, this)
        return view
    }

    override fun setupWindow(window: Window) {
        super.setupWindow(window)
        // Called after super so that the builder's size replaces whatever the base class set.
        window.setLayout(builder.width, builder.height)
    }

    class Builder(private val activity: Activity) {
        var cancelable = true
        var layoutId = R.layout.dialog_tiku
        var width = WindowManager.LayoutParams.MATCH_PARENT
        var height = WindowManager.LayoutParams.WRAP_CONTENT
        var viewListener: ((Context, View, Dialog) -> Unit)? = null

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        /** The layout to show and the callback that fills it once it is inflated. */
        fun setViewId(layoutId: Int = R.layout.dialog_tiku, listener: (Context, View, Dialog) -> Unit): Builder {
            this.layoutId = layoutId
            this.viewListener = listener
            return this
        }

        fun setWidth(width: Int = WindowManager.LayoutParams.MATCH_PARENT): Builder {
            this.width = width
            return this
        }

        /** Defaults to half the screen height. */
        fun setHeight(height: Int = activity.resources.displayMetrics.heightPixels / 2): Builder {
            this.height = height
            return this
        }

        fun create(): TikuDialog {
            val dialog = TikuDialog(activity, this)
            // Cancelable is applied only here, so changing the builder after create does not
            // affect that dialog.
            dialog.setCancelable(cancelable)
            return dialog
        }
    }
}
