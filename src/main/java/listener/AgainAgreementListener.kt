/*
 * Callbacks for the repeat consent prompt; only agree and cancel must be implemented.
 */
package listener

/** Buttons and the privacy link of the second agreement dialog. */
interface AgainAgreementListener {
    fun onAgree()

    fun onCancel()

    fun onPrivacyClick() {}

    fun onShow() {}
}
