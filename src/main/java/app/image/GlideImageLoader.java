/*
 * Implements ImageLoadStrategy on top of Glide, with one shared instance handed out by
 * getInstance. Every load method first checks ActivityUtils.isContextAlive and silently drops the
 * request when the context's Activity is finishing or destroyed. The two long-image methods decode
 * to a Bitmap and use ImageSizeUtils.isLongImage to show either the tiling
 * SubsamplingScaleImageView or the plain ImageView, hiding the other. loadLongImage also reports
 * start, success and failure to an optional ImageLoadCallback.
 */
package app.image;

import com.bumptech.glide.Glide;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.widemouth.library.R;

import engine.ImageLoadStrategy;
import largeimage.ImageInput;
import largeimage.ScaleState;
import listener.ImageLoadCallback;
import media.ImageSizeUtils;
import target.BitmapViewTarget;
import target.ImageDisplayTarget;

/**
 * Glide实现
 */
public class GlideImageLoader implements ImageLoadStrategy {

    public static GlideImageLoader instance;

    /**
     * Creates the instance lazily on first call. The second null check inside the lock stops two
     * racing threads from each building one.
     */
    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadRounded(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Returning early leaves the ImageView unchanged, so it keeps its previous image and gets
        // no placeholder.
        if(!ActivityUtils.isContextAlive(context)){
            return;
        }
        // sizeMultiplier scales the 180x180 override, so Glide decodes a 90x90 centre-cropped
        // bitmap (180 * 0.5 = 90 per side).
        Glide.with(context).asBitmap().load(url)
                .override(180, 180)
                .centerCrop()
                .sizeMultiplier(0.5f)
                .placeholder(R.drawable.K2)
                .into(new BitmapViewTarget(imageView) {
                    @Override
                    public void setResource(Bitmap bitmap) {
                        // Replacing setResource skips the default bitmap assignment, so the view
                        // only ever receives the rounded drawable. The radius of 8 is in pixels,
                        // not dp.
                        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                        roundedBitmapDrawable.setCornerRadius(8f);
                        imageView.setImageDrawable(roundedBitmapDrawable);
                    }
                });
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if(!ActivityUtils.isContextAlive(context)){
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadLongImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView, ImageLoadCallback callback) {
        if(!ActivityUtils.isContextAlive(context)){
            return;
        }
        // A custom target is used instead of into(imageView) because the decoded bitmap has to be
        // routed to one of two views.
        Glide.with(context).asBitmap().load(url).into((new ImageDisplayTarget<Bitmap>(imageView) {

            /**
             * 加载失败
             */
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // The super call runs the base target's failure handling before the optional
                // callback is told.
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onLoadFailed();
                }
            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                if (callback != null) {
                    // onLoadStateChanged fires twice per successful load: once here at start and
                    // once when the bitmap arrives.
                    callback.onLoadStateChanged();
                }
            }

            @Override
            public void setResource(@Nullable Bitmap resource) {

                if (callback != null) {
                    callback.onLoadStateChanged();
                }


                // A null resource changes nothing, so both views keep their current visibility and
                // content.
                if (resource != null) {

                    boolean isLongImage = ImageSizeUtils.isLongImage(resource.getWidth(), resource.getHeight());
                    // The two visibility calls are mirrored, so exactly one of longImageView and
                    // imageView is visible after each decoded bitmap.
                    longImageView.setVisibility(isLongImage ? View.VISIBLE : View.GONE);
                    imageView.setVisibility(!isLongImage ? View.VISIBLE : View.GONE);
                    if (isLongImage) {
                        //1.长图采用分块显示的SubsamplingScaleImageView处理
                        longImageView.setQuickScaleEnabled(true);
                        longImageView.setZoomEnabled(true);
                        longImageView.setDoubleTapZoomDuration(100);
                        longImageView.setMinimumScaleType(2);
                        longImageView.setDoubleTapZoomDpi(2);

                        // The bitmap is wrapped by ImageInput.fromBitmap and passed to Q0 along
                        // with a ScaleState built from zero values and the origin point.
                        longImageView.Q0(ImageInput.fromBitmap(resource), new ScaleState(0.0f, new PointF(0, 0), 0));
                    } else {
                        //2.正常显示的图片则采用普通的ImageView处理
                        imageView.setImageBitmap(resource);
                    }
                }
            }
        }));
    }


    @Override
    public void loadThumbnail(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if(!ActivityUtils.isContextAlive(context)){
            return;
        }
        // Same placeholder as loadRounded, but with a full 200x200 centre crop and no size
        // multiplier or rounding.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.K2)
                .into(imageView);
    }

    @Override
    public void loadGif(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if(!ActivityUtils.isContextAlive(context)){
            return;
        }
        // asGif makes Glide decode the result as an animated GIF.
        Glide.with(context).asGif().load(url).into(imageView);
    }

    /**
     * 简单加载长图
     */
    @Override
    public void loadLongImageSimple(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView, SubsamplingScaleImageView longImageView) {
        if(!ActivityUtils.isContextAlive(context)){
            return;
        }
        // Same view switching as loadLongImage, but with no callback and no start or failure
        // handling.
        Glide.with(context).asBitmap().load(url).into((new ImageDisplayTarget<Bitmap>(imageView) {

            @Override
            public void setResource(@Nullable Bitmap resource) {
                if (resource != null) {

                    boolean isLongImage = ImageSizeUtils.isLongImage(resource.getWidth(), resource.getHeight());
                    longImageView.setVisibility(isLongImage ? View.VISIBLE : View.GONE);
                    imageView.setVisibility(!isLongImage ? View.VISIBLE : View.GONE);
                    if (isLongImage) {
                        //1.长图采用分块显示的SubsamplingScaleImageView处理
                        longImageView.setQuickScaleEnabled(true);
                        longImageView.setZoomEnabled(true);
                        longImageView.setDoubleTapZoomDuration(100);
                        longImageView.setMinimumScaleType(2);
                        longImageView.setDoubleTapZoomDpi(2);

                        longImageView.Q0(ImageInput.fromBitmap(resource), new ScaleState(0.0f, new PointF(0, 0), 0));
                    } else {
                        //2.正常显示的图片则采用普通的ImageView处理
                        imageView.setImageBitmap(resource);
                    }
                }
            }
        }));
    }
}
