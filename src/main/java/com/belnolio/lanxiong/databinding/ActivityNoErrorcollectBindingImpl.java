/*
 * Maps six view ids to slots 1 to 6 and lets mapBindings fill a 7-slot array from the root. It
 * then feeds the slots to ActivityNoErrorcollectBinding in its parameter order, keeping slot 0 as
 * containerLayout. With no variables or observable fields, the dirty flag is the only state:
 * invalidateAll sets it to 1, including during construction, and executeBindings clears it.
 */
package com.belnolio.lanxiong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.lanxiong.R;

public class ActivityNoErrorcollectBindingImpl extends ActivityNoErrorcollectBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tE, 1);
        sViewsWithIds.put(R.id.va, 2);
        sViewsWithIds.put(R.id.Mz, 3);
        sViewsWithIds.put(R.id.eo, 4);
        sViewsWithIds.put(R.id.px, 5);
        sViewsWithIds.put(R.id.cy, 6);
    }
    @NonNull
    public final LinearLayout containerLayout;

    public ActivityNoErrorcollectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one more than the largest slot in the table, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityNoErrorcollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.Mz maps to slot 3, which is passed fifth and so becomes tevTitle, while
        // slot 2 goes first as itemTopBack.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (BackgroundTextView) bindings[6]
            , (TextView) bindings[3]
            , (View) bindings[1]
            );
        // Slot 0, absent from the table, holds the layout's top view, which the cast expects to be
        // a LinearLayout.
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Overwrites the -1 set by the field initializer after super returned, then requests a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until executeBindings clears the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes 0.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
