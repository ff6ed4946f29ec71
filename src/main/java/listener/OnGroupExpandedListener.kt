/*
 * Reports which group index was opened; callers can pass a lambda.
 */
package listener

/** A group of the knowledge list was expanded. */
fun interface OnGroupExpandedListener {
    fun onGroupExpanded(groupPosition: Int)
}
