/*
 * onDateSelected must be implemented; onCancel defaults to doing nothing.
 */
package callback

/** Date chosen in TimePickerDialog, as "year-month-day". */
interface DateSelectedCallback {
    fun onDateSelected(date: String?)

    fun onCancel() {}
}
