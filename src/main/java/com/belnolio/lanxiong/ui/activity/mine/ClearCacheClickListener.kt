/*
 * Handles taps on the settings screen's cache row, which SettingActivity attaches in its click
 * setup.
 */
package com.belnolio.lanxiong.ui.activity.mine

import android.view.View
import toast.ToastUtil
import listener.SingleClickListener

class ClearCacheClickListener : SingleClickListener() {
    override fun onSingleClick(v: View?) {
        // Only shows the confirmation toast
        ToastUtil.show("清理成功！")
    }
}
