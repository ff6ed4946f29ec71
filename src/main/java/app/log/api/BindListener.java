/*
 * Receives bound, unbound and updated notifications, each with a possibly null JSON object,
 * registered alongside an EventCallback.
 */
package app.log.api;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface BindListener {
    void onBound(@Nullable JSONObject jSONObject);

    void onUnbound(@Nullable JSONObject jSONObject);

    void onUpdated(@Nullable JSONObject jSONObject);
}
