/*
 * Reports the page shown and the page released, each with its direction and position.
 */
package listener

import android.view.View

/** Page changes of ViewPagerLayoutManager. */
interface OnViewPagerListener {
    fun onPageSelected(view: View?, position: Int, isNext: Boolean)

    fun onPageRelease(view: View?, isNext: Boolean, position: Int)
}
