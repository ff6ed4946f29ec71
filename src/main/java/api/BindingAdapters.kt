/*
 * Lets layout XML attributes drive image loading, selection state and play-count text on views.
 * Each image attribute passes its view and value to one ImageLoader method, and the method and
 * arguments it picks decide the result: placeholders, crop, corner shape and size. The play-count
 * attribute formats its number through MediaUtils.formatLong.
 */
package api

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.android.baselib.R

/**
 * The resource id is passed on unchanged, null included, to loadResOverride, which loads it at its
 * original size.
 */
@BindingAdapter("loadImageResource")
fun bindResource(view: ImageView, src: Int?) = ImageLoader.loadResOverride(view,src)

@BindingAdapter(value = ["loadImage"])
fun bindImage(view: ImageView, url: String?) = ImageLoader.loadImage(view,url)

/**
 * Uses one color resource as both the placeholder and the error image, in place of the default
 * mipmap placeholder.
 */
@BindingAdapter(value = ["loadImageWithNoPlaceHolder"])
fun bindImageNoPlaceHolder(view: ImageView, url: String?) = ImageLoader.loadImage(view,url,com.belnolio.lanxiong.R.color.image_no_placeholder,com.belnolio.lanxiong.R.color.image_no_placeholder)

//带圆角的图
@BindingAdapter(value = ["loadImageCenterCropWithRadius"])
fun bindImageRound4(view: ImageView, url: String?) =
    ImageLoader.loadCropRounded(view,url)


//带圆角的图 右半部分
@BindingAdapter(value = ["loadImageWithRightRadius"])
fun bindImageRightRound(view: ImageView, url: String?) =
    ImageLoader.loadRightRounded(view,url)

@BindingAdapter(value = ["loadImageCenterCrop"])
fun bindImageCenterCrop(view: ImageView, url: String?) =
    ImageLoader.loadCenterCrop(view,url)



/**
 * Takes the plain loadImage path, which uses the default placeholders, loads at original size and
 * applies no transform.
 */
@BindingAdapter(value = ["loadRoundImage"])
fun bindRoundImage(view: ImageView, url: String?) =
    ImageLoader.loadImage(view,url)

@BindingAdapter(value = ["loadCircle"])
fun bindCircleImage(view: ImageView, url: String?) =
    ImageLoader.loadCircle(view,url)


@BindingAdapter("isSelect")
fun bindIsSelected(view: View, selected: Boolean) = view.setSelected(selected)


@BindingAdapter(value = ["LongToW"])
fun bindLongToW(view: TextView, playCount: Long) {
    // Only counts above 10000 are shortened. 15600 becomes formatLong's "1.5" plus the suffix,
    // while 10000 itself stays "10000".
    if (playCount > 10000) {
        view.text = MediaUtils.Util.formatLong(playCount) + "万播放量"
    } else {
        view.text = playCount.toString()
    }
}

@BindingAdapter(value = ["loadImageBigPlaceHolder"])
fun bindImageBigPlaceHolder(view: ImageView, url: String?) =
    ImageLoader.loadImage(view,url,R.mipmap.ic_image_placeholder, R.mipmap.ic_image_placeholder)

/**
 * Passes radius 5 to loadRoundCorners, which also applies centerCrop() and the default placeholders.
 */
@BindingAdapter(value = ["loadImageCenterCropWith4Radius"])
fun bindImageCenterCropWith4Radius(view: ImageView, url: String?) =
    ImageLoader.loadRoundCorners(view,url,5)

@BindingAdapter(value = ["loadImageCenterCropWith15Radius"])
fun bindImageCenterCropWith15Radius(view: ImageView, url: String?) =
    ImageLoader.loadRoundCorners(view,url,15)

@BindingAdapter(value = ["loadImageCenterCropWith9Radius"])
fun bindImageCenterCropWith9Radius(view: ImageView, url: String?) =
    ImageLoader.loadRoundCorners(view,url,9)
