/*
 * Builds the concrete binding for activity_real_testing_b. It places each id'd view in a slot of
 * an array and passes the slots to the parent constructor in its parameter order. Here the root
 * view is itself a field, confirmedLayout. The rebind cycle only sets, reads and clears a dirty
 * flag under a lock on this object, because the layout has no variables or observed fields.
 */
package com.belnolio.lanxiong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

public class ActivityRealTestingBBindingImpl extends ActivityRealTestingBBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot. Slot 0 is kept for the root view.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tev_back, 1);
        sViewsWithIds.put(R.id.tev_title, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_exam_notice, 4);
        sViewsWithIds.put(R.id.rl_video_guide, 5);
        sViewsWithIds.put(R.id.tv_sub_title, 6);
        sViewsWithIds.put(R.id.fl_player_container, 7);
        sViewsWithIds.put(R.id.fl_msak, 8);
        sViewsWithIds.put(R.id.ll_replay, 9);
        sViewsWithIds.put(R.id.tv_start_exam, 10);
        sViewsWithIds.put(R.id.tev_string, 11);
        sViewsWithIds.put(R.id.tev_name, 12);
        sViewsWithIds.put(R.id.btt_confirm, 13);
    }

    public ActivityRealTestingBBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots are the root plus the 13 ids above. This count must grow with every new id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityRealTestingBBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, btt_confirm was put at 13, so bindings[13] becomes confirmButton, and slot
        // 0, the root, becomes confirmedLayout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[0]
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[3]
            );
        // confirmedLayout is the root, so this clears the root's tag once mapBindings has read it.
        this.confirmedLayout.setTag(null);
        // Stores this binding on the root view so the binding can be looked up from it.
        setRootTag(root);
        // Replaces the all-ones value from the field initializer with 0x1 and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so 0x1 is the only bit left set.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, and every id is still reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never signals a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions, so a pass clears the flag and nothing else.
            mDirtyFlags = 0;
        }
    }
    // dirty flag, all bits set until the first rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
