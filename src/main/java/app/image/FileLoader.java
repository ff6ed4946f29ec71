/*
 * Fetches a URL through Glide and returns the local File. Each call blocks until Glide finishes,
 * and any failure is printed and yields null.
 */
package app.image;

import android.content.Context;

import java.io.File;

public class FileLoader {
    public static File downloadFile(Context context, String url) {
        try {
            // Integer.MIN_VALUE for width and height is Glide's Target.SIZE_ORIGINAL, so the
            // source is kept at its original size.
            return (File) com.bumptech.glide.Glide.with(context).load(url).downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static File getCachedFile(Context context, String url) {
        try {
            return (File) com.bumptech.glide.Glide.with(context).downloadOnly().load(url).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
