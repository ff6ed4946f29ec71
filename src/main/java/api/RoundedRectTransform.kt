/*
 * Same cache-key scheme as RoundedCornersTransform, under its own class name, so results of the
 * two transforms never share an entry.
 */
package api

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Rounds all four corners of the loaded bitmap by [radius] pixels. */
class RoundedRectTransform(private val radius: Int) : BitmapTransformation() {

    /**
     * One radius applies to every corner; outWidth and outHeight are not consulted.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radius)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("api.RoundedRectTransform$radius".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is RoundedRectTransform && other.radius == radius

    /**
     * Mixes in the same radius that equals compares, which keeps the two consistent.
     */
    override fun hashCode(): Int = "api.RoundedRectTransform".hashCode() * 31 + radius
}
