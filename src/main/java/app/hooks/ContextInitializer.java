/*
 * Extends the route package's ContextInitializer of the same name with an init that also takes a
 * result callback.
 */
package app.hooks;

import android.content.Context;

import callback.ResultCallback;

public interface ContextInitializer extends app.route.api.ContextInitializer {

    void init(Context context, ResultCallback callback);
}
