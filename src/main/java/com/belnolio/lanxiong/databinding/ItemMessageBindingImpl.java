/*
 * Captures the item_message views by their ids and hands them to ItemMessageBinding, keeping the
 * root layout as mboundView0. A static id-to-slot table tells mapBindings where each view goes.
 * The constructor then reorders the slots into the superclass's parameter order. No variables
 * exist, so each rebind only clears the dirty bit.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

public class ItemMessageBindingImpl extends ItemMessageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; mapBindings places the view with
        // that id at that index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_haed, 1);
        sViewsWithIds.put(R.id.tev_gx, 2);
        sViewsWithIds.put(R.id.tev_name, 3);
        sViewsWithIds.put(R.id.tev_content, 4);
        sViewsWithIds.put(R.id.tev_dz, 5);
        sViewsWithIds.put(R.id.tev_open_vip, 6);
    }
    @NonNull
    public final com.android.baselib.ui.widget.conner.BackgroundLinearLayout mboundView0;

    public ItemMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root and 1 through 6 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered to fit the superclass parameters. For example, R.id.tev_content
        // is slot 4 and is passed second, which fills tevContent. Because five of these views
        // share the TextView type, a wrong index still compiles and silently swaps views.
        super(bindingComponent, root, 0
            , (com.android.baselib.ui.widget.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[0];
        // Only the root's tag is cleared here; the six id-mapped views are passed on unchanged.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single pending bit.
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
            // Returns true for any id without storing a value.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view receives data; zeroing the flags only ends the pending state seen by
            // hasPendingBindings.
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones until invalidateAll in the constructor narrows it to 0x1.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
