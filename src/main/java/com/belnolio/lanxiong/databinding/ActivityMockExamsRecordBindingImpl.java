/*
 * Wires the record layout's views into the abstract parent and keeps a single dirty-flag word for
 * rebinds. The static table maps fourteen view ids to slots 1 to 14, mapBindings resolves them in
 * one pass over the root, and the array constructor casts each slot to its field type. The
 * lifecycle follows a fixed order: construction, then invalidateAll, then requestRebind, and later
 * executeBindings, which clears the flags so hasPendingBindings turns false.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnolio.lanxiong.R;

public class ActivityMockExamsRecordBindingImpl extends ActivityMockExamsRecordBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots here and the casts in the constructor must stay in step: slot 12, id iq, is cast
        // to RecyclerView, and slot 14, id cy, is cast to BackgroundTextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tE, 1);
        sViewsWithIds.put(R.id.va, 2);
        sViewsWithIds.put(R.id.Gz, 3);
        sViewsWithIds.put(R.id.Ez, 4);
        sViewsWithIds.put(R.id.Wy, 5);
        sViewsWithIds.put(R.id.Sx, 6);
        sViewsWithIds.put(R.id.dx, 7);
        sViewsWithIds.put(R.id.Lx, 8);
        sViewsWithIds.put(R.id.uA, 9);
        sViewsWithIds.put(R.id.K9, 10);
        sViewsWithIds.put(R.id.Ro, 11);
        sViewsWithIds.put(R.id.iq, 12);
        sViewsWithIds.put(R.id.eo, 13);
        sViewsWithIds.put(R.id.cy, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityMockExamsRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 covers slot 0 for the root plus the fourteen ids in the table; a smaller count would
        // leave out views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityMockExamsRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 declares no observed local fields, which matches onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[14]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[1]
            );
        // The root view is always slot 0 and must be a LinearLayout for this cast to succeed.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after the root tag is set, so the scheduled rebind runs against a fully
        // registered binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x1 is the only flag bit used; any nonzero value counts as pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id yields true, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no property change ever asks for a rebind through this path.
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
