/*
 * Supplies ApiClient's base URL, its interceptor list and AppApiService as the service class. A
 * system property can override the production URL.
 */
package config;

import app.api.AppApiService;
import app.constants.AppConstants;

import java.util.ArrayList;
import java.util.List;

import network.BaseApi;
import okhttp3.Interceptor;

/**
 * What ApiClient is built from: the server's base URL, extra interceptors and the service
 * interface.
 */
public class NetConfig {
    /**
     * System property that, when set, replaces the server's base URL (e.g.
     * "http://127.0.0.1:8080/quiz-app/" for a local server); it must end in a slash.
     */
    public static final String BASE_URL_PROPERTY = "lanxiong.baseUrl";

    /**
     * Starts empty; callers may add interceptors directly, and getInterceptors returns this same
     * list.
     */
    public final List<Interceptor> interceptors = new ArrayList<>();

    public String getBaseUrl() {
        // The property is read on every call, so a value set later takes effect for the next
        // client built.
        return System.getProperty(BASE_URL_PROPERTY, AppConstants.PRODUCTION_BASE_URL);
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public Class<? extends BaseApi> getServiceClass() {
        return AppApiService.class;
    }
}
