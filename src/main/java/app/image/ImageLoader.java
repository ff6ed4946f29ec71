/*
 * Supplies a local file path for an image URL through a lazily created shared instance. It
 * delegates to FileLoader.getCachedFile, so each call blocks until Glide has fetched or found the
 * file.
 */
package app.image;

import android.content.Context;

import java.io.File;

import engine.CachePathProvider;

public class ImageLoader implements CachePathProvider {

    public static final int CACHE_MODE = 4;

    public static ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public String getCachePath(Context context, String url) {
        File file = FileLoader.getCachedFile(context, url);
        // A failed fetch comes back as an empty string rather than null, so callers must test for
        // emptiness.
        return file != null ? file.getAbsolutePath() : "";
    }
}
