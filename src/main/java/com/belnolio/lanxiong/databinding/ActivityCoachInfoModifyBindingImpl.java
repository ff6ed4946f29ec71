/*
 * Concrete binding for the coach info modify layout: a static table gives each view id a slot in
 * the array that mapBindings fills, and the constructors cast those slots into the parent's typed
 * fields. With no variables or observed fields, dirtyFlags is the only state. invalidateAll sets
 * it to 1, executeBindings resets it to 0, and hasPendingBindings reports whether it is nonzero,
 * each under synchronized(this).
 */
package com.belnolio.lanxiong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCoachInfoModifyBindingImpl extends ActivityCoachInfoModifyBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root layout, so the ids take slots 1 to 9; for example
        // R.id.btn_save gets slot 9, which is cast to BackgroundButton for btnSave.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.belnolio.lanxiong.R.id.view, 1);
        sViewsWithIds.put(com.belnolio.lanxiong.R.id.itemTopBack, 2);
        sViewsWithIds.put(com.belnolio.lanxiong.R.id.rl_coach_name, 3);
        sViewsWithIds.put(com.belnolio.lanxiong.R.id.et_coach_name, 4);
        sViewsWithIds.put(com.belnolio.lanxiong.R.id.rl_coach_phone, 5);
        sViewsWithIds.put(com.belnolio.lanxiong.R.id.et_coach_phone, 6);
        sViewsWithIds.put(com.belnolio.lanxiong.R.id.rl_coach_school, 7);
        sViewsWithIds.put(com.belnolio.lanxiong.R.id.et_coach_school, 8);
        sViewsWithIds.put(com.belnolio.lanxiong.R.id.btn_save, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityCoachInfoModifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: the root plus the nine ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityCoachInfoModifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed since nothing is observed; the casts follow the parent's
        // parameter order, not slot order, so statusView takes slot 1, the view with id view.
        super(bindingComponent, root, 0
            , (com.android.baselib.ui.widget.conner.BackgroundButton) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set all 64 bits of dirtyFlags; this call replaces them
        // with 1 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
