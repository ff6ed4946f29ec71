/*
 * Single-method and generic, so a lambda can deliver any result type.
 */
package callback

/** A single result handed back to the caller. */
fun interface ResultCallback<T> {
    fun onResult(result: T)
}
