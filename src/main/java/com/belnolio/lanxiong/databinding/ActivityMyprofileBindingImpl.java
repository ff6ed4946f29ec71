/*
 * Binds the views of one inflated layout to typed references. The static table maps ten view ids
 * to slots 1 to 10. The constructor lets mapBindings fill an 11-slot array from the root view and
 * hands those slots to the parent constructor in a fixed order, while slot 0 becomes
 * containerLayout. No variables or observable fields are bound, so the dirty flag only records
 * that a pass is pending, and executeBindings just clears it.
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

import com.android.baselib.ui.widget.CircleImageView;
import com.belnolio.lanxiong.R;

public class ActivityMyprofileBindingImpl extends ActivityMyprofileBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tE, 1);
        sViewsWithIds.put(R.id.va, 2);
        sViewsWithIds.put(R.id.cp, 3);
        sViewsWithIds.put(R.id.r9, 4);
        sViewsWithIds.put(R.id.sp, 5);
        sViewsWithIds.put(R.id.xy, 6);
        sViewsWithIds.put(R.id.yp, 7);
        sViewsWithIds.put(R.id.Uy, 8);
        sViewsWithIds.put(R.id.Vp, 9);
        sViewsWithIds.put(R.id.nA, 10);
    }
    @NonNull
    public final LinearLayout containerLayout;

    public ActivityMyprofileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root once; the size 11 must be larger than the
        // largest slot in sViewsWithIds, here 10, or that slot has no place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ActivityMyprofileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor's parameters, not the slot numbers:
        // the view with id R.id.r9 sits in slot 4 yet is passed first, as the CircleImageView. The
        // 0 tells the base class that no observable fields are tracked.
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[4]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (View) bindings[1]
            );
        // Slot 0 is the one no id maps to; it holds the layout's top view, cast here to
        // LinearLayout.
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        // Clearing the tag and then calling setRootTag stores this binding on the root view, so
        // the root can later be resolved to this binding.
        setRootTag(root);
        // The field initializer ran after super returned and set mDirtyFlags to -1; this call
        // replaces that with 1 and schedules a rebind.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a pass only marks the binding clean, and
            // hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
