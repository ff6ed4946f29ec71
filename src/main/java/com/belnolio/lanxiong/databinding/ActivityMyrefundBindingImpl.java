/*
 * Supplies the concrete views for ActivityMyrefundBinding. A static table gives each of 27 view
 * ids a slot from 1 to 27, and mapBindings fills a 28-slot array from the root. The constructor
 * passes the slots to the parent in its parameter order, and slot 0 becomes containerLayout. The
 * layout has no variables or observable fields, so rebinding only clears the dirty flag.
 */
package com.belnolio.lanxiong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.lanxiong.R;

public class ActivityMyrefundBindingImpl extends ActivityMyrefundBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here follow the table, not the parent's parameter order; the casts in the
        // constructor decide which field each slot reaches.
        sViewsWithIds.put(R.id.tE, 1);
        sViewsWithIds.put(R.id.va, 2);
        sViewsWithIds.put(R.id.qv, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.e6, 5);
        sViewsWithIds.put(R.id.f6, 6);
        sViewsWithIds.put(R.id.p6, 7);
        sViewsWithIds.put(R.id.q6, 8);
        sViewsWithIds.put(R.id.o6, 9);
        sViewsWithIds.put(R.id.gx, 10);
        sViewsWithIds.put(R.id.Lw, 11);
        sViewsWithIds.put(R.id.S8, 12);
        sViewsWithIds.put(R.id.d9, 13);
        sViewsWithIds.put(R.id.mz, 14);
        sViewsWithIds.put(R.id.Mw, 15);
        sViewsWithIds.put(R.id.T8, 16);
        sViewsWithIds.put(R.id.e9, 17);
        sViewsWithIds.put(R.id.nz, 18);
        sViewsWithIds.put(R.id.Nw, 19);
        sViewsWithIds.put(R.id.U8, 20);
        sViewsWithIds.put(R.id.f9, 21);
        sViewsWithIds.put(R.id.oz, 22);
        sViewsWithIds.put(R.id.Ow, 23);
        sViewsWithIds.put(R.id.V8, 24);
        sViewsWithIds.put(R.id.g9, 25);
        sViewsWithIds.put(R.id.pz, 26);
        sViewsWithIds.put(R.id.yz, 27);
    }
    @NonNull
    public final LinearLayout containerLayout;

    public ActivityMyrefundBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is one more than the largest slot, 27, so every mapped id has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public ActivityMyrefundBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked trace: R.id.p6 maps to 7, and bindings[7] is the fourth argument, so it becomes
        // etName, while etCard comes from slot 9 and etPhone from slot 8. A cast throws
        // ClassCastException if the view found for a slot is not of the expected type.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (EditText) bindings[9]
            , (EditText) bindings[7]
            , (EditText) bindings[8]
            , (ImageView) bindings[12]
            , (ImageView) bindings[16]
            , (ImageView) bindings[20]
            , (ImageView) bindings[24]
            , (ImageView) bindings[13]
            , (ImageView) bindings[17]
            , (ImageView) bindings[21]
            , (ImageView) bindings[25]
            , (ImageView) bindings[2]
            , (Spinner) bindings[3]
            , (Spinner) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[19]
            , (TextView) bindings[23]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[18]
            , (TextView) bindings[22]
            , (TextView) bindings[26]
            , (BackgroundTextView) bindings[27]
            , (View) bindings[1]
            );
        // Slot 0 has no id in the table; it holds the layout's top view, cast to LinearLayout.
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        // Stores this binding on the root view after the container's tag is cleared, so the root
        // can later be resolved to this binding.
        setRootTag(root);
        // Replaces the -1 from the field initializer, which ran after super returned, with 1 and
        // requests a rebind.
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
        // The layout declares no variables, so any id is accepted and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, matching the 0 passed to the base constructor.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so the pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
