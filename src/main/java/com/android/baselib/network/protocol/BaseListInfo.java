/*
 * Generic holder for a list payload that reports its element type from the runtime class of the
 * first item.
 */
package com.android.baselib.network.protocol;

import java.util.List;

public class BaseListInfo<T> implements BaseType {
    private List<T> items;

    public void setItems(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public Class<?> getType() {
        // A null list throws here, and an empty list makes get(0) throw IndexOutOfBoundsException.
        if (items == null) {
            throw new IllegalStateException("can not get list info");
        }
        return items.get(0).getClass();
    }

    public Class<?> getThisType() {
        return getClass();
    }
}
