/*
 * Listener added and removed through AppLog.addEventListener and removeEventListener, with
 * callbacks for a response, loaded config, a set header, a bound id and remote config. Only
 * onResponse declares JSONException, so the other callbacks cannot throw checked exceptions.
 */
package app.log.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回参数监听
 */
public interface ConfigListener {

    void onResponse(boolean z, @Nullable String str, @NonNull String str2, @NonNull String str3, @NonNull String str4, @NonNull String str5, @NonNull String str6) throws JSONException;

    void onConfigLoaded(boolean z, @NonNull JSONObject jSONObject);

    void onHeaderSet(@NonNull String str, @NonNull String str2);

    void onIdBound(@NonNull String str, @NonNull String didStr, @NonNull String requestIdStr);

    void onRemoteConfig(boolean z, @Nullable JSONObject jSONObject);
}
