/*
 * Converts dp to pixels through ViewSizeHelper; both methods give the same result under two names.
 */
package helper

import android.content.Context
import util.ViewSizeHelper

/** dp to px for layout sizes set in code. */
class DensityUtil {

    fun dp2px(context: Context, dp: Int): Int = ViewSizeHelper.dp2px(context, dp)

    fun dpToPx(context: Context, dp: Int): Int = ViewSizeHelper.dp2px(context, dp)
}
