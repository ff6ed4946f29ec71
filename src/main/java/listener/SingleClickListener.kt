/*
 * Throttles clicks per listener instance and passes each accepted click down a chain of
 * overridable hooks.
 */
package listener

import android.os.SystemClock
import android.view.View

/**
 * Click listener that drops a second click on the same view within [MIN_CLICK_DELAY] ms.
 * Subclasses override one of onSingleClick / onViewClick / onViewClicked.
 */
abstract class SingleClickListener : View.OnClickListener {
    /**
     * Starts one delay in the past, so the very first click always passes.
     */
    private var lastClickTime = -MIN_CLICK_DELAY

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        // The gap is measured from the last accepted click. Clicks at 1000 and 1300 ms: the second
        // is dropped, and one at 1600 passes.
        if (now - lastClickTime < MIN_CLICK_DELAY) return
        lastClickTime = now
        onSingleClick(v)
    }

    open fun onSingleClick(v: View?) = onViewClick(v)

    open fun onViewClick(v: View?) = onViewClicked(v)

    open fun onViewClicked(v: View?) {
    }

    companion object {
        const val MIN_CLICK_DELAY = 500L
    }
}
