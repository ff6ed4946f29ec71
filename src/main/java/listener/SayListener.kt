/*
 * Receives the text the user sends from the say dialog.
 */
package listener

/** Text sent from SayDialog. */
fun interface SayListener {
    fun onSend(text: String)
}
