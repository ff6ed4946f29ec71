/*
 * Deprecated callback handed the header JSON, set through AppLog.setHeaderCallback.
 */
package app.log.api;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * Header信息回调
 */
@Deprecated
public interface HeaderCallback {
    void onHeader(@NonNull JSONObject jSONObject);
}
