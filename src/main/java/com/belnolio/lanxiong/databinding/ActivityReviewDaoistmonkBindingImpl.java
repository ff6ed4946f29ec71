/*
 * Binds the views of a layout whose root is a LinearLayout and which declares no variables.
 * mapBindings looks up 33 views by id, each into its own slot of a 34-slot array; the root takes
 * slot 0. The constructor casts each slot and passes it to the superclass constructor, which
 * stores them as typed fields. mDirtyFlags is the only state: invalidateAll sets it and schedules
 * a rebind, executeBindings clears it, and hasPendingBindings reads it. All three take the lock on
 * this instance to use it.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnolio.lanxiong.R;

public class ActivityReviewDaoistmonkBindingImpl extends ActivityReviewDaoistmonkBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No other bound layouts are included, so mapBindings has no included bindings to resolve.
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is kept for the
        // root, so the indices run from 1 to 33, one past which is the 34 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tE, 1);
        sViewsWithIds.put(R.id.Ct, 2);
        sViewsWithIds.put(R.id.HB, 3);
        sViewsWithIds.put(R.id.PE, 4);
        sViewsWithIds.put(R.id.Da, 5);
        sViewsWithIds.put(R.id.xa, 6);
        sViewsWithIds.put(R.id.Ho, 7);
        sViewsWithIds.put(R.id.Z8, 8);
        sViewsWithIds.put(R.id.Xw, 9);
        sViewsWithIds.put(R.id.fp, 10);
        sViewsWithIds.put(R.id.w9, 11);
        sViewsWithIds.put(R.id.by, 12);
        sViewsWithIds.put(R.id.Ip, 13);
        sViewsWithIds.put(R.id.sz, 14);
        sViewsWithIds.put(R.id.pt, 15);
        sViewsWithIds.put(R.id.zt, 16);
        sViewsWithIds.put(R.id.jq, 17);
        sViewsWithIds.put(R.id.zE, 18);
        sViewsWithIds.put(R.id.H2, 19);
        sViewsWithIds.put(R.id.I2, 20);
        sViewsWithIds.put(R.id.AE, 21);
        sViewsWithIds.put(R.id.vo, 22);
        sViewsWithIds.put(R.id.Xy, 23);
        sViewsWithIds.put(R.id.Sz, 24);
        sViewsWithIds.put(R.id.mA, 25);
        sViewsWithIds.put(R.id.Kz, 26);
        sViewsWithIds.put(R.id.Ay, 27);
        sViewsWithIds.put(R.id.Gn, 28);
        sViewsWithIds.put(R.id.X2, 29);
        sViewsWithIds.put(R.id.PC, 30);
        sViewsWithIds.put(R.id.Io, 31);
        sViewsWithIds.put(R.id.iq, 32);
        sViewsWithIds.put(R.id.t, 33);
    }
    // dirty flags; non-zero means a rebind is pending
    public long mDirtyFlags = -1L;
    /**
     * Filled from bindings[0], the layout root, which has no entry in sViewsWithIds.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityReviewDaoistmonkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the slot count: the root plus the 33 mapped ids. It must grow if an entry with a
        // higher index is added to sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public ActivityReviewDaoistmonkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. The arguments follow
        // the superclass parameter order, not slot order. For example, bindings[33] (R.id.t) is
        // the first view argument and bindings[4] is the last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried from inflation; setRootTag then attaches this binding to
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind it requests sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout uses. requestRebind is called after the lock
                // is released.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means invalidateAll ran after the last executeBindings. Because the field
            // starts at -1, a new instance also reports pending bindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variableId and stores nothing, because the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so executing only resets the flags. hasPendingBindings
            // then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
