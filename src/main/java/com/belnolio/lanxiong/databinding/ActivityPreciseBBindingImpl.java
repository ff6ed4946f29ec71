/*
 * Builds the concrete binding for activity_precise_b. It maps each id'd view to a slot in an array
 * and passes the slots to the parent constructor in that constructor's parameter order. The layout
 * has no variables and no observed fields, so the rebind cycle only sets and clears a dirty flag.
 * invalidateAll sets the flag, hasPendingBindings reads it, and executeBindings clears it, all
 * under a lock on this object.
 */
package com.belnolio.lanxiong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

public class ActivityPreciseBBindingImpl extends ActivityPreciseBBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots start at 1 because slot 0 holds the root layout.
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.itemTopBack, 2);
        sViewsWithIds.put(R.id.fl_player_container, 3);
        sViewsWithIds.put(R.id.fl_msak, 4);
        sViewsWithIds.put(R.id.tv_open_vip, 5);
        sViewsWithIds.put(R.id.tv_replay, 6);
        sViewsWithIds.put(R.id.ll_qy1, 7);
        sViewsWithIds.put(R.id.ll_simplify_500, 8);
        sViewsWithIds.put(R.id.ll_zskcmn, 9);
        sViewsWithIds.put(R.id.ll_kqmj, 10);
        sViewsWithIds.put(R.id.ll_qy2, 11);
        sViewsWithIds.put(R.id.ll_bgbt, 12);
        sViewsWithIds.put(R.id.ll_sjsc, 13);
        sViewsWithIds.put(R.id.ll_ntgk, 14);
        sViewsWithIds.put(R.id.ll_go_get, 15);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityPreciseBBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots are the root plus the 15 ids registered above. Adding an id without raising
        // this count would leave its slot out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public ActivityPreciseBBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by the number given in sViewsWithIds. For example, ll_go_get was
        // put at 15, so bindings[15] fills the goGetLayout parameter. The 0 means there are no
        // observed fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[12]
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[15]
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[10]
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[8]
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[13]
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[9]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            );
        // Slot 0 is the root view, which must be a LinearLayout or this cast throws.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it.
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // Instance fields are set right after super returns, so at this point mDirtyFlags holds
        // all ones. This call replaces that with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, so any other bits are dropped and only 0x1 stays set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that writers use, so a flag set on another thread is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to set, and every id is reported as accepted.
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
            // There are no expressions to evaluate, so a pass only clears the flag, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag, all bits set until the first rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
