/*
 * Resolves the views of a large quiz-style layout into the fields of ActivityDoingTestingBinding.
 * Thirty-eight ids get slots 1 to 38, and mapBindings collects them with the root into a 39-slot
 * array. The private constructor casts each slot to its type (ImageView, LinearLayout,
 * RelativeLayout, RecyclerView, NonSwipeableViewPager or TextView) and keeps slot 0 as rootLayout.
 * No variables or expressions are bound, so the dirty-flag cycle only marks the binding pending
 * and then clears it.
 */
package com.belnolio.lanxiong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

public class ActivityDoingTestingBindingImpl extends ActivityDoingTestingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The ids are numbered in alphabetical order. The casts in the private constructor must
        // use the same numbers, so adding an id in the middle renumbers every later slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_answer, 1);
        sViewsWithIds.put(R.id.img_close, 2);
        sViewsWithIds.put(R.id.img_you_answer, 3);
        sViewsWithIds.put(R.id.item_conlly_start, 4);
        sViewsWithIds.put(R.id.layout_true_exam_img0, 5);
        sViewsWithIds.put(R.id.layout_true_exam_last_question, 6);
        sViewsWithIds.put(R.id.layout_true_exam_next_question, 7);
        sViewsWithIds.put(R.id.layout_true_exam_recycler_view0, 8);
        sViewsWithIds.put(R.id.layout_true_exam_recycler_view1, 9);
        sViewsWithIds.put(R.id.layout_true_exam_recycler_view2, 10);
        // Slot 11 holds the app's NonSwipeableViewPager; the cast at index 11 below expects that
        // type.
        sViewsWithIds.put(R.id.layout_true_exam_view_pager, 11);
        sViewsWithIds.put(R.id.lly1, 12);
        sViewsWithIds.put(R.id.lly2, 13);
        // lly3 alone is cast to RelativeLayout, unlike lly1 and lly2.
        sViewsWithIds.put(R.id.lly3, 14);
        sViewsWithIds.put(R.id.lly_aoption1, 15);
        sViewsWithIds.put(R.id.lly_aoption2, 16);
        sViewsWithIds.put(R.id.tev_answer, 17);
        sViewsWithIds.put(R.id.tev_aoption1, 18);
        sViewsWithIds.put(R.id.tev_aoption2, 19);
        sViewsWithIds.put(R.id.tev_aoption3, 20);
        sViewsWithIds.put(R.id.tev_aoption4, 21);
        sViewsWithIds.put(R.id.tev_car_type, 22);
        sViewsWithIds.put(R.id.tev_jk, 23);
        sViewsWithIds.put(R.id.tev_kemu_type, 24);
        sViewsWithIds.put(R.id.tev_kt, 25);
        sViewsWithIds.put(R.id.tev_name, 26);
        sViewsWithIds.put(R.id.tev_nda, 27);
        sViewsWithIds.put(R.id.tev_question_type, 28);
        sViewsWithIds.put(R.id.tev_question_type_context, 29);
        sViewsWithIds.put(R.id.tev_submit, 30);
        sViewsWithIds.put(R.id.tev_time, 31);
        sViewsWithIds.put(R.id.tev_tm, 32);
        sViewsWithIds.put(R.id.tev_true_context, 33);
        sViewsWithIds.put(R.id.tev_xb, 34);
        sViewsWithIds.put(R.id.tev_xx, 35);
        sViewsWithIds.put(R.id.tev_xz, 36);
        sViewsWithIds.put(R.id.tev_you_answer, 37);
        // Highest slot is 38, so the array passed to mapBindings needs 39 entries.
        sViewsWithIds.put(R.id.tevsysj, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Every bit set at first, so hasPendingBindings is true before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityDoingTestingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 = slot 0 for the root + 38 ids; a size of 38 would leave tevsysj outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }

    private ActivityDoingTestingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run by slot index. For example, slot 4 (item_conlly_start) becomes a LinearLayout,
        // slots 8 to 10 become RecyclerViews and slot 14 (lly3) becomes a RelativeLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.belnolio.lanxiong.widget.NonSwipeableViewPager) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because there is only a single thing to rebind: the whole
                // layout.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of calling it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use to write
        // them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout, so any variable id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to apply, so a rebind only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
