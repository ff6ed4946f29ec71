/*
 * Locates the views of item_layout_red once and holds them; with no variables, its update methods
 * only maintain dirty flags. The constructor maps the layout into a ten-slot array, with the root
 * in slot 0 and the nine id lookups in slots 1 to 9. It then passes those nine to the superclass
 * and keeps the root for itself.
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

import com.android.baselib.ui.widget.conner.BackgroundLinearLayout;
import com.belnolio.lanxiong.R;

public class ItemLayoutRedBindingImpl extends ItemLayoutRedBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id gets its own slot, and the constructor casts each slot to the type of the field
        // it feeds, so a slot number here and its matching cast change together.
        sViewsWithIds.put(R.id.dp, 1);
        sViewsWithIds.put(R.id.Ox, 2);
        sViewsWithIds.put(R.id.sx, 3);
        sViewsWithIds.put(R.id.tx, 4);
        sViewsWithIds.put(R.id.Cx, 5);
        sViewsWithIds.put(R.id.Kx, 6);
        sViewsWithIds.put(R.id.J9, 7);
        sViewsWithIds.put(R.id.tp, 8);
        sViewsWithIds.put(R.id.py, 9);
    }
    /**
     * Only this class holds the root LinearLayout, since the superclass fields are filled from
     * slots 1 to 9.
     */
    @NonNull
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ItemLayoutRedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the root plus the nine id lookups above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ItemLayoutRedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the mapping: slot 7 becomes imgSel, slot 1 llyItem and slot 8 llyNot,
        // following the parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[1]
            , (BackgroundLinearLayout) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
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
        // No variables exist, so every id is reported as accepted without anything being stored.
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
}
