/*
 * A single-method interface, so a lambda can serve as the callback.
 */
package callback

import com.belnolio.lanxiong.model.MockSettingInfo

/** Settings confirmed in MockSettingDialong. */
fun interface MockSettingCallback {
    fun onConfirm(settingInfo: MockSettingInfo?)
}
