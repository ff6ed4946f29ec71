/*
 * Callback for batches, flushes and time-sync offsets, registered through
 * AppLog.setTimeSyncListener.
 */
package app.log.api;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface BatchListener {
    void onBatch(@Nullable JSONObject event);

    void onFlush();

    void onTimeSync(long offset);
}
