/*
 * Reports a tap on a list row, passing a value of type T.
 */
package itemclick

/** A row of a list was tapped. */
fun interface OnItemClickListener<T> {
    fun onItemClick(position: T)
}
