/*
 * Glide decoder that turns a File source into a File resource by wrapping it, with no reading,
 * resizing or conversion of the file.
 */
package app.file.loader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.file.FileResource;

import java.io.File;

            public class FileLoaderFactory implements ResourceDecoder<File, File> {

    /**
     * Width, height and options are ignored, and the given File object comes back inside a
     * FileResource.
     */
    @Override
    public Resource<File> decode(@NonNull File file, int i, int i2, @NonNull Options params) {
        return new FileResource(file);
    }

    @Override
    public boolean handles(@NonNull File file, @NonNull Options params) {
        // 处理任何File
        return true;
    }
}
