/*
 * Holds one string: getString may return null, while setString requires a non-null value.
 */
package app.log.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 字符串存储
 */
public interface StringStore {

    @Nullable
    String getString();

    void setString(@NonNull String v);

}
