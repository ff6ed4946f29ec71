/*
 * Callbacks for the first consent prompt. Implementers must handle the two buttons and the two
 * links; every other hook defaults to doing nothing.
 */
package listener

import androidx.recyclerview.widget.RecyclerView

/** Buttons and links of the first-run agreement dialog; the rest are optional hooks. */
interface AgreementListener {
    fun onAgree()

    fun onCancel()

    fun onUserAgreementClick()

    fun onPrivacyPolicyClick()

    fun onShow() {}

    fun onViewAttached(recyclerView: RecyclerView?) {}

    fun onDismiss() {}

    fun onBackPressed() {}

    fun onRetry() {}

    fun onSkip() {}
}
