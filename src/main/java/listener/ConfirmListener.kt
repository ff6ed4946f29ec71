/*
 * Single-method callback, so Kotlin callers can pass a lambda.
 */
package listener

/** Confirm button of a dialog. */
fun interface ConfirmListener {
    fun onConfirm()
}
