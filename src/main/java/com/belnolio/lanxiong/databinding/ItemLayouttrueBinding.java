/*
 * Declares the typed binding for R.layout.item_layouttrue, exposing its single TextView as
 * tevString. The static factories either inflate that layout or wrap an already inflated view.
 * Overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads, which pass the component to ViewDataBinding.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

public abstract class ItemLayouttrueBinding extends ViewDataBinding {

    @NonNull
    public final TextView tevString;

    /**
     * _localFieldCount is how many observable fields the concrete subclass tracks;
     * ItemLayouttrueBindingImpl passes 0.
     */
    public ItemLayouttrueBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tevString
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tevString = tevString;
    }

    @NonNull
    public static ItemLayouttrueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLayouttrueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemLayouttrueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return (ItemLayouttrueBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_layouttrue, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ItemLayouttrueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on the layout resolving to a binding of this type; any other type fails
        // with a ClassCastException.
        return (ItemLayouttrueBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_layouttrue, root, attachToRoot, component);
    }

    public static ItemLayouttrueBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLayouttrueBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemLayouttrueBinding)bind(component, view, R.layout.item_layouttrue);
    }
}
