/*
 * Concrete binding for activity_precise. Four ids map to slots 1 to 4, and mapBindings fills a
 * five-element array with the LinearLayout root in slot 0. The constructor then casts the slots
 * into the parent's fields. The layout has no variables or expressions, so the dirty flags only
 * record a requested rebind, which executeBindings clears.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnolio.lanxiong.R;

public class ActivityPreciseBindingImpl extends ActivityPreciseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // R.id.Lt fills slot 3, which becomes rlyBg; R.id.Hy fills slot 4, which becomes tevOpen;
        // R.id.MB and R.id.tE fill slots 1 and 2, which become topTitle and view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.MB, 1);
        sViewsWithIds.put(R.id.tE, 2);
        sViewsWithIds.put(R.id.Lt, 3);
        sViewsWithIds.put(R.id.Hy, 4);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityPreciseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the four mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityPreciseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout marker tag before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Nothing is observed, because the field count passed to super is 0.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Replaced by 1 through invalidateAll before construction ends; any nonzero value counts as
     * pending.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
