/*
 * Declares the typed binding for R.layout.item_liveroom, holding a LiveRoomInfo item and exposing
 * the root BackgroundLinearLayout. Subclasses supply setItem. The static inflate and bind
 * factories resolve the component, defaulting to DataBindingUtil.getDefaultComponent(), and cast
 * the result to this type.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundLinearLayout;
import com.belnolio.lanxiong.R;
import com.belnolio.lanxiong.model.LiveRoomInfo;

public abstract class ItemLiveroomBinding extends ViewDataBinding {

    /**
     * Holds the item set through setItem; ItemLiveroomBindingImpl reads it when it binds the views
     * and reports its changes under property id 1.
     */
    @Bindable
    public LiveRoomInfo mItem;
    /**
     * The root view of the layout, taken from binding slot 0.
     */
    @NonNull
    public final BackgroundLinearLayout backgroundLayout;

    public ItemLiveroomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BackgroundLinearLayout backgroundLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundLayout = backgroundLayout;
    }

    /**
     * Returns whatever setItem last stored, or null before any call.
     */
    @Nullable
    public LiveRoomInfo getItem() {
        return this.mItem;
    }

        /**
         * Implementations must store the item and schedule a rebind, as ItemLiveroomBindingImpl
         * does by setting its dirty bit and calling requestRebind.
         */
        public abstract void setItem(@Nullable LiveRoomInfo item);

    @NonNull
    public static ItemLiveroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemLiveroomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemLiveroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflate: no parent and attachToRoot false, so attaching the root is left to the
        // caller.
        return (ItemLiveroomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_liveroom, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ItemLiveroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemLiveroomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_liveroom, root, attachToRoot, component);
    }

    public static ItemLiveroomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemLiveroomBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated item_liveroom view; the cast fails if the result is of another
        // type.
        return (ItemLiveroomBinding)bind(component, view, R.layout.item_liveroom);
    }
}
