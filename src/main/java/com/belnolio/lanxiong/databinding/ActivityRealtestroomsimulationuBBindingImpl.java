/*
 * Builds the concrete binding for a layout whose root FrameLayout embeds activity_real_testing_b.
 * It registers that embedded layout so that mapBindings creates a child binding in slot 1. It then
 * keeps the child in step with itself: invalidation, pending checks, lifecycle owner and rebind
 * passes all go on to the child. The dirty flags and their bits are documented on the field.
 */
package com.belnolio.lanxiong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.belnolio.lanxiong.R;

public class ActivityRealtestroomsimulationuBBindingImpl extends ActivityRealtestroomsimulationuBBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Holds two slots: the root at 0 and the child binding at 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // Under root index 0, the tag activity_real_testing_b is bound at slot 1 using that layout
        // resource.
        sIncludes.setIncludes(0, 
            new String[] {"activity_real_testing_b"},
            new int[] {1},
            new int[] {R.layout.activity_real_testing_b});
        // No plain id'd views, so only the included layout is mapped.
        sViewsWithIds = null;
    }
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ActivityRealtestroomsimulationuBBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 must match the slot count used by sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ActivityRealtestroomsimulationuBBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed field, the child binding, reported to onFieldChange as local
        // field id 0.
        super(bindingComponent, root, 1
            , (com.belnolio.lanxiong.databinding.ActivityRealTestingBBinding) bindings[1]
            );
        // Registers the child so its changes reach this binding through onFieldChange.
        setContainedBinding(realTestingBinding);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind and drops any 0x1 already set.
                mDirtyFlags = 0x2L;
        }
        // Invalidated before this binding's own rebind is requested, so both are marked dirty.
        realTestingBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent is still pending when only the child has work left.
        if (realTestingBinding.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child, so both observe the same lifecycle.
        realTestingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the child binding. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeConfirmed((com.belnolio.lanxiong.databinding.ActivityRealTestingBBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeConfirmed(ActivityRealTestingBBinding LlyConfirmed, int fieldId) {
        // Field id 0 sets the 0x1 flag and returns true. Any other field id returns false and
        // leaves the flags as they were.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, then the child runs its own pass.
        executeBindingsOn(realTestingBinding);
    }
    // dirty flag: 0x1 marks the included binding changed, 0x2 marks a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
