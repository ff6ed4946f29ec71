/*
 * Adds the five standard iplayer control components to a StandardController, each built with the
 * controller's own context.
 */
package controller

import com.android.iplayer.controller.StandardController
import com.android.iplayer.widget.controls.CompleteView
import com.android.iplayer.widget.controls.ControlConfig
import com.android.iplayer.widget.controls.ErrorView
import com.android.iplayer.widget.controls.GestureView
import com.android.iplayer.widget.controls.PrepareView

/**
 * Gives a player controller the standard control views: the control bar, loading, gestures,
 * completion and error.
 */
object ControllerBinder {

    @JvmStatic
    fun bind(controller: StandardController) {
        val context = controller.context
        // New component instances are built on every call.
        controller.addControlComponents(
            ControlConfig(context),
            PrepareView(context),
            GestureView(context),
            CompleteView(context),
            ErrorView(context)
        )
    }
}
