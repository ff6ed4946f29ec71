/*
 * Binds the waitpay activity layout. The first constructor has the data binding library collect
 * the inflated views into a 21-slot array. The second casts those slots and passes them to
 * ActivityWaitpayBinding. The layout binds no variables or observables, so the rebind cycle only
 * moves mDirtyFlags: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears
 * it, each under the instance lock.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnolio.lanxiong.R;

public class ActivityWaitpayBindingImpl extends ActivityWaitpayBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. These ids fill slots 1 to 20, and slot
     * 0 holds the root, so adding an id needs both a new slot here and a larger count in the
     * constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.waitpayView1, 1);
        sViewsWithIds.put(R.id.waitpayImage2, 2);
        sViewsWithIds.put(R.id.waitpayText3, 3);
        sViewsWithIds.put(R.id.waitpayLayout4, 4);
        sViewsWithIds.put(R.id.waitpayImage5, 5);
        sViewsWithIds.put(R.id.waitpayText6, 6);
        sViewsWithIds.put(R.id.waitpayText7, 7);
        sViewsWithIds.put(R.id.waitpayText8, 8);
        sViewsWithIds.put(R.id.waitpayText9, 9);
        sViewsWithIds.put(R.id.waitpayLayout10, 10);
        sViewsWithIds.put(R.id.waitpayText11, 11);
        sViewsWithIds.put(R.id.waitpayText12, 12);
        sViewsWithIds.put(R.id.waitpayText13, 13);
        sViewsWithIds.put(R.id.waitpayImage14, 14);
        sViewsWithIds.put(R.id.waitpayText15, 15);
        sViewsWithIds.put(R.id.waitpayLayout16, 16);
        sViewsWithIds.put(R.id.waitpayImage17, 17);
        sViewsWithIds.put(R.id.waitpayLayout18, 18);
        sViewsWithIds.put(R.id.waitpayImage19, 19);
        sViewsWithIds.put(R.id.waitpayText20, 20);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityWaitpayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count: the 20 ids above plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ActivityWaitpayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ActivityWaitpayBinding's parameter order, not slot order. For example,
        // waitpayImage14 is put at slot 14 above, so bindings[14] is passed first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[4]
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root view carried from inflation. setRootTag then records this
        // binding on root, so the library can find it from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x1 and schedules the first
        // binding pass.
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
            // Any set bit counts as pending, so this is true from construction until
            // executeBindings runs.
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
        // No observable fields are bound, so a change report never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is no expression to evaluate, so the pass only clears mDirtyFlags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
