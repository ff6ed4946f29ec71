/*
 * Declares the six typed view references of R.layout.activity_noerrorcollect, plus static
 * factories that inflate that layout or bind a view already inflated from it. Inflation funnels
 * into inflateInternal and binding into bind, both from ViewDataBinding and keyed by this layout
 * id. The overloads without a component argument use DataBindingUtil.getDefaultComponent().
 * Subclasses pass the views in through the constructor, whose parameter order matches the field
 * order.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.lanxiong.R;

/**
 * Typed holders for the six views of R.layout.activity_noerrorcollect, assigned once in the constructor.
 */
public abstract class ActivityNoErrorcollectBinding extends ViewDataBinding {
    @NonNull
    public final ImageView itemTopBack;
    @NonNull
    public final LinearLayout llNoContent;
    @NonNull
    public final TextView tevContext;
    @NonNull
    public final BackgroundTextView tevKaoshi;
    @NonNull
    public final TextView tevTitle;
    @NonNull
    public final View topView;
    /**
     * Views arrive in field order: the base constructor runs first, then each field is assigned
     * exactly once. _localFieldCount tells the base class how many observable fields to track.
     */
    public ActivityNoErrorcollectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView itemTopBack, LinearLayout llNoContent, TextView tevContext, BackgroundTextView tevKaoshi
        , TextView tevTitle, View topView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemTopBack = itemTopBack;
        this.llNoContent = llNoContent;
        this.tevContext = tevContext;
        this.tevKaoshi = tevKaoshi;
        this.tevTitle = tevTitle;
        this.topView = topView;
    }
    /**
     * With attachToRoot true the inflated view is added to root. With false, a non-null root only
     * lends its layout parameters.
     */
    @Deprecated
    @NonNull
    public static ActivityNoErrorcollectBinding inflateViewWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.activity_noerrorcollect, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityNoErrorcollectBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default component filled in.
        return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNoErrorcollectBinding inflateView(@NonNull LayoutInflater inflater) {
        // Goes through inflateViewWithComponent with no parent, so the caller must attach the
        // returned root itself.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNoErrorcollectBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false yields a detached view whose layout parameters come only from
        // the layout file.
        return inflateInternal(inflater, R.layout.activity_noerrorcollect, null, false, component);
    }

    /**
     * Throws on a view whose tag does not belong to R.layout.activity_noerrorcollect.
     */
    public static ActivityNoErrorcollectBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNoErrorcollectBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast relies on bind producing the binding class registered for R.layout.activity_noerrorcollect.
        return (ActivityNoErrorcollectBinding)bind(component, view, R.layout.activity_noerrorcollect);
    }
}
