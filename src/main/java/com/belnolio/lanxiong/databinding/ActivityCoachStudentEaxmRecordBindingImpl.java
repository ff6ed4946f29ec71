/*
 * Binds a layout whose root is a LinearLayout and which has fourteen views with ids, and passes
 * them to ActivityCoachStudentEaxmRecordBinding. The id table puts each view in a slot of the
 * array that mapBindings fills. The constructor casts every slot to the type the superclass
 * expects, attaches this binding to the root, and requests a first bind. Dirty flags are guarded
 * by the instance lock. executeBindings just resets them, because no variables or observed fields
 * feed any view.
 */
package com.belnolio.lanxiong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

public class ActivityCoachStudentEaxmRecordBindingImpl extends ActivityCoachStudentEaxmRecordBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root layout, so the listed ids take slots 1 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.itemTopBack, 2);
        sViewsWithIds.put(R.id.lly_mydata, 3);
        sViewsWithIds.put(R.id.img_haed, 4);
        sViewsWithIds.put(R.id.tev_name, 5);
        sViewsWithIds.put(R.id.tev_phone, 6);
        sViewsWithIds.put(R.id.tv_predict_score, 7);
        sViewsWithIds.put(R.id.tev_teacher_content, 8);
        sViewsWithIds.put(R.id.tev_cishu, 9);
        sViewsWithIds.put(R.id.tev_pass_count, 10);
        sViewsWithIds.put(R.id.tev_fenshu, 11);
        sViewsWithIds.put(R.id.lly_data, 12);
        sViewsWithIds.put(R.id.mRecyclerView, 13);
        sViewsWithIds.put(R.id.llNoContent, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityCoachStudentEaxmRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the fourteen id slots plus the root slot. mapBindings must be able to place every
        // listed view, so the size must exceed the highest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public ActivityCoachStudentEaxmRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order. For example, R.id.img_haed maps to slot 4,
        // so bindings[4] becomes the CircleImageView passed first and stored as imgHead.
        // R.id.llNoContent, slot 14, is passed third as noContentLayout.
        super(bindingComponent, root, 0
            , (com.android.baselib.ui.widget.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag. setRootTag then stores this binding on root for later lookups.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is used, since nothing finer is tracked. requestRebind later runs
                // executeBindings, which clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from invalidateAll or construction until executeBindings sets
            // the flags back to zero.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
