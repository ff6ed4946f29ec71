/*
 * Finds the three views of activity_item_videolist and passes them to
 * ActivityItemVideolistBinding, keeping the root LinearLayout itself. mapBindings fills a
 * four-slot array using the id-to-slot table. The array constructor then reorders the slots to
 * match the superclass parameters and schedules a first rebind. No variables or observed fields
 * exist, so mDirtyFlags is only set by invalidateAll and cleared by executeBindings.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belnolio.lanxiong.R;

public class ActivityItemVideolistBindingImpl extends ActivityItemVideolistBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here decide where each view sits in the bindings array. For example,
        // itemTopBack takes slot 2 and is passed first to the superclass.
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.itemTopBack, 2);
        sViewsWithIds.put(R.id.mRecyclerView, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityItemVideolistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Four slots: 0 for the root, plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityItemVideolistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is slots 2, 3, 1 to match the superclass's ImageView, RecyclerView, View
        // parameters. Changing a slot above without changing this mix-up would throw a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
        // Reports true for any variable id while storing nothing.
        boolean __wasTaken = false;
            __wasTaken = true;
        return __wasTaken;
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
        // batch finished
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
