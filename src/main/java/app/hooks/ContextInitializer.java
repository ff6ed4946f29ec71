package app.hooks;

import android.content.Context;

import callback.ResultCallback;

import route.Provider;

public interface ContextInitializer extends Provider {

    /**
     * Result of initialization is reported through the callback.
     */
    void init(Context context, ResultCallback callback);
}
