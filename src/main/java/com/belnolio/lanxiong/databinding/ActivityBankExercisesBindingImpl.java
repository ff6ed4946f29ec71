/*
 * Binds the bank-exercises layout to typed view fields and keeps no data variables, so its binding
 * cycle only sets and clears a dirty flag. The library's mapBindings walks the inflated tree and
 * uses the static id table to fill a twelve-slot array, with the root in slot 0. The second
 * constructor then casts each slot into the superclass parameters.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

public class ActivityBankExercisesBindingImpl extends ActivityBankExercisesBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // A slot number is an index into the array the constructor reads. For example, R.id.d3
        // goes to slot 10, which is passed first and cast to BackgroundButton, and R.id.tE goes to
        // slot 1, which is passed last as a plain View.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tE, 1);
        sViewsWithIds.put(R.id.va, 2);
        sViewsWithIds.put(R.id.Ko, 3);
        sViewsWithIds.put(R.id.ax, 4);
        sViewsWithIds.put(R.id.hp, 5);
        sViewsWithIds.put(R.id.ey, 6);
        sViewsWithIds.put(R.id.Mo, 7);
        sViewsWithIds.put(R.id.fx, 8);
        sViewsWithIds.put(R.id.Pz, 9);
        sViewsWithIds.put(R.id.d3, 10);
        sViewsWithIds.put(R.id.Kp, 11);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityBankExercisesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 is the table's highest slot, 11, plus slot 0 for the root. A smaller count would
        // not fit every mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityBankExercisesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.android.baselib.ui.widget.conner.BackgroundButton) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker mapBindings used to find it. setRootTag then
        // records this binding on the root view, so the binding can be found from that view.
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
            return mDirtyFlags != 0;
        }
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
