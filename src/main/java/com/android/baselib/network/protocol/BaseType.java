/*
 * Implementers report a Class object for their type through getType.
 */
package com.android.baselib.network.protocol;

public interface BaseType {
    Class<?> getType();
}
