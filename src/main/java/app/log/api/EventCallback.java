/*
 * Notified of recorded events and of v3 events; added through AppLog.addEventCallback and removed
 * with removeEventCallback.
 */
package app.log.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * 事件回调
 */
public interface EventCallback {
    void onEventRecorded(@NonNull String str, @NonNull String str2, String str3, long j, long j2, String str4);

    void onEventV3(@NonNull String str, @Nullable JSONObject jSONObject);
}
