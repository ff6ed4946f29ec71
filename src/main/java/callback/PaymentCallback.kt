/*
 * Neither method has a default, so every implementer handles both confirm and cancel.
 */
package callback

/** Confirm and cancel of the payment-result, update and WeChat dialogs. */
interface PaymentCallback {
    fun onConfirm()

    fun onCancel()
}
