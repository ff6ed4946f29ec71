/*
 * Contract that AppLog's static methods forward to, grouped as identity data, initialization,
 * headers, A/B settings, context, data config, user properties, flushing, events, sessions, debug,
 * header JSON, view and object tracking, activities, ignored classes and listeners. Most members
 * are setters or getters whose effect lives in the implementing class; the annotations are the
 * visible contract: non-null string getters, nullable config, client, AB version, params provider,
 * session config and header, and worker-thread flushes. Members such as getDataConfig,
 * getBatchSize, setSamplingRate, attachContext and releaseResources have no static counterpart in
 * AppLog and are reached only through an instance.
 */
package app.log.api;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.bytedance.applog.oneid.IDBindCallback;

import g6.j5_2;
import g6.k0_2;
import g6.p0_2;
import g6.q2_2;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点实例提供者
 */
public interface AppLogInstance {

    // ================================= 核心数据 ===================================

    @NonNull String getDid();

    @NonNull String getAppKey();

    @NonNull String getAppName();

    @NonNull String getProcessName();




    // ================================= 临时数据 ===================================

    boolean isInitialized();



    // ================================= 初始化 ===================================

    void initWithParams(Context context, Map<String, String> map, boolean b, RequestScope scope);

    void requestConfig(JSONObject jSONObject, d6.a_2 abDataConfig);

    void fetchRemoteConfig(JSONObject jSONObject, d6.a_2 abRemoteConfig);

    /**
     * AppLog.initAppLog calls this under a class lock after defaulting an empty stats name, so a
     * config arriving that way has a non-empty stats name; direct callers get no such default.
     */
    void initAppLog(@NonNull Context context, @NonNull AppLogConfig appLogConfig);

    /**
     * Reached from AppLog.initAppLogWithActivity under the same lock and default; activity is the
     * one parameter here without a nullness mark.
     */
    void initWithActivity(@NonNull Context context, @NonNull AppLogConfig config, Activity activity);

    void initRuntime(@NonNull Context context);

    @Deprecated String getAid();

    @Nullable k0_2 getDataConfig();

    void setTrackingTag(@NonNull String trackingTag);

    void setTagKey(@NonNull String tagKey);

    void setAccount(Account account);

    /**
     * Both ids are nullable, so an implementation must accept either or both being null.
     */
    void setUserInfoPair(@Nullable String uid, @Nullable String eid);

    void setUserUniqueId(@NonNull String value);

    /**
     * Boxed Long, so null is a possible argument.
     */
    void setUserIdValue(Long value);

    void setUserAlias(@NonNull String value);

    void setUserTag(@NonNull String value);


    // ================================= 头信息 ===================================

    @NonNull String getUserAgent();

    @NonNull String getAppId();

    /**
     * AppLog exposes this value as getEnvironment.
     */
    @NonNull String getRegion();

    @NonNull String getSdkName();

    @NonNull String getSdkVersion();

    @NonNull String getLibVersion();

    @NonNull String getUserIdentity();

    void setCustomHeader(JSONObject jSONObject);

    void setCustomHeaders(HashMap<String, Object> hashMap);

    void setExtraParams(Map<String, String> map);

    void removeHeaderListener(HeaderChangeListener headerChangeListener);

    void addHeaderListener(HeaderChangeListener headerChangeListener);

    void setAppId(@NonNull String appId);

    void setChannel(String channel);

    void setReportUrl(String url);

    @NonNull JSONObject getCommonHeader();


    // ================================= AB ===================================


    @Nullable String getAbVersion();

    /**
     * The boolean has no descriptive name here; AppLog.setAbKeys calls it isUpdate.
     */
    void setAbKeys(List<String> list, boolean value);

    void setAbListener(s5.a_2 value);

    s5.a_2 getAbConfig();


    // ================================= 上下文 ===================================

    void attachContext(@NonNull Context context);

    /**
     * Unannotated, unlike getConfig and getHttpClient, so the interface states nothing about a
     * null context.
     */
    Context getContext();

    /**
     * Both this and attachContext take a non-null context, but AppLog forwards only
     * setApplicationContext.
     */
    void setApplicationContext(@NonNull Context context);

    @Deprecated
    boolean isLegacyEnabled();

    @Nullable ParamsProvider getParamsProvider();

    void setParamsProvider(ParamsProvider paramsProvider);

    boolean isEnabled();

    void setLogEnabled(boolean enabled);

    void start();

    // ================================= 数据配置 ===================================

    @Nullable AppLogConfig getConfig();

    @Nullable p0_2 getHttpClient();

    void setAutoTrackEnabled(boolean value);

    void setNetworkCallback(@NonNull p0_2 value);

    boolean isAutoTrackEnabled();

    int getBatchSize();

    /**
     * No range is stated for the int rate, so any check on its bounds belongs to the
     * implementation.
     */
    void setSamplingRate(int value);

    void setTimeSyncListener(int value, BatchListener batchListener);

    x5.d_2 getNetworkModule();

    q2_2 getEventSender();

    void setKeys(String[] keys);


    // ================================= 用户属性 ===================================

    void setDeviceIdCallback(@Nullable DeviceIdCallback value);

    void setDeviceName(String value);

    void setCustomCallback(j5_2 value);

    void setCustomValue(String key, Object value);

    void setCustomTag(String value);

    /**
     * Nullable result, while getCustomValueTyped below carries no nullness mark.
     */
    @Nullable <T> T getCustomValue(String key, T defaultValue);

    <T> T getCustomValueTyped(String key, T defaultValue, Class<T> cls);

    void setUserProperty(@NonNull String key, @NonNull String value);

    void setLaunchData(JSONObject jSONObject);

    void setUserProperties(JSONObject jSONObject);

    void setUserAttributes(JSONObject jSONObject);



    // ================================= 同步 ===================================

    @WorkerThread
    void flush();

    /**
     * Like flush, marked for worker threads so lint reports main-thread calls.
     */
    @WorkerThread
    void flushSync();



    // ================================= 埋点 ===================================

    void sendEvent(@NonNull String event, @Nullable JSONObject data);

    /**
     * AppLog.addEventPayload forwards here, not to setEventPayload.
     */
    void onEventV3(@NonNull String event, @Nullable JSONObject data);

    /**
     * delay is an int with no stated range; AppLog passes it through unchanged.
     */
    void sendEventDelayed(@NonNull String event, @Nullable JSONObject data, int delay);
    void sendEventWithBundle(@NonNull String event, @Nullable Bundle data);
    void sendEventWithBundleDelayed(@NonNull String event, @Nullable Bundle data, int delay);



    // ================================= 会话 ===================================


    void clearCache();
    void clearSession();
    void resetSession();
    /**
     * isSessionStarted is exposed by AppLog, isSessionActive is not, so the latter is reached only
     * through an instance.
     */
    boolean isSessionStarted();
    boolean isSessionActive();
    void setSessionConfig(SessionConfig value);
    @Nullable SessionConfig getSessionConfig();

    void setSessionTimeout(long millis);

    void setSessionTag(@Nullable String tag);

    /**
     * Unannotated here, while AppLog.getSessionId marks its result nullable, so callers should
     * expect null.
     */
    String getSessionId();
    String getSessionKey();



    // ================================= Debug ===================================

    boolean isDebugEnabled();

    /**
     * Deprecated; AppLog.setDebugLog forwards here.
     */
    @Deprecated void setDebugLogEnabled(boolean enabled);
    void setDebugDump(boolean enabled);

    // ================================= Header Json ===================================

    void setHeaderJson(JSONObject headerJson);

    void setHeaderProvider(HeaderProvider headerProvider);

    void setHeaderCallback(HeaderCallback callback);

    HeaderCallback getHeaderCallback();

    void setHeaderPayload(JSONObject headerPayload);

    @Nullable JSONObject getHeader();


    // ================================= View Object ===================================



    void trackViewEvent(View view, String str);

    void trackViewData(View view, JSONObject jSONObject);

    void ignoreView(View view);

    boolean isViewIgnored(View view);

    void setViewTag(@NonNull View view, @NonNull String tag);

    void markViewTracked(View view);

    void setViewProperty(@NonNull View view, @NonNull String property);


    JSONObject getViewInfo(View view);

    void setViewPayload(View view, JSONObject jSONObject);


    void setEventPayload(String str, JSONObject jSONObject);

    void setObjectProperty(Object object, String str);

    void setObjectTag(Object object);

    void setObjectData(Object object, JSONObject json);


    // ================================= Activity ===================================

    void trackActivity(Activity activity);
    void trackActivityWithData(Activity activity, JSONObject jSONObject);
    void trackDialog(Dialog dialog, String data);
    void setActivityRequestCode(@NonNull Activity activity, int code);

    // 忽略的类

    void addIgnoredClasses(Class<?>... clsArr);

    void removeIgnoredClasses(Class<?>... clsArr);

    boolean isClassIgnored(Class<?> cls);


    // 监听
    void addEventListener(ConfigListener listener);
    boolean isReady();
    boolean isRegistered();
    void removeEventListener(ConfigListener listener);

    void addEventCallback(EventCallback ev);
    void removeEventCallback(EventCallback ev);

    void addEventAndBindCallbacks(EventCallback ev, BindListener ev1);
    void addBindListeners(EventCallback ev, BindListener ev1);

    v5.e_2 getEventListener();
    void setEventListener(v5.e_2 interceptListener);
    void recordLocation(float lng, float lat, String locationType);
    /**
     * Callers must handle all five checked exceptions, which AppLog.handleDeepLink rethrows as
     * declared.
     */
    void handleDeepLink(Uri deepLink) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, JSONException;

    /**
     * Implementations must accept calls from any thread and a null callback.
     */
    @AnyThread
    void requestDeviceId(@Nullable DeviceIdCallback callback);



    String getHeaderValue(Context context, String value, boolean include, RequestScope scope);

    void setAbEnabled(boolean z, String key);
    void bindIdentity(Map<String, String> identity, IDBindCallback bindCallback);
    void setDidAlias(String value);
    v5.b_2 getSettingsByKey(@NonNull String key);


    // ================================= 辅助方法 ===================================


    void releaseResources();
    /**
     * AppLog exposes this map as getHeaderMap.
     */
    Map<String, String> getCustomHeaderMap();
    @NonNull c6.a_2 getHaPair();



}
