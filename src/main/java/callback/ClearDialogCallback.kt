/*
 * Dialogs call only the buttons they have.
 */
package callback

/**
 * Buttons of the clear-progress and option dialogs. Every method has a default, so an
 * implementer overrides only the buttons it handles; onClear is the confirm button.
 */
interface ClearDialogCallback {
    fun onConfirm() {}

    fun onCancel() {}

    fun onClose() {}

    fun onDismiss() {}

    fun onShow() {}

    /**
     * Overriding onConfirm alone also covers onClear, since the default onClear forwards to it.
     */
    fun onClear() = onConfirm()

    fun onOther() {}

    fun onFirstOption() {}

    fun onSecondOption() {}

    fun onThirdOption() {}

    fun onFourthOption() {}
}
