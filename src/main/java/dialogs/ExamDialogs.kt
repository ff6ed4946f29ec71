/*
 * Opens the VIP dialog for a source tag and replaces its heading with the feature's title and
 * subtitle.
 */
package dialogs

import android.app.Activity
import android.widget.TextView
import com.belnolio.lanxiong.R
import com.belnolio.lanxiong.dialog.OpenVipDialog
import vip.VipPayListener

/**
 * The VIP purchase dialog offered by an exam feature: OpenVipDialog for the feature's [source]
 * tag, headed with the feature's title and what it gives.
 */
object ExamDialogs {

    fun show(activity: Activity?, source: String, title: String, subtitle: String, listener: VipPayListener): OpenVipDialog {
        val dialog = OpenVipDialog.show(activity, source, listener)
        // The two parts are joined by a full-width colon: "Mock exam" and "unlimited tries" give
        // "Mock exam：unlimited tries".
        dialog.view.findViewById<TextView>(R.id.tv_open_vip_title).text = "$title：$subtitle"
        return dialog
    }
}
