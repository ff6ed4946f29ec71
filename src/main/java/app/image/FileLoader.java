package app.image;

import android.content.Context;

import java.io.File;

public class FileLoader {
    /**
     * Any exception is printed and turned into a null return, so callers must handle null.
     */
    public static File downloadFile(Context context, String url) {
        try {
            return (File) com.bumptech.glide.b_2.D(context).q(url).Y0(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when the cache lookup throws.
     */
    public static File getCachedFile(Context context, String url) {
        try {
            return (File) com.bumptech.glide.b_2.D(context).B().q(url).y1().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
