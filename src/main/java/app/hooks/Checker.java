package app.hooks;

import android.content.Context;

import callback.ResultCallback;

import route.Provider;

public interface Checker extends Provider {


    /**
     * 是否能处理请求
     */
    boolean canHandle(Context context, ResultCallback callback);
}
