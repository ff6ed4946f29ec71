/*
 * Reports an error message together with a Throwable that may be null.
 */
package app.log.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 错误回调
 */
public interface ErrorCallback {
    void onError(@NonNull String str, @Nullable Throwable th);
}
