/*
 * Brings up the soft keyboard and gives a text field focus.
 */
package keyboard

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Soft keyboard and focus for text input dialogs. */
object KeyboardUtils {

    @JvmStatic
    fun showSoftInput(context: Context?) {
        // Does nothing when the context is null or yields no input method service.
        val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    @JvmStatic
    fun focusEditText(editText: EditText) {
        // Both flags are set before requestFocus, which fails on a view that cannot take focus in
        // touch mode.
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
    }
}
