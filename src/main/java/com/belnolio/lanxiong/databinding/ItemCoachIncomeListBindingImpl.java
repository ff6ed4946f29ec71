/*
 * Concrete binding for the coach income row. A static table gives each identified view a slot in a
 * nine-slot array, and the constructor casts those slots back into the parent's fields. Nothing is
 * bound from data, so the single dirty bit set by invalidateAll is only cleared by
 * executeBindings.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnolio.lanxiong.R;

public class ItemCoachIncomeListBindingImpl extends ItemCoachIncomeListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers come from this table: the root is slot 0, and the ids take slots 1 to 8.
        // Example: tv_income is slot 8, which the constructor passes as incomeText, and img_haed
        // is slot 2, passed as avatarImage.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lly_mydata, 1);
        sViewsWithIds.put(R.id.img_haed, 2);
        sViewsWithIds.put(R.id.tev_name, 3);
        sViewsWithIds.put(R.id.tev_phone, 4);
        sViewsWithIds.put(R.id.tv_type, 5);
        sViewsWithIds.put(R.id.tv_open_time, 6);
        sViewsWithIds.put(R.id.tv_vip_type, 7);
        sViewsWithIds.put(R.id.tv_income, 8);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemCoachIncomeListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 covers the root plus the highest slot above, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemCoachIncomeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow parameter order, so the slots appear out of sequence: 2, 1, 3, 4, 8, 6, 5,
        // 7.
        super(bindingComponent, root, 0
            , (com.android.baselib.ui.widget.CircleImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // The root layout from slot 0 is kept here because the parent class declares no field for
        // it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit; hasPendingBindings stays true until executeBindings resets it to
                // 0.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
