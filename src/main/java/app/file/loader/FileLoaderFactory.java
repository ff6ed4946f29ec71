package app.file.loader;

import androidx.annotation.NonNull;

import c4.i_2;
import c4.k_2;

import f4.v_2;

import java.io.File;

            /**
             * Loader factory that hands a File back as its own resource, with no decoding step.
             */
            public class FileLoaderFactory implements k_2<File, File> {

    @Override
    public v_2<File> b(@NonNull File file, int i, int i2, @NonNull i_2 params) {
        // The width and height arguments are ignored, so the same file is wrapped whatever size is
        // asked for.
        return new FileHolder(file);
    }

    /**
     * Always true, so this factory claims every File it is offered, including ones that do not
     * exist.
     */
    @Override
    public boolean a(@NonNull File file, @NonNull i_2 params) {
        // 处理任何File
        return true;
    }
}
