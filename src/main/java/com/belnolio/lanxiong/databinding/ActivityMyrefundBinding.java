/*
 * Declares non-null typed references to the 27 views of R.layout.activity_myrefund, plus static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal, and every bind overload ends in bind,
 * each keyed by this layout id. Those calls produce the concrete subclass, which passes the views
 * in through the constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.lanxiong.R;

/**
 * Typed view holders for the layout R.layout.activity_myrefund; all fields are set once in the constructor and
 * never reassigned.
 */
public abstract class ActivityMyrefundBinding extends ViewDataBinding {
    @NonNull
    public final TextView edtExamdate;
    @NonNull
    public final TextView edtExamregion;
    @NonNull
    public final EditText etCard;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView img1;
    @NonNull
    public final ImageView img12123;
    @NonNull
    public final ImageView img2;
    @NonNull
    public final ImageView img3;
    @NonNull
    public final ImageView imgClose1;
    @NonNull
    public final ImageView imgClose12123;
    @NonNull
    public final ImageView imgClose2;
    @NonNull
    public final ImageView imgClose3;
    @NonNull
    public final ImageView itemTopBack;
    @NonNull
    public final Spinner spinnercarType;
    @NonNull
    public final Spinner spinnercourse;
    @NonNull
    public final TextView tevAdd1;
    @NonNull
    public final TextView tevAdd12123;
    @NonNull
    public final TextView tevAdd2;
    @NonNull
    public final TextView tevAdd3;
    @NonNull
    public final TextView tevCjjc;
    @NonNull
    public final TextView tevSee1;
    @NonNull
    public final TextView tevSee12123;
    @NonNull
    public final TextView tevSee2;
    @NonNull
    public final TextView tevSee3;
    @NonNull
    public final BackgroundTextView tevSubmit;
    @NonNull
    public final View topView;
    /**
     * Parameters follow the field declaration order. Several share a type, such as the three
     * EditTexts or the four imgClose ImageViews, so a caller that swaps two of them still compiles
     * but fills a field with the wrong view. _localFieldCount is the number of observable fields
     * the base class tracks.
     */
    public ActivityMyrefundBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView edtExamdate, TextView edtExamregion, EditText etCard, EditText etName
        , EditText etPhone, ImageView img1, ImageView img12123, ImageView img2, ImageView img3
        , ImageView imgClose1, ImageView imgClose12123, ImageView imgClose2, ImageView imgClose3, ImageView itemTopBack
        , Spinner spinnercarType, Spinner spinnercourse, TextView tevAdd1, TextView tevAdd12123, TextView tevAdd2
        , TextView tevAdd3, TextView tevCjjc, TextView tevSee1, TextView tevSee12123, TextView tevSee2
        , TextView tevSee3, BackgroundTextView tevSubmit, View topView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtExamdate = edtExamdate;
        this.edtExamregion = edtExamregion;
        this.etCard = etCard;
        this.etName = etName;
        this.etPhone = etPhone;
        this.img1 = img1;
        this.img12123 = img12123;
        this.img2 = img2;
        this.img3 = img3;
        this.imgClose1 = imgClose1;
        this.imgClose12123 = imgClose12123;
        this.imgClose2 = imgClose2;
        this.imgClose3 = imgClose3;
        this.itemTopBack = itemTopBack;
        this.spinnercarType = spinnercarType;
        this.spinnercourse = spinnercourse;
        this.tevAdd1 = tevAdd1;
        this.tevAdd12123 = tevAdd12123;
        this.tevAdd2 = tevAdd2;
        this.tevAdd3 = tevAdd3;
        this.tevCjjc = tevCjjc;
        this.tevSee1 = tevSee1;
        this.tevSee12123 = tevSee12123;
        this.tevSee2 = tevSee2;
        this.tevSee3 = tevSee3;
        this.tevSubmit = tevSubmit;
        this.topView = topView;
    }
    /**
     * When attachToRoot is true the inflated view is added to root. When it is false, a non-null
     * root only supplies layout parameters and the view stays detached.
     */
    @Deprecated
    @NonNull
    public static ActivityMyrefundBinding inflateViewWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.activity_myrefund, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyrefundBinding inflateViewWithRoot(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default component filled in.
        return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyrefundBinding inflateView(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root has no container layout parameters and is
        // not attached anywhere; the caller must add it to a hierarchy.
        return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyrefundBinding inflateViewWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null parent and false are fixed here. Both no-parent overloads therefore yield a
        // detached view whose layout parameters come only from the layout file.
        return inflateInternal(inflater, R.layout.activity_myrefund, null, false, component);
    }

    /**
     * The view must be the root of an inflated R.layout.activity_myrefund; bind checks this against the layout
     * id.
     */
    public static ActivityMyrefundBinding bindView(@NonNull View view) {
        return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is handed to bind unchanged and may be null.
     */
    @Deprecated
    public static ActivityMyrefundBinding bindViewWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast holds only when bind returns a binding created for R.layout.activity_myrefund.
        return (ActivityMyrefundBinding)bind(component, view, R.layout.activity_myrefund);
    }
}
