/*
 * Glide runs transform on the decoded bitmap and uses the cache key, equals and hashCode to tell
 * transformed results apart, so each radius gets its own cache entries.
 */
package api

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Rounds only the right-hand corners (top right, bottom right) of the loaded bitmap by [radius] pixels. */
class RoundedCornersTransform(private val radius: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val r = radius.toFloat()
        // The corner arguments run top-left, top-right, bottom-right, bottom-left.
        return TransformationUtils.roundedCorners(pool, toTransform, 0f, r, r, 0f)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The radius is part of the key, so results for radius 8 and radius 12 are kept apart in
        // the disk cache.
        messageDigest.update("api.RoundedCornersTransform$radius".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is RoundedCornersTransform && other.radius == radius

    override fun hashCode(): Int = "api.RoundedCornersTransform".hashCode() * 31 + radius
}
