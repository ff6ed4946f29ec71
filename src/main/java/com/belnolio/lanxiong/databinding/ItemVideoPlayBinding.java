/*
 * Abstract binding type for the item_video_play layout, whose one exposed view is playerContainer,
 * a FrameLayout. The static inflate and bind overloads either pass the default DataBindingUtil
 * component or take one explicitly. All of them end in ViewDataBinding.inflateInternal or bind
 * with R.layout.item_video_play, then cast the result to this type. The concrete subclass supplies
 * the view through the constructor.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

public abstract class ItemVideoPlayBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout playerContainer;
    /**
     * The local field count is passed straight through; playerContainer must be the FrameLayout
     * found in the inflated layout.
     */
    public ItemVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout playerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playerContainer = playerContainer;
    }
    
    @NonNull
    public static ItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only because the binding mapper creates this type's implementation for
        // item_video_play.
        return (ItemVideoPlayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_video_play, root, attachToRoot, component);
    }
    @NonNull
    public static ItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the root view
        // itself.
        return (ItemVideoPlayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_video_play, null, false, component);
    }
    /**
     * Wraps an existing view that was already inflated from item_video_play rather than inflating
     * a new one.
     */
    public static ItemVideoPlayBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemVideoPlayBinding)bind(component, view, R.layout.item_video_play);
    }
}
