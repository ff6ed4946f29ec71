/*
 * Supplies extra headers for a given request scope and may return null instead of a map.
 */
package app.log.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

/**
 * 参数提供接口
 */
public interface HeaderProvider {

    @Nullable HashMap<String, String> provideHeaders(@NonNull RequestScope scope);

}
