/*
 * Source of a single key and value, either of which may be null.
 */
package app.log.api;

import androidx.annotation.Nullable;

/**
 * 键值提供者
 */
public interface KeyValueSource {

    @Nullable
    String getKey();

    @Nullable
    String getValue();

}
