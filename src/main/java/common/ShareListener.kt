/*
 * Declares four callbacks, one per share target, which implementers carry out.
 */
package common

/** The share targets of ShareDialog. */
interface ShareListener {
    fun shareToWechat()

    fun shareToMoments()

    fun shareToQqFriend()

    fun shareToQzone()
}
