/*
 * Wraps Glide to load network addresses, resource ids and URIs into ImageViews, with preset
 * placeholders, crops, corner shapes and sizes. Most helpers build a RequestOptions and pass it to
 * loadUrl, which decodes a bitmap and accepts a listener, or to loadUrlOptions, which decodes a
 * drawable. Both rewrite a scheme-relative address, turn on automatic disk caching and swallow any
 * exception or OutOfMemoryError thrown while starting the load. Other helpers call Glide directly,
 * and GIFs go through loadGif, either into a view or into DrawableTarget for a single play. The
 * one-line aliases at the end each choose between loadImage and the URL form of loadGif.
 */
package api

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.annotation.NonNull
import com.android.baselib.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

object ImageLoader {

    /** The loader itself, for callers that reach it as ImageLoader.instance. */
    @JvmStatic
    val instance: ImageLoader
        get() = this

    /**
     * 显示图片（默认背景加载）
     *
     * @param view    需要显示的ImageView
     * @param url     图片地址
     * @param options 显示配置(内存缓存 磁盘缓存)
     * @param listener 监听回调
     */
    fun loadUrl(
        view: ImageView,
        url: String?,
        @NonNull options: BaseRequestOptions<*>,
        listener: RequestListener<Bitmap>? = null
    ) {
        var uri = url
        if (uri != null && !TextUtils.isEmpty(uri) && uri.startsWith("//")) {
            uri = uri.replace("//", "http://")
        }
        // This is set on the caller's own options object before apply, so it replaces any disk
        // strategy the caller chose.
        options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        try {
            // asBitmap decodes one still bitmap, so an animated GIF shows only its first frame and
            // the listener gets Bitmap events. Glide.with throws for a destroyed activity, and the
            // catches below absorb that.
            Glide.with(view.context)
                .asBitmap()
                .load(uri)
                .apply(options)
                .listener(listener)
                .into(view)
        } catch (e: Exception) {
            // 加载失败时忽略
        } catch (e: OutOfMemoryError) {
            // 内存不足时忽略
        }
    }

    /**
     * 显示图片（默认背景加载）
     *
     * @param view    需要显示的ImageView
     * @param url     图片地址
     * @param options 显示配置(内存缓存 磁盘缓存)
     */
    fun loadUrlOptions(view: ImageView, url: String?, @NonNull options: BaseRequestOptions<*>) {
        var uri = url
        if (uri != null && !TextUtils.isEmpty(uri) && uri.startsWith("//")) {
            uri = uri.replace("//", "http://")
        }
        options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        try {
            // asDrawable keeps animated formats moving, unlike loadUrl. This path takes no
            // listener.
            Glide.with(view.context)
                .asDrawable()
                .load(uri)
                .apply(options)
                .into(view)
        } catch (e: Exception) {
            // 加载失败时忽略
        } catch (e: OutOfMemoryError) {
            // 内存不足时忽略
        }
    }

    /**
     * 显示图片（指定背景加载）
     *
     * @param view     需要显示的ImageView
     * @param url      图片地址
     * @param resId    加载过程中的预览图片
     * @param resError 加载失败的图片
     */
    fun loadWithPlaceholder(
        view: ImageView,
        url: String?,
        resId: Int = R.mipmap.ic_image_placeholder,
        resError: Int = R.mipmap.ic_image_placeholder
    ) {
        // Placeholder and error image both default to the shared mipmap placeholder. Rewriting and
        // caching are left to loadUrlOptions.
        var options: RequestOptions = RequestOptions().error(resError)
        options = options.placeholder(resId)
        loadUrlOptions(view, url, options)
    }

    //加载gif带回调
    fun loadGif(view: ImageView, resId: Int) {
        try {
            // The GIF skips the memory cache and only its decoded resource goes to disk. The
            // result goes to DrawableTarget instead of straight into the view, and that target is
            // what limits playback to one loop.
            Glide.with(view.context).load(resId).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(DrawableTarget(view))
        } catch (e: Exception) {
            // 加载失败时忽略
        } catch (e: OutOfMemoryError) {
            // 内存不足时忽略
        }
    }

    /**
     * Glide hands the drawable to this target and sets nothing on the view itself, so the view
     * changes only in onResourceReady. A cleared load leaves the current drawable in place,
     * because onLoadCleared does nothing.
     */
    class DrawableTarget(private val view: ImageView) : CustomTarget<Drawable>() {
        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            // The loop count is set before start, so a GIF plays once and stops. Any other
            // drawable is simply shown.
            if (resource is GifDrawable) {
                val gifDrawable = resource as GifDrawable
                gifDrawable.setLoopCount(1)
                view.setImageDrawable(resource)
                gifDrawable.start()
            } else {
                view.setImageDrawable(resource)
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }


    /**
     * 加载本地图片资源
     *
     * @param options 显示配置(内存缓存 磁盘缓存)
     * @param listener 监听回调
     */
    fun loadResId(
        view: ImageView,
        src: Int?,
        @NonNull options: BaseRequestOptions<*>,
        listener: RequestListener<Bitmap>? = null
    ) {
        // Same as loadUrl, but for a resource id and without the address rewrite.
        options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        try {
            Glide.with(view.context)
                .asBitmap()
                .load(src)
                .apply(options)
                .listener(listener)
                .into(view)
        } catch (e: Exception) {
            // 加载失败时忽略
        } catch (e: OutOfMemoryError) {
            // 内存不足时忽略
        }
    }


    //加载圆形
    fun loadCircle(imageView: ImageView, url: String?) {
        // Unlike the Uri overload, this shows the placeholder while loading. No error image is
        // set, and no try/catch wraps the call.
        Glide.with(imageView.context)
            .load(url)
            .placeholder(R.mipmap.ic_image_placeholder)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(imageView)
    }

    //加载Round
    fun loadRoundCorners(
        view: ImageView,
        url: String?,
        roundSize: Int = 4,
        placeImg: Int = R.mipmap.ic_image_placeholder,
        errorImg: Int = R.mipmap.ic_image_placeholder
    ) {
        // The centre crop runs before the rounded corners in one transform, so both take effect.
        val roundedCorners = RoundedRectTransform(roundSize)
        var options: RequestOptions = RequestOptions().centerCrop()
        options = options.transform(CenterCrop(), roundedCorners)
            .error(errorImg)
            .placeholder(placeImg)
        // Going through loadUrl adds bitmap decoding and automatic disk caching on top of these
        // options.
        loadUrl(view, url, options)
    }

    //右侧圆角
    fun loadRightRounded(
        view: ImageView,
        url: String?,
        roundSize: Int = 9
    ) {
        // Only this helper uses RoundedCornersTransform. It sets no placeholder or error image.
        val roundedCorners = RoundedCornersTransform(roundSize)
        val options: RequestOptions = RequestOptions().transform(roundedCorners)
        loadUrl(view, url, options)
    }

    /**
     * 加载Round
     */
    fun loadRound180(view: ImageView, url: String?) {
        // Uses radius 180 with no crop step.
        val roundedCorners = RoundedRectTransform(180)
        val options: RequestOptions = RequestOptions().transform(roundedCorners)
        loadUrl(view, url, options)
    }

    /*
    加载圆角图片
     */
    fun loadCropRounded(imageView: ImageView, url: String?) {
        // Glide.with(view) ties the request to the lifecycle of the view's host. The radius is
        // fixed at 4 and there is no crop step.
        Glide.with(imageView)
            .load(url)
            .placeholder(R.mipmap.ic_image_placeholder)
            .apply(RequestOptions.bitmapTransform(RoundedRectTransform(4)))
            .into(imageView)
    }

    /**
     * 加载指定大小的图片
     *
     * @param resId           源对象(目前只支持网络图片)
     * @param placeImg        资源加载过程中设置的预览图片
     * @param errorImg        资源加载失败设置的预览图片
     * @param width           宽
     * @param height          高
     * @param view            目标对象
     */
    fun loadSized(
        resId: String?,
        placeImg: Int,
        errorImg: Int,
        width: Int = Int.MIN_VALUE,
        height: Int = Int.MIN_VALUE,
        view: ImageView
    ) {
        var options: RequestOptions = RequestOptions()
            .placeholder(placeImg)
            .error(errorImg)
        // Int.MIN_VALUE is Glide's Target.SIZE_ORIGINAL. If width and height keep their defaults,
        // the image loads at its own dimensions instead of the view's.
        options = options.override(width, height)
        loadUrl(view, resId, options)
    }

    /**
     * 裁剪居中显示
     */
    fun loadCenterCrop(view: ImageView, url: String?) {
        // Applies a center crop only, with no placeholder. loadUrl adds caching and the bitmap
        // path.
        val options: RequestOptions = RequestOptions().centerCrop()
        loadUrl(view, url, options)
    }

    /**
     * 加载原始大小
     */
    fun loadResOverride(view: ImageView, src: Int?, listener: RequestListener<Bitmap>? = null) {
        // Both override dimensions at Int.MIN_VALUE ask for original size, as in loadSized.
        loadResId(view, src, RequestOptions().override(Int.MIN_VALUE, Int.MIN_VALUE),listener)
    }

   @SuppressLint("CheckResult")
    fun loadCircle(imageView: ImageView, uri: Uri?) {
        // Circle-cropped and tied to the view's lifecycle. It sets no placeholder, unlike the
        // String overload.
        Glide.with(imageView)
            .load(uri)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(imageView)
    }

    @SuppressLint("CheckResult")
    fun loadRes(imageView: ImageView, resId: Int) {
        // Every resource loaded through here is circle-cropped.
        Glide.with(imageView)
            .load(resId)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(imageView)
    }

    /**
     * The view is made visible only when the bitmap arrives. onLoadFailed does nothing, so a view
     * hidden beforehand stays hidden if the load fails.
     */
    class BitmapTarget(private val view: ImageView) : CustomTarget<Bitmap>() {
        override fun onLoadFailed(errorDrawable: Drawable?) {

        }

        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            view.visibility = View.VISIBLE
            view.setImageBitmap(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    }

    fun loadThumbnail(imageView: ImageView, thumb: String) {
       // The thumbnail is center-cropped into BitmapTarget, which is what shows the view.
       Glide.with(imageView)
            .asBitmap()
            .load(thumb)
           .centerCrop()
            .into(BitmapTarget(imageView))
    }

    /**
     * 显示图片（原始大小，指定背景加载）
     *
     * @param view     需要显示的ImageView
     * @param url      图片地址
     * @param placeImg 加载过程中的预览图片
     * @param errorImg 加载失败的图片
     * @param listener 监听回调
     */
    fun loadImage(
        view: ImageView,
        url: String?,
        placeImg: Int = R.mipmap.ic_image_placeholder,
        errorImg: Int = R.mipmap.ic_image_placeholder,
        listener: RequestListener<Bitmap>? = null,
    ) {
        // Int.MIN_VALUE on both sides loads at original size. The listener goes on to loadUrl's
        // bitmap request.
        var options: RequestOptions = RequestOptions()
            .error(errorImg)
            .override(Int.MIN_VALUE, Int.MIN_VALUE)
        options = options.placeholder(placeImg)

        loadUrl(view, url, options, listener)
    }

    /** 加载本地图片资源（原始大小） */
    fun loadImageRes(view: ImageView, resId: Int?) {
        loadResOverride(view, resId)
    }

    /** 加载网络gif（循环播放） */
    fun loadGif(view: ImageView, url: String?) {
        try {
            // Default drawable decoding keeps the GIF animating. No loop count is set here, unlike
            // the resource-id overload that plays once, and the memory cache is not skipped.
            Glide.with(view.context).load(url).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.mipmap.ic_image_placeholder).into(view)
        } catch (e: Exception) {
            // 加载失败时忽略
        } catch (e: OutOfMemoryError) {
            // 内存不足时忽略
        }
    }

    // 静态图片（mediaType 1）
    fun loadPhoto(view: ImageView, url: String?) = loadImage(view, url)

    /**
     * This alias and the next three call loadImage with the default placeholders at original size,
     * so they behave the same as loadPhoto.
     */
    fun loadUrlWithPlaceholders(view: ImageView, url: String?) = loadImage(view, url)

    fun loadUrlWithSize(view: ImageView, url: String?) = loadImage(view, url)

    fun loadUrlDefault(view: ImageView, url: String?) = loadImage(view, url)

    fun loadWithOptions(view: ImageView, url: String?) = loadImage(view, url)

    fun load(view: ImageView, url: String?) = loadImage(view, url)

    // 动图（其他 mediaType）
    fun loadPhotoFit(view: ImageView, url: String?) = loadGif(view, url)

    /**
     * Like loadPhotoFit, this alias and the ones below send the address to the URL form of
     * loadGif.
     */
    fun loadUrlSimple(view: ImageView, url: String?) = loadGif(view, url)

    fun loadMediaUrl(view: ImageView, url: String?) = loadGif(view, url)

    fun loadUrlWithSizeAndRadius(view: ImageView, url: String?) = loadGif(view, url)

    fun loadUrlSized(view: ImageView, url: String?) = loadGif(view, url)

    fun loadMedia(view: ImageView, url: String?) = loadGif(view, url)
}
