package com.efs.sdk.net.inspector.stream;

import java.io.IOException;
import java.io.InputStream;

import annotations.Nullable2;

public interface StreamInterceptor {

    String getName();

    void start();

    /**
     * Intercepts a resource stream.
     *
     * @param url the resource url.
     * @param mimeType the mime type of the resource.
     * @param encoding the encoding of the resource.
     * @param originData origin resource data stream.
     * @return the resource data stream.
     */
    @Nullable2
    InputStream intercept(String url, @Nullable2 String mimeType, @Nullable2 String encoding, @Nullable2 InputStream originData);

    void setDetail(Detailed detail);

    void setSized(Sized sized);

    /**
     * Indexed key/value entries.
     */
    interface Table {

        int size();

        String getKey(int index);

        String getValue(int index);

    }

    interface Detailed extends StreamInterceptor.Titled {

        String getPath();

        String getMime();

        /**
         * May return null, and reading the bytes may throw IOException.
         */
        @Nullable2
        byte[] getBytes() throws IOException;

    }

    /**
     * Adds no members; it only tags a KeyedTable as the type passed to setSized.
     */
    interface Sized extends StreamInterceptor.KeyedTable {}

    interface KeyedTable extends Table {

        String getId();

        int getNumber();

    }

    interface Titled extends Table {

        String getTitle();

    }

}
