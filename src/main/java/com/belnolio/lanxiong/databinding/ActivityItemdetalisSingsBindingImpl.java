/*
 * Locates the three views of activity_itemdetalis_sings and hands them to
 * ActivityItemdetalisSingsBinding, keeping the root LinearLayout here. The static table maps view
 * ids to slots, and mapBindings fills a four-slot array from the tree. The array constructor
 * reorders those slots into the superclass parameters. With no variables or observed fields,
 * mDirtyFlags only tracks a pending rebind: invalidateAll sets it and executeBindings clears it.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.belnolio.lanxiong.R;

public class ActivityItemdetalisSingsBindingImpl extends ActivityItemdetalisSingsBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers fix where each view lands in the array. For example, content takes slot 2
        // and becomes the WebView argument.
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.mViewPager, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityItemdetalisSingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // Four slots: the root at 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ActivityItemdetalisSingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3, 1 are passed to match the WebView, ViewPager2, View parameter order. A
        // mismatch here throws a ClassCastException.
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        // Leaves a rebind pending so the first frame runs executeBindings once.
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
        // Accepts any variable id and value, stores nothing, and returns true.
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
