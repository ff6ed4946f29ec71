/*
 * Two-button callback; both methods must be implemented, so there is no lambda form.
 */
package listener

/** Confirm and cancel buttons of a dialog. */
interface DialogListener {
    fun onConfirm()

    fun onCancel()
}
