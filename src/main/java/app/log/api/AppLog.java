/*
 * Static entry point for event tracking that forwards nearly every call to one shared
 * AppLogInstance built when the class loads. Initialization is guarded: initAppLog and
 * initAppLogWithActivity take a class-wide lock, check a static flag, set it, fill in a default
 * stats name and only then hand the context and config to the shared instance. Every other method
 * is a thin pass-through, so its threading needs and effects are those of the instance;
 * setDebugMode alone calls a different static class instead. Further instances come from
 * createInstance, which builds a new one per call and never replaces the shared one.
 */
package app.log.api;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.applog.oneid.IDBindCallback;

import g6.p0_2;
import g6.s1_2;
import g6.v_2;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点 API
 */
public final class AppLog {

    /** 全局单例 */
    public static final AppLogInstance instance;

    static {
        // Runs once when the class loads, so instance is set before any static method here can
        // run, and because it is final no later createInstance call can replace it.
        instance = createInstance();
    }


    // 默认实例方法
    public static AppLogInstance createInstance() {
        // Each call builds a separate object; only the one made by the static block above is used
        // by the static methods of this class.
        return new v_2();
    }


    // 是否已经初始化
    public static volatile boolean initialized = false;


    /** 初始化 */
    public static void initAppLog(@NonNull Context context, @NonNull AppLogConfig config) {
        // The lock on AppLog.class is shared with initAppLogWithActivity, so the flag read and the
        // flag write below happen as one step with respect to both init methods.
        synchronized (AppLog.class) {
            // The flag goes to a check together with a message; when that check returns true the
            // call ends here, leaving config and the instance untouched.
            if ( s1_2.w(initialized, "Default AppLog is initialized, please create another instance by `AppLog.newInstance()`") ) {
                return;
            }
            // Set before the instance call, so a later init call sees true even if
            // instance.initAppLog throws. This static flag is separate from isInitialized, which
            // asks the instance instead.
            initialized = true;

            // 未设置时使用默认名称
            if ( TextUtils.isEmpty(config.getStatsName()) ) {
                config.setStatsName("applog_stats");
            }

            // 调用初始化方法
            instance.initAppLog(context, config);
        }
    }

    /**
     * Same locked flag check, flag set and stats-name default as initAppLog, sharing its lock and
     * flag, but it ends in initWithActivity so the activity is passed along; activity carries no
     * nullness mark and is passed as given.
     */
    public static void initAppLogWithActivity(@NonNull Context context,
                                              @NonNull AppLogConfig config,
                                              Activity activity) {
        synchronized (AppLog.class) {
            if ( s1_2.w(initialized, "Default AppLog is initialized, please create another instance by `new AppLogInstance()`") ) {
                return;
            }
            initialized = true;

            // 未设置时使用默认名称
            if ( TextUtils.isEmpty(config.getStatsName()) ) {
                config.setStatsName("applog_stats");
            }

            // 调用初始化方法
            instance.initWithActivity(context, config, activity);
        }
    }

    // ===============================================================================================================

    public static AppLogInstance getInstance() {
        // Returns the shared object itself, so settings made through it and through the static
        // methods here act on the same object.
        return instance;
    }

    /**
     * From here on each method forwards its arguments unchanged to the shared instance, except
     * setDebugMode and a few whose instance method has another name. None adds checks of its own,
     * so calls made before initAppLog reach an instance that this class has not yet given a
     * context and config.
     */
    public static void setLogEnabled(boolean enabled) {
        instance.setLogEnabled(enabled);
    }

    /**
     * Deprecated pass-through to setDebugLogEnabled, which the instance interface also marks
     * deprecated.
     */
    @Deprecated
    public static void setDebugLog(boolean enabled) {
        instance.setDebugLogEnabled(enabled);
    }

    public static void setApplicationContext(@NonNull Context context) {
        instance.setApplicationContext(context);
    }

    public static void setDebugDump(boolean enabled) {
        instance.setDebugDump(enabled);
    }

    public static boolean isEnabled() {
        return instance.isEnabled();
    }

    public static void setDebugMode(boolean enable) {
        // The one setter here that skips instance and calls a static method on another class, so
        // its effect is not tied to the shared instance; isDebugEnabled below asks the instance,
        // so the two go through different paths.
        a6.k_2.g(enable);
    }

    public static boolean isDebugEnabled() {
        return instance.isDebugEnabled();
    }

    /**
     * Takes a boxed Long, so null can be passed and reaches the instance unchanged.
     */
    public static void setUserIdValue(Long value) {
        instance.setUserIdValue(value);
    }

    /**
     * The value is in milliseconds, for example 30000 for thirty seconds, and is passed on without
     * any range check.
     */
    public static void setSessionTimeout(long millis) {
        instance.setSessionTimeout(millis);
    }

    public static void setAppId(@NonNull String appId) {
        instance.setAppId(appId);
    }

    public static void setChannel(String channel) {
        instance.setChannel(channel);
    }

    public static void setAccount(Account account) {
        instance.setAccount(account);
    }


    public static void clearCache() {
        instance.clearCache();
    }

    public static void clearSession() {
        instance.clearSession();
    }

    public static void resetSession() {
        instance.resetSession();
    }

    /**
     * Like initWithParams further down, this takes no lock and neither reads nor sets the static
     * initialized flag.
     */
    public static void initRuntime(@NonNull Context context) {
        instance.initRuntime(context);
    }

    /**
     * Varargs: a call with no arguments passes an empty array, and an explicit null array is also
     * passed on as is; removeIgnoredClasses below behaves the same.
     */
    public static void addIgnoredClasses(Class<?>... args) {
        instance.addIgnoredClasses(args);
    }

    public static void removeIgnoredClasses(Class<?>... args) {
        instance.removeIgnoredClasses(args);
    }

    public static void ignoreView(View view) {
        instance.ignoreView(view);
    }

    public static void markViewTracked(View view) {
        instance.markViewTracked(view);
    }

    public static void setAutoTrackEnabled(boolean enable) {
        instance.setAutoTrackEnabled(enable);
    }

    public static boolean isAutoTrackEnabled() {
        return instance.isAutoTrackEnabled();
    }

    public static boolean isViewIgnored(View view) {
        return instance.isViewIgnored(view);
    }

    public static void setViewProperty(@NonNull View view, @NonNull String property) {
        instance.setViewProperty(view, property);
    }

    public static void addBindListeners(EventCallback eventCallback, BindListener bindListener) {
        instance.addBindListeners(eventCallback, bindListener);
    }

    public static void addEventAndBindCallbacks(EventCallback eventCallback, BindListener bindListener) {
        instance.addEventAndBindCallbacks(eventCallback, bindListener);
    }

    public static void setEventPayload(String str, JSONObject jSONObj) {
        instance.setEventPayload(str, jSONObj);
    }

    public static void setUserProperties(JSONObject jSONObj) {
        instance.setUserProperties(jSONObj);
    }

    public static void setViewPayload(View view, JSONObject jSONObj) {
        instance.setViewPayload(view, jSONObj);
    }

    /**
     * Declares the five checked exceptions of the instance method, so every caller must catch or
     * rethrow them.
     */
    public static void handleDeepLink(Uri uri) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException {
        instance.handleDeepLink(uri);
    }

    public static v5.b_2 getSettingsByKey(@NonNull String configKey) {
        return instance.getSettingsByKey(configKey);
    }
    /**
     * scope is final only so this method cannot reassign it; all four arguments go to the instance
     * untouched.
     */
    public static String getHeaderValue(Context context, String headerValue, boolean includeHeader, final RequestScope scope) {
        return instance.getHeaderValue(context, headerValue, includeHeader, scope);
    }


    public static void removeEventListener(ConfigListener configListener) {
        instance.removeEventListener(configListener);
    }

    public static void addEventListener(ConfigListener configListener) {
        instance.addEventListener(configListener);
    }

    public static boolean isReady() {
        return instance.isReady();
    }

    public static boolean isRegistered() {
        return instance.isRegistered();
    }

    public static void setNetworkCallback(@NonNull p0_2 httpCallback) {
        instance.setNetworkCallback(httpCallback);
    }

    public static void setEventListener(v5.e_2 event) {
        instance.setEventListener(event);
    }

    public static void setDeviceIdCallback(@Nullable DeviceIdCallback callback) {
        instance.setDeviceIdCallback(callback);
    }

    /**
     * May be called from any thread; the nullable callback is handed over as given, separate from
     * the one stored by setDeviceIdCallback.
     */
    @AnyThread
    public static void requestDeviceId(@Nullable final DeviceIdCallback callback) {
        instance.requestDeviceId(callback);
    }

    public static void setHeaderJson(JSONObject jSONObject) {
        instance.setHeaderJson(jSONObject);
    }

    public static JSONObject getViewInfo(View view) {
        return instance.getViewInfo(view);
    }

    @NonNull
    public static String getUserAgent() {
        return instance.getUserAgent();
    }

    public static void setDidAlias(String value) {
        instance.setDidAlias(value);
    }

    public static void requestConfig(JSONObject jSONObject, d6.a_2 callback) {
        instance.requestConfig(jSONObject, callback);
    }

    public static void fetchRemoteConfig(JSONObject jSONObject, d6.a_2 callback) {
        instance.fetchRemoteConfig(jSONObject, callback);
    }

    public static void addHeaderListener(HeaderChangeListener listener) {
        instance.addHeaderListener(listener);
    }

    public static void removeHeaderListener(HeaderChangeListener listener) {
        instance.removeHeaderListener(listener);
    }

    public static void recordLocation(float longitude, float latitude, String str) {
        instance.recordLocation(longitude, latitude, str);
    }

    /**
     * Asks the instance, not the static initialized flag set by initAppLog, so the two can differ,
     * for example when getInstance().initAppLog is called directly, which leaves the flag false.
     */
    public static boolean isInitialized() {
        return instance.isInitialized();
    }

    public static void setUserUniqueId(@NonNull String userId) {
        instance.setUserUniqueId(userId);
    }

    public static void setUserTag(@NonNull String value) {
        instance.setUserTag(value);
    }

    @Deprecated
    public static boolean isLegacyEnabled() {
        return instance.isLegacyEnabled();
    }

    public static void sendEvent(@NonNull String eventName, @Nullable JSONObject jSONObject) {
        instance.sendEvent(eventName, jSONObject);
    }

    /**
     * delay is an int handed on unchanged; zero or negative values get no special handling here.
     */
    public static void sendEventDelayed(@NonNull String eventName, @Nullable JSONObject jSONObject, int delay) {
        instance.sendEventDelayed(eventName, jSONObject, delay);
    }

    public static void start() {
        instance.start();
    }

    public static boolean isClassIgnored(Class<?> cls) {
        return instance.isClassIgnored(cls);
    }

    public static void setUserAlias(@NonNull String userAlias) {
        instance.setUserAlias(userAlias);
    }

    public static void removeEventCallback(EventCallback eventCallback) {
        instance.removeEventCallback(eventCallback);
    }
    public static void addEventCallback(EventCallback eventCallback) {
        instance.addEventCallback(eventCallback);
    }

    @NonNull
    public static String getProcessName() {
        return instance.getProcessName();
    }

    public static void setDeviceName(String name) {
        instance.setDeviceName(name);
    }

    public static void setUserProperty(@NonNull String key, @NonNull String userProperty) {
        instance.setUserProperty(key, userProperty);
    }

    public static void setParamsProvider(ParamsProvider paramsProvider) {
        instance.setParamsProvider(paramsProvider);
    }

    public static void setTagKey(@NonNull String key) {
        instance.setTagKey(key);
    }

    /**
     * T is inferred from defaultValue and the assignment target; getCustomValueTyped further down
     * also passes a Class<T>.
     */
    @Nullable
    public static <T> T getCustomValue(String key, T defaultValue) {
        return instance.getCustomValue(key, defaultValue);
    }

    @Deprecated
    public static String getAid() {
        return instance.getAid();
    }

    public static void setHeaderProvider(HeaderProvider headerProvider) {
        instance.setHeaderProvider(headerProvider);
    }

    public static void sendEventWithBundleDelayed(@NonNull String eventName, @Nullable Bundle params, int delay) {
        instance.sendEventWithBundleDelayed(eventName, params, delay);
    }

    public static void setUserInfoPair(@Nullable String uniqueId, @Nullable String userAlias) {
        instance.setUserInfoPair(uniqueId, userAlias);
    }

    public static void setActivityRequestCode(@NonNull Activity activity, int key) {
        instance.setActivityRequestCode(activity, key);
    }

    @Nullable
    public static String getAbVersion() {
        return instance.getAbVersion();
    }

    public static HeaderCallback getHeaderCallback() {
        return instance.getHeaderCallback();
    }

    public static void setHeaderCallback(HeaderCallback callback) {
        instance.setHeaderCallback(callback);
    }

    public static void trackViewEvent(View view, String str) {
        instance.trackViewEvent(view, str);
    }

    public static void trackActivity(Activity activity) {
        instance.trackActivity(activity);
    }

    public static void trackActivityWithData(Activity activity, JSONObject jSONObject) {
        instance.trackActivityWithData(activity, jSONObject);
    }

    public static void trackDialog(Dialog dialog, String data) {
        instance.trackDialog(dialog, data);
    }

    /**
     * map, z and scope go straight to the instance; this path takes no lock and does not touch the
     * static initialized flag.
     */
    public static void initWithParams(Context context, Map<String, String> map, boolean z, final RequestScope scope) {
        instance.initWithParams(context, map, z, scope);
    }

    public static void trackViewData(View view, JSONObject jSONObject) {
        instance.trackViewData(view, jSONObject);
    }

    @Nullable
    public static String getSessionId() {
        return instance.getSessionId();
    }

    public static void sendEventWithBundle(@NonNull String eventName, @Nullable Bundle bundle) {
        instance.sendEventWithBundle(eventName, bundle);
    }

    @NonNull
    public static String getUserIdentity() {
        return instance.getUserIdentity();
    }

    public static void setExtraParams(Map<String, String> params) {
        instance.setExtraParams(params);
    }

    @NonNull
    public static JSONObject getCommonHeader() {
        return instance.getCommonHeader();
    }

    @NonNull
    public static String getLibVersion() {
        return instance.getLibVersion();
    }

    /**
     * Forwards to instance.onEventV3, not to setEventPayload, passing the name and JSON unchanged.
     */
    public static void addEventPayload(@NonNull String eventName, @Nullable JSONObject jsonObject) {
        instance.onEventV3(eventName, jsonObject);
    }

    public static void setCustomValue(String key, Object value) {
        instance.setCustomValue(key, value);
    }

    public static void setCustomTag(String value) {
        instance.setCustomTag(value);
    }

    @NonNull
    public static String getAppKey() {
        return instance.getAppKey();
    }

    public static void setHeaderPayload(JSONObject value) {
        instance.setHeaderPayload(value);
    }

    public static boolean isSessionStarted() {
        return instance.isSessionStarted();
    }

    public static void bindIdentity(Map<String, String> identity, IDBindCallback idBindCallback) {
        instance.bindIdentity(identity, idBindCallback);
    }

    /**
     * Returns instance.getRegion(); the instance interface has no separate environment getter.
     */
    @NonNull
    public static String getEnvironment() {
        return instance.getRegion();
    }

    @Nullable
    public static ParamsProvider getParamsProvider() {
        return instance.getParamsProvider();
    }

    @Nullable
    public static JSONObject getHeader() {
        return instance.getHeader();
    }

    public static void setAbKeys(List<String> keys, boolean isUpdate) {
        instance.setAbKeys(keys, isUpdate);
    }

    public static void setUserAttributes(JSONObject json) {
        instance.setUserAttributes(json);
    }

    public static void setLaunchData(JSONObject json) {
        instance.setLaunchData(json);
    }

    /**
     * Marked for worker threads, so Android lint reports calls from the main thread; flush below
     * carries the same mark.
     */
    @WorkerThread
    public static void flushSync() {
        instance.flushSync();
    }

    public static void setObjectTag(Object object) {
        instance.setObjectTag(object);
    }

    public static void setObjectProperty(Object object, String str) {
        instance.setObjectProperty(object, str);
    }

    @WorkerThread
    public static void flush() {
        instance.flush();
    }

    /**
     * Takes a HashMap to match the instance method; setCustomHeader further down takes a
     * JSONObject instead.
     */
    public static void setCustomHeaders(HashMap<String, Object> headers) {
        instance.setCustomHeaders(headers);
    }

    public static void setCustomHeader(JSONObject value) {
        instance.setCustomHeader(value);
    }

    @Nullable
    public static SessionConfig getSessionConfig() {
        return instance.getSessionConfig();
    }

    @NonNull
    public static String getAppId() {
        return instance.getAppId();
    }

    public static void setObjectData(Object object, JSONObject json) {
        instance.setObjectData(object, json);
    }

    @NonNull
    public static String getAppName() {
        return instance.getAppName();
    }

    @NonNull
    public static String getDid() {
        return instance.getDid();
    }

    @NonNull
    public static String getSdkName() {
        return instance.getSdkName();
    }

    @NonNull
    public static String getSdkVersion() {
        return instance.getSdkVersion();
    }

    public static void setViewTag(@NonNull View view, @NonNull String str) {
        instance.setViewTag(view, str);
    }

    public static void setReportUrl(String url) {
        instance.setReportUrl(url);
    }

    public static void setSessionTag(@Nullable String str) {
        instance.setSessionTag(str);
    }

    public static void setTrackingTag(@NonNull String str) {
        instance.setTrackingTag(str);
    }

    public static void setSessionConfig(SessionConfig sessionConfig) {
        instance.setSessionConfig(sessionConfig);
    }

    public static <T> T getCustomValueTyped(String str, T t, Class<T> cls) {
        return instance.getCustomValueTyped(str, t, cls);
    }

    public static void setAbEnabled(boolean enabled, String key) {
        instance.setAbEnabled(enabled, key);
    }

    public static void setAbListener(s5.a_2 listener) {
        instance.setAbListener(listener);
    }

    public static void setTimeSyncListener(int value, BatchListener batchListener) {
        instance.setTimeSyncListener(value, batchListener);
    }

    /**
     * Exposed as getHeaderMap here but reads instance.getCustomHeaderMap.
     */
    public static Map<String, String> getHeaderMap() {
        return instance.getCustomHeaderMap();
    }

    /**
     * Marked nullable, so callers must handle a missing config rather than assume initAppLog has
     * run.
     */
    @Nullable
    public static AppLogConfig getConfig() {
        return instance.getConfig();
    }

    @Nullable
    public static p0_2 getHttpClient() {
        return instance.getHttpClient();
    }

    public static Context getContext() {
        return instance.getContext();
    }

    public static x5.d_2 getNetworkModule() {
        return instance.getNetworkModule();
    }

    @NonNull
    public static c6.a_2 getHaPair() {
        return instance.getHaPair();
    }

}
