/*
 * Connects activity_errorcollec to ActivityErrorcollecBinding. Seven ids get slots 1 to 7, and
 * mapBindings fills an eight-slot array with them and the root. The bindings constructor casts
 * them into the parent's fields, keeps slot 0 as rootLayout and marks the binding dirty.
 * executeBindings only clears mDirtyFlags.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnolio.lanxiong.R;

/**
 * Concrete binding for activity_errorcollec. It has no variables; every view is resolved through
 * slot indexes.
 */
public class ActivityErrorcollecBindingImpl extends ActivityErrorcollecBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot order fixes which cast in the constructor each view meets: item_top_back gets
        // ImageView at 1, ll_error gets LinearLayout at 2, and so on up to tv_collect_clear at 7.
        sViewsWithIds.put(R.id.item_top_back, 1);
        sViewsWithIds.put(R.id.ll_error, 2);
        sViewsWithIds.put(R.id.tv_error_count, 3);
        sViewsWithIds.put(R.id.ll_collect, 4);
        sViewsWithIds.put(R.id.tv_collect_count, 5);
        sViewsWithIds.put(R.id.tv_error_clear, 6);
        sViewsWithIds.put(R.id.tv_collect_clear, 7);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityErrorcollecBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Callers of this public form must supply an array laid out like the one mapBindings builds,
     * with the root at 0 and the views at 1 to 7.
     */
    public ActivityErrorcollecBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and schedules a rebind.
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
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to apply, so the flags just go back to clean.
            mDirtyFlags = 0;
        }
    }

    /**
     * Field initializers run right after the superclass constructor returns, before the rest of
     * the constructor body, so this all-bits value (equal to -1L) is in place before invalidateAll
     * sets it to 1, even though it is declared last.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
