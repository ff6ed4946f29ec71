/*
 * Reports a failure or a state change while a long image loads.
 */
package listener

/** Progress of a long-image load in GlideImageLoader. */
interface ImageLoadCallback {
    fun onLoadFailed()

    fun onLoadStateChanged()
}
