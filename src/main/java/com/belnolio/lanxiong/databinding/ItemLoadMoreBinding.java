/*
 * Declares the typed binding for R.layout.item_load_more: a nullable Integer state and the
 * TextView that shows it. The subclass implements setState. The static factories either inflate
 * the layout or wrap an existing view, defaulting the component to
 * DataBindingUtil.getDefaultComponent() and casting the result to this type.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

public abstract class ItemLoadMoreBinding extends ViewDataBinding {

    /**
     * Boxed and nullable. ItemLoadMoreBindingImpl unboxes it with safeUnbox, so null counts as 0
     * when the text is chosen.
     */
    @Bindable
    public Integer mState;
    /**
     * The message view; ItemLoadMoreBindingImpl takes it from binding slot 1, not slot 0.
     */
    @NonNull
    public final TextView text;

    public ItemLoadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

    /**
     * Returns the last value passed to setState, or null if it was never called.
     */
    @Nullable
    public Integer getState() {
        return this.mState;
    }

        /**
         * Implementations store the value and schedule a rebind; ItemLoadMoreBindingImpl also
         * reports property id 1 as changed.
         */
        public abstract void setState(@Nullable Integer state);

    @NonNull
    public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflate: no parent and attachToRoot false, so the caller adds the root to a
        // container.
        return (ItemLoadMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_load_more, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ItemLoadMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemLoadMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_load_more, root, attachToRoot, component);
    }

    public static ItemLoadMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLoadMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated item_load_more view; a result of another type fails the cast.
        return (ItemLoadMoreBinding)bind(component, view, R.layout.item_load_more);
    }
}
