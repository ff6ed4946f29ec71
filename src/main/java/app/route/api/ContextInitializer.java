/*
 * Single callback through which an implementation receives an Android Context to set itself up.
 */
package app.route.api;

import android.content.Context;

public interface ContextInitializer {
    void init(Context context);
}
