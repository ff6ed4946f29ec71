/*
 * Builds the concrete binding for activity_demo by locating its 48 views by index and passing them
 * to ActivityDemoBinding's constructor. A static table assigns each view id a slot in a 48-entry
 * array. mapBindings fills that array from the inflated root, and the second constructor casts
 * each slot into its field, with slot 0 as the root ConstraintLayout. The binding holds no
 * variables or observed fields, so its work is only the bookkeeping of mDirtyFlags. The
 * constructor's invalidateAll sets that flag and requests a rebind, and executeBindings clears it
 * without touching any view.
 */
package com.belnolio.lanxiong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belnolio.lanxiong.R;

public class ActivityDemoBindingImpl extends ActivityDemoBinding  {

    /**
     * sIncludes is null because no included layouts are mapped, and it is passed unchanged to
     * mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put gives a view id its slot in the bindings array. Slots run from 1 to 47 with no
        // gaps or repeats, which leaves 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layouttrueexamStrokebga, 1);
        sViewsWithIds.put(R.id.layoutTrueExamText0, 2);
        sViewsWithIds.put(R.id.layoutTrueExamText1, 3);
        sViewsWithIds.put(R.id.layoutTrueExamStrokeBg1, 4);
        sViewsWithIds.put(R.id.layoutTrueExamText2, 5);
        sViewsWithIds.put(R.id.imageView6, 6);
        sViewsWithIds.put(R.id.layoutTrueExamText3, 7);
        sViewsWithIds.put(R.id.layoutTrueExamName, 8);
        sViewsWithIds.put(R.id.layoutTrueExamText4, 9);
        sViewsWithIds.put(R.id.layoutTrueExamSex, 10);
        sViewsWithIds.put(R.id.layoutTrueExamText5, 11);
        sViewsWithIds.put(R.id.layoutTrueExamCarType, 12);
        sViewsWithIds.put(R.id.layoutTrueExamText6, 13);
        sViewsWithIds.put(R.id.layoutTrueExamSubject, 14);
        sViewsWithIds.put(R.id.layoutTrueExamStrokeBg2, 15);
        sViewsWithIds.put(R.id.layoutTrueExamText7, 16);
        sViewsWithIds.put(R.id.layoutTrueExamTime, 17);
        sViewsWithIds.put(R.id.layoutTrueExamText8, 18);
        sViewsWithIds.put(R.id.layoutTrueExamText10, 19);
        sViewsWithIds.put(R.id.layoutTrueExamQuestionType, 20);
        sViewsWithIds.put(R.id.layoutTrueExamQuestionTypeText, 21);
        sViewsWithIds.put(R.id.layoutTrueExamLastQuestion, 22);
        sViewsWithIds.put(R.id.layoutTrueExamNextQuestion, 23);
        sViewsWithIds.put(R.id.layoutTrueExamCommit, 24);
        sViewsWithIds.put(R.id.layoutTrueExamText9, 25);
        sViewsWithIds.put(R.id.layoutTrueExamStrokeBg3, 26);
        sViewsWithIds.put(R.id.layoutTrueExamText11, 27);
        sViewsWithIds.put(R.id.layoutTrueExamViewPager, 28);
        sViewsWithIds.put(R.id.layoutTrueExamText12, 29);
        sViewsWithIds.put(R.id.layoutTrueExamNowAnswer, 30);
        sViewsWithIds.put(R.id.layoutTrueExamChooseA, 31);
        sViewsWithIds.put(R.id.layoutTrueExamChooseB, 32);
        sViewsWithIds.put(R.id.layoutTrueExamChooseC, 33);
        sViewsWithIds.put(R.id.layoutTrueExamChooseD, 34);
        sViewsWithIds.put(R.id.layoutTrueExamUserAnswer, 35);
        sViewsWithIds.put(R.id.layoutTrueExamText14, 36);
        sViewsWithIds.put(R.id.layoutTrueExamTrueAnswer, 37);
        sViewsWithIds.put(R.id.layoutTrueExamText13, 38);
        sViewsWithIds.put(R.id.layoutTrueExamNowAnswerA, 39);
        sViewsWithIds.put(R.id.layoutTrueExamNowAnswerB, 40);
        sViewsWithIds.put(R.id.layoutTrueExamNowAnswerC, 41);
        sViewsWithIds.put(R.id.layoutTrueExamNowAnswerD, 42);
        sViewsWithIds.put(R.id.layoutTrueExamImg0, 43);
        sViewsWithIds.put(R.id.layoutTrueExamRecyclerView0, 44);
        sViewsWithIds.put(R.id.layoutTrueExamRecyclerView1, 45);
        sViewsWithIds.put(R.id.layoutTrueExamRecyclerView2, 46);
        sViewsWithIds.put(R.id.layoutTrueExamBack, 47);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ActivityDemoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 48 is the highest slot in sViewsWithIds, 47 for R.id.layoutTrueExamBack, plus
        // one, so every mapped view fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    public ActivityDemoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent's parameter order, not in index order. For example,
        // R.id.layoutTrueExamText10 was given slot 19 above, so bindings[19] sits in the text10
        // position. Reordering either list moves views into the wrong fields, and a type mismatch
        // fails the cast. The 0 is the local field count.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (RecyclerView) bindings[44]
            , (RecyclerView) bindings[45]
            , (RecyclerView) bindings[46]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (ViewPager2) bindings[28]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root view, kept as a ConstraintLayout. Its tag is cleared after lookup,
        // and setRootTag associates this binding with root.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Each method here that reads or writes mDirtyFlags does so inside synchronized(this).
        synchronized(this) {
                // 0x1L is the only dirty bit set, since the binding tracks no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1L, and only
            // executeBindings resets the flag to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and returns true without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is observed and every change notification is
        // ignored by returning false.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets mDirtyFlags to 0, after which hasPendingBindings returns false. No view is
        // updated here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
