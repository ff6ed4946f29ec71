/*
 * Provider contract whose bind call receives a result callback and the request options.
 */
package app.hooks;

import callback.ResultCallback;

import request.RequestOptions;

import route.Provider;

public interface Binder extends Provider {

    void bind(ResultCallback resp, RequestOptions args);
}
