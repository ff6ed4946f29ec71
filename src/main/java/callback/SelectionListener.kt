/*
 * Delivers the chosen row's position; as a fun interface it accepts a lambda.
 */
package callback

/** A row chosen in the live-room dialogs. */
fun interface SelectionListener {
    fun onSelected(position: Int)
}
