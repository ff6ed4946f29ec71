/*
 * Builds the app's shared HTTP client and its API service. The constructor assembles an OkHttp
 * client whose interceptors add auth headers, pass each request through RequestInterceptor and
 * unwrap the server envelope in ResponseInterceptor. createService then puts a Retrofit service
 * for the configured interface behind a dynamic proxy, whose handler post-processes each returned
 * Observable. init must run before getInstance returns anything but null.
 */
package app.net;

import config.AppContext;
import config.NetConfig;

import app.user.UserManager;

import com.umeng.commonsdk.UMConfigure;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import network.BaseApi;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {
    public static ApiClient instance;
    public OkHttpClient client;
    public NetConfig config;

    public ApiClient(NetConfig config) {
        this.config = config;
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(35, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);
        // Interceptors from the config are added first. OkHttp runs application interceptors in
        // the order they were added, so these run before the header, request and response
        // interceptors added below.
        if (config.getInterceptors() != null && !config.getInterceptors().isEmpty()) {
            for (Interceptor interceptor : config.getInterceptors()) {
                clientBuilder.addInterceptor(interceptor);
            }
        }
        // The headers are re-read on every request, so a token change applies to the next call.
        // header() replaces any existing value. A null umid is sent as an empty string.
        // Before any sign-in (the visitor login itself) there is no user, and the token is empty.
        clientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                com.android.baselib.service.User user = UserManager.getInstance().getUser();
                String umid = UMConfigure.getUMIDString(AppContext.getContext());
                if (umid == null)
                    umid = "";
                return chain.proceed(chain.request().newBuilder()
                        .header("Authorization", "Bearer " + (user == null ? "" : user.getToken()))
                        .header("umid", umid)
                        .build());
            }
        }).addInterceptor(new RequestInterceptor())
                .addInterceptor(new ResponseInterceptor())
                .addNetworkInterceptor(new LogInterceptorFactory().create());
        // ResponseInterceptor is the last application interceptor, so its rewritten body is what
        // the earlier interceptors and Retrofit receive. The network interceptor sees the raw
        // response on the wire instead.
        client = clientBuilder.build();
    }

    /**
     * A new Retrofit instance is built on every call. The cast to T is unchecked: the proxy
     * implements only config.getServiceClass(), so T must be that interface or a supertype of it,
     * or the caller gets a ClassCastException.
     */
    public <T extends BaseApi> T createService() {
        Retrofit retrofit = buildRetrofit();
        return (T) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{config.getServiceClass()},
                new ApiInvocationHandler(retrofit.create(config.getServiceClass())));
    }

    public Retrofit buildRetrofit() {
        // Retrofit asks converter factories in the order they were added, so Gson is consulted
        // before Scalars.
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(getClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static ApiClient getInstance() {
        return instance;
    }

    /**
     * Returns null until AesCipher.init has run.
     */
    public static TextCipher getCipher() {
        return AesCipher.getInstance();
    }

    public static ApiClient init(NetConfig config) {
        return instance = new ApiClient(config);
    }

    public String getBaseUrl() {
        return config.getBaseUrl();
    }

    public OkHttpClient getClient() {
        return client;
    }

    public NetConfig getConfig() {
        return config;
    }
}
