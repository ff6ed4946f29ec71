/*
 * Builds the activity_mock_record binding by resolving every id-bearing view once and passing them
 * to the parent in constructor order. The static table assigns eighteen view ids to slots 1 to 18,
 * mapBindings fills a 19-slot array by scanning the root, and slot 0 is the root LinearLayout.
 * Rebinds are tracked by one long: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings resets it to 0, and hasPendingBindings tests it for nonzero under the same lock.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnolio.lanxiong.R;

public class ActivityMockRecordBindingImpl extends ActivityMockRecordBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are read back in the constructor; for example, id R3 in slot 5 is cast to
        // CircleProgressBar, and id dA in slot 14 becomes speedText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tE, 1);
        sViewsWithIds.put(R.id.va, 2);
        sViewsWithIds.put(R.id.qy, 3);
        sViewsWithIds.put(R.id.ky, 4);
        sViewsWithIds.put(R.id.R3, 5);
        sViewsWithIds.put(R.id.Hx, 6);
        sViewsWithIds.put(R.id.Jz, 7);
        sViewsWithIds.put(R.id.ez, 8);
        sViewsWithIds.put(R.id.Hz, 9);
        sViewsWithIds.put(R.id.t9, 10);
        sViewsWithIds.put(R.id.Rw, 11);
        sViewsWithIds.put(R.id.Dy, 12);
        sViewsWithIds.put(R.id.qx, 13);
        sViewsWithIds.put(R.id.dA, 14);
        sViewsWithIds.put(R.id.ap, 15);
        sViewsWithIds.put(R.id.Qx, 16);
        sViewsWithIds.put(R.id.vp, 17);
        sViewsWithIds.put(R.id.Jy, 18);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityMockRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 equals the eighteen ids in the table plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public ActivityMockRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor. For example, slot 18 is passed as the
        // openVipButton argument and slot 17 as openVipLayout, so moving an id in the table also
        // requires updating its position here.
        super(bindingComponent, root, 0
            , (com.belnolio.lanxiong.widget.CircleProgressBar) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[18]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[8]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is nulled before setRootTag records this binding on the same view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so that the rebind request comes from a binding whose fields and root tag are
        // already in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing under the lock keeps this update ordered with the reads in
                // hasPendingBindings and the reset in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts as all ones, but the constructor's invalidateAll lowers it to 1, and
            // either value is reported as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
            // Clears all pending state; no view values are written here.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
