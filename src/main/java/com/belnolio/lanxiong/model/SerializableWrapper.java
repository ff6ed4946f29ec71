/*
 * Holds one value of any type so it can travel as a Serializable; serializing succeeds only if
 * that value is serializable too.
 */
package com.belnolio.lanxiong.model;

import java.io.Serializable;

public class SerializableWrapper<T> implements Serializable {
    private T data;

    public SerializableWrapper(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
