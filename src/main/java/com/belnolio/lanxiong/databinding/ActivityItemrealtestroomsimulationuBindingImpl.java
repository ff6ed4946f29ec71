/*
 * Builds this layout's binding around one included child, an ActivityDoingTestingBinding, and the
 * root FrameLayout. The child is watched as local field 0, and the two bindings share their work.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each reach into the
 * child as well. Two dirty bits are used: 0x1 when the child reports a change, and 0x2 for a full
 * invalidate.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belnolio.lanxiong.R;

public class ActivityItemrealtestroomsimulationuBindingImpl extends ActivityItemrealtestroomsimulationuBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts size of 2 matches the two binding slots. Index 0 says the include
        // sits in the root view, and the child binding is stored in slot 1.
        sIncludes = new IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"activity_doing_testing"},
            new int[] {1},
            new int[] {R.layout.activity_doing_testing});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public ActivityItemrealtestroomsimulationuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ActivityItemrealtestroomsimulationuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing the included binding.
        super(bindingComponent, root, 1
            , (com.belnolio.lanxiong.databinding.ActivityDoingTestingBinding) bindings[1]
            );
        // Registers the child as contained, so its changes arrive through onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.doingTestingBinding);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so a full refresh covers both layouts.
        doingTestingBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child can have pending work even when this binding's own flags are clear.
        if (doingTestingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the child's lifecycle-aware bindings share this one's lifecycle.
        doingTestingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDoingTestingChanged((com.belnolio.lanxiong.databinding.ActivityDoingTestingBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Trace: the child changes, onFieldChange(0, child, 0) arrives here, and bit 0x1 is set.
     * Returning true leads the base class to request a rebind, and executeBindings then runs the
     * child.
     */
    public final boolean onDoingTestingChanged(ActivityDoingTestingBinding ConllyStart, int fieldId) {
        switch (fieldId) {
            // field id 0 stands for any change of the included binding
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(doingTestingBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
