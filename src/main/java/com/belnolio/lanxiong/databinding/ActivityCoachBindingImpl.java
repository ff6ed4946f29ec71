/*
 * Binds the activity_coach layout by resolving each view once, then keeps a single dirty flag for
 * rebinding. A static id-to-slot table drives mapBindings, which fills an array while walking the
 * root view. The constructor casts the array entries into the superclass fields. After that,
 * invalidateAll raises the flag and requests a rebind, and executeBindings lowers it, since no
 * data expressions exist.
 */
package com.belnolio.lanxiong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

public class ActivityCoachBindingImpl extends ActivityCoachBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so ids take slots 1 to 9. For example, R.id.ll_income
        // gets slot 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.itemTopBack, 2);
        sViewsWithIds.put(R.id.img_coach_banner, 3);
        sViewsWithIds.put(R.id.lly_reward_regular, 4);
        sViewsWithIds.put(R.id.lly_tuijian, 5);
        sViewsWithIds.put(R.id.ll_qrcode, 6);
        sViewsWithIds.put(R.id.ll_tixian, 7);
        sViewsWithIds.put(R.id.ll_my_student, 8);
        sViewsWithIds.put(R.id.ll_income, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityCoachBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten entries: index 0 for the root plus nine id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityCoachBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order, so bindings[9] is
        // passed third and becomes llIncome. A view of another type under that id would throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[9]
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[8]
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[6]
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // After clearing the root's tag, setRootTag stores this binding on the root view so it can
        // be retrieved from that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value left by the field initializer with 1, leaving one rebind
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is only read or written under the instance lock, so setting and clearing it
        // stay consistent across threads.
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

    /**
     * Reports success for every variable id without storing anything; this class holds no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing observable is registered, so a field change never triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With nothing to bind, this only resets the flag to 0, so hasPendingBindings then returns
     * false.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
