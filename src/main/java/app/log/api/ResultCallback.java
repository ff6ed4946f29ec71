/*
 * Receives a result either as JSON or as a string, each possibly null.
 */
package app.log.api;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * 结果回调
 */
public interface ResultCallback {

    void onJsonResult(@Nullable JSONObject v);

    void onStringResult(@Nullable String v);

}
