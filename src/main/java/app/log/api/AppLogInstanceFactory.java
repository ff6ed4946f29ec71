/*
 * Looks up an instance by name, returning null when the check on name is true and otherwise the
 * lookup result.
 */
package app.log.api;

import androidx.annotation.Nullable;

import g6.s1_2;

/**
 * SDK 实例工厂
 */
public final class AppLogInstanceFactory {

    @Nullable
    public static AppLogInstance getInstanceByName(String name) {
        return s1_2.G(name) ? null : g6.h_2.a(name);
    }

}
