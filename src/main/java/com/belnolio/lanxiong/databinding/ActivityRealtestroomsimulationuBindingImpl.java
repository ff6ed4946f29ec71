/*
 * Concrete binding for a FrameLayout root that holds one include of activity_real_testing. The
 * static include table makes mapBindings build the nested ActivityRealTestingBinding into slot 1.
 * The second constructor hands that binding to the superclass and registers it as contained. State
 * is two flag bits: invalidateAll sets 0x2, and a change reported by the included binding sets
 * 0x1. Invalidation, pending checks, the lifecycle owner and execution are all passed on to the
 * nested binding, so the two behave as one unit.
 */
package com.belnolio.lanxiong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

public class ActivityRealtestroomsimulationuBindingImpl extends ActivityRealtestroomsimulationuBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: 0 for the root, 1 for the include. setIncludes(0, ...) places the include
        // under slot 0 by its tag name and binds it into slot 1 from that layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"activity_real_testing"},
            new int[] {1},
            new int[] {R.layout.activity_real_testing});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ActivityRealtestroomsimulationuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityRealtestroomsimulationuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the nested binding be watched as local field 0, which
        // onFieldChange routes below.
        super(bindingComponent, root, 1
            , (com.belnolio.lanxiong.databinding.ActivityRealTestingBinding) bindings[1]
            );
        // Links the nested binding to this one as its containing binding.
        setContainedBinding(this.includedRealTesting);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, kept apart from 0x1, which tracks the include.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the nested binding too, so both rebind on the same pass.
        includedRealTesting.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Still pending when this binding's flags are 0 but the nested binding has unexecuted
        // work.
        if (includedRealTesting.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the nested binding follows the same lifecycle.
        includedRealTesting.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the nested binding; any other id falls through to false.
                return onRealTestingChanged((com.belnolio.lanxiong.databinding.ActivityRealTestingBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onRealTestingChanged(ActivityRealTestingBinding LlyConfirmed, int fieldId) {
        // a change to all fields of the included binding marks it dirty
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears both bits; executeBindingsOn then runs the nested binding's pending work.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedRealTesting);
    }
}
