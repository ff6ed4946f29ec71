/*
 * Unwraps the server's response envelope. A non-200 HTTP status throws ApiException. Otherwise the
 * body is parsed as a BaseResponse whose code must be 1000, and its data field is re-serialized as
 * the new body, so callers parse only the payload. A body that does not parse as an envelope
 * becomes a ResponseFormatException.
 */
package app.net;

import com.android.baselib.network.protocol.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import errors.ApiException;
import errors.ResponseFormatException;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

//intercept response
public class ResponseInterceptor implements Interceptor {
    /**
     * Overwritten by every call; concurrent calls through the same instance share this field, so
     * each call returns its own response, not this field.
     */
    public Response lastResponse;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String result = request.header("data");
        Boolean feedback = Boolean.FALSE;
        // feedback selects envelope handling. It is set whenever the request URL has a host, and
        // only while it stays false is the body passed on without unwrapping.
        if (request.url().host() != null) {
            feedback = Boolean.TRUE;
        }
        Response origin = chain.proceed(request);
        Response response;
        if (origin.code() != 200) {
            // The body is closed before throwing so that its connection is released.
            origin.close();
            throw new ApiException(origin.code(), origin.message());
        }

        ResponseBody responseBody = origin.body();
        // string() reads the whole body into memory, and a body can be consumed only once.
        String json = responseBody.string();

        if (feedback) {
            BaseResponse resp;
            try {
                resp = BaseResponse.fromJson(json);
            } catch (JsonSyntaxException e) {
                throw new ResponseFormatException("server return format error: " + json + "   error" + e);
            }

            if (resp == null) {
                throw new ResponseFormatException("server return format error: " + json);
            }

            // Any envelope code other than 1000 becomes an ApiException built from the envelope,
            // even though the HTTP status was 200.
            if (resp.code != 1000) {
                throw new ApiException(resp);
            }

            Object data = resp.data;
            String o = null;
            if (data != null) {
                try {
                    o = new Gson().toJson(data);
                } catch (JsonSyntaxException e) {
                    throw new ResponseFormatException("server return format error: " + json + "   error" + e);
                }
            }
            // A list payload is wrapped in an object: for example, data ["a","b"] becomes the body
            // {"items":["a","b"]}. Other payloads, such as {"name":"x"}, are sent as their own
            // JSON, and a null payload gives an empty body.
            if (data instanceof List) {
                Map objectMap = new HashMap<>();
                objectMap.put("items", data);
                String list = new Gson().toJson(objectMap);
                ResponseBody newBody = ResponseBody.create(responseBody.contentType(), list);
                response = origin.newBuilder().body(newBody).build();
            } else {
                ResponseBody newBody = ResponseBody.create(responseBody.contentType(), o != null ? o : "");
                response = origin.newBuilder().body(newBody).build();
            }

        } else {
            response = origin.newBuilder().body(responseBody).build();
        }
        responseBody.close();
        lastResponse = response;
        return response;
    }
}
