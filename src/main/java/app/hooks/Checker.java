/*
 * Extends the route package's ContextInitializer with a boolean check that gets a Context and a
 * result callback.
 */
package app.hooks;

import android.content.Context;

import callback.ResultCallback;

import app.route.api.ContextInitializer;

public interface Checker extends ContextInitializer {


    /**
     * 是否能处理请求
     */
    boolean canHandle(Context context, ResultCallback callback);
}
