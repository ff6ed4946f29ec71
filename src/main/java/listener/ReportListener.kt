/*
 * Receives the text the user entered in the report dialog.
 */
package listener

/** Text submitted from ReportDialog. */
fun interface ReportListener {
    fun onReport(text: String)
}
