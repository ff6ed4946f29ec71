/*
 * create returns a new OkHttp interceptor on each call; it times the rest of the chain and logs
 * under the ApiClient tag.
 */
package app.net;

import android.util.Log;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network logging: one line per request with its method, URL, status and time taken.
 */
public class LogInterceptorFactory {
    public static final String TAG = "ApiClient";

    public Interceptor create() {
        return chain -> {
            Request request = chain.request();
            long start = System.nanoTime();
            // A request that throws here propagates without a log line; the measured time covers
            // everything after this interceptor.
            Response response = chain.proceed(request);
            Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code()
                    + " (" + (System.nanoTime() - start) / 1000000 + " ms)");
            return response;
        };
    }
}
