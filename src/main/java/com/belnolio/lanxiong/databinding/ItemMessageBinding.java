/*
 * Declares the typed binding for R.layout.item_message, exposing six views: a CircleImageView and
 * five TextViews. The binding has no variables, so it only gives typed access to these views. Its
 * static inflate and bind factories default the component to DataBindingUtil.getDefaultComponent()
 * and cast the result to this type.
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

import com.android.baselib.ui.widget.CircleImageView;
import com.belnolio.lanxiong.R;

public abstract class ItemMessageBinding extends ViewDataBinding {

    /**
     * Captured by id in ItemMessageBindingImpl. No data is bound to any of these six views there,
     * so their content comes from code that uses these fields.
     */
    @NonNull
    public final CircleImageView imgHead;
    @NonNull
    public final TextView tevContent;
    @NonNull
    public final TextView tevDz;
    @NonNull
    public final TextView tevGx;
    @NonNull
    public final TextView tevName;
    @NonNull
    public final TextView tevOpenVip;

    /**
     * The image arrives as imgHaed and is stored in imgHead. The views must come in this parameter
     * order, which differs from their slot numbers in ItemMessageBindingImpl.
     */
    public ItemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView imgHaed
        , TextView tevContent
        , TextView tevDz
        , TextView tevGx
        , TextView tevName
        , TextView tevOpenVip
    ) {
        // The subclass passes 0 here because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgHead = imgHaed;
        this.tevContent = tevContent;
        this.tevDz = tevDz;
        this.tevGx = tevGx;
        this.tevName = tevName;
        this.tevOpenVip = tevOpenVip;
    }

    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflate: no parent and attachToRoot false, so the caller must attach the root.
        return (ItemMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_message, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails if the layout resolves to a binding of another type.
        return (ItemMessageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_message, root, attachToRoot, component);
    }

    public static ItemMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated item_message view rather than inflating a new one.
        return (ItemMessageBinding)bind(component, view, R.layout.item_message);
    }
}
