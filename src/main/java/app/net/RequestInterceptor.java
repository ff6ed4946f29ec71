/*
 * Gives every outgoing request one pass before it is sent. The method string is compared
 * case-sensitively with "POST" to choose a branch, so any other method, GET included, takes the
 * URL rebuild. Both helpers start from the request the chain holds, and newBuilder keeps its
 * headers and body.
 */
package app.net;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Passes POST requests on unchanged and rebuilds the URL of all other requests.
 */
public class RequestInterceptor implements Interceptor {

    public final Request rebuildGetRequest(Request origin) {
        HttpUrl originUrl = origin.url();
        HttpUrl httpUrl = originUrl.newBuilder().build();
        Set<String> parameterNames = httpUrl.queryParameterNames();
        //put params to List
        List<String> queryParameterNames = new ArrayList<>();
        queryParameterNames.addAll(parameterNames);
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < queryParameterNames.size(); i++) {
            params.put(queryParameterNames.get(i), httpUrl.queryParameterValue(i));
        }
        // The URL set here equals the original, since httpUrl was built from originUrl without
        // changes.
        return origin.newBuilder().url(httpUrl).build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request origin = chain.request();
        return chain.proceed(origin.method().equals("POST") ? buildFormRequest(chain.request()) : rebuildGetRequest(chain.request()));
    }

    public final Request buildFormRequest(Request origin) {
        FormBody.Builder formBody = new FormBody.Builder();
        return origin;
    }

}
