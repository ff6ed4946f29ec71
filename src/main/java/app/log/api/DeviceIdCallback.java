/*
 * Receives a device id wrapped in DeviceIdResult, registered through AppLog.setDeviceIdCallback or
 * passed to requestDeviceId; onResult may arrive on any thread.
 */
package app.log.api;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * DeviceId 的回调类
 * AppLog.setDeviceIdCallback
 */
public interface DeviceIdCallback {

    /**
     * 获取DeviceId的结果
     * DeviceIdResult 内部类的结果值是 DeviceId, 可能是null
     */
    @AnyThread
    void onResult(@NonNull DeviceIdResult result);


    /**
     * 获取DeviceId的结果
     */
    final class DeviceIdResult {

        // DeviceId 有可能为null
        @Nullable
        public final String deviceId;

        // 构造函数
        public DeviceIdResult(@Nullable String deviceId) {
            // Stored once in a final field, so the result cannot change after construction and a
            // null id stays null.
            this.deviceId = deviceId;
        }

    }


}
