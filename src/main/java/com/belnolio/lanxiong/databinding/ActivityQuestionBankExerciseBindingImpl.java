/*
 * Concrete binding for the question-bank exercise layout. The static block gives each of 33 view
 * ids a slot number. The first constructor has mapBindings fill a 34-element array: slot 0 for the
 * root LinearLayout plus one slot per id. The second constructor casts every slot to its view type
 * and passes it to the superclass in that constructor's parameter order. No variables or
 * observable fields are declared, so binding state is a single dirty bit: invalidateAll sets it,
 * hasPendingBindings reports it and executeBindings clears it.
 */
package com.belnolio.lanxiong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

public class ActivityQuestionBankExerciseBindingImpl extends ActivityQuestionBankExerciseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 33, so with slot 0 for the root the array passed to mapBindings
        // needs 34 entries. Adding a view means adding a slot here and raising that count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.detailsLayout, 2);
        sViewsWithIds.put(R.id.toolbarTitle, 3);
        sViewsWithIds.put(R.id.viewTop, 4);
        sViewsWithIds.put(R.id.itemTopBack, 5);
        sViewsWithIds.put(R.id.itemTopTitle, 6);
        sViewsWithIds.put(R.id.llyBixueti, 7);
        sViewsWithIds.put(R.id.imgBixueti, 8);
        sViewsWithIds.put(R.id.textBixueti, 9);
        sViewsWithIds.put(R.id.llyKandan, 10);
        sViewsWithIds.put(R.id.imgKandan, 11);
        sViewsWithIds.put(R.id.textKandan, 12);
        sViewsWithIds.put(R.id.llySetting, 13);
        sViewsWithIds.put(R.id.imgSetting, 14);
        sViewsWithIds.put(R.id.topLayout, 15);
        sViewsWithIds.put(R.id.adLayout, 16);
        sViewsWithIds.put(R.id.viewPager, 17);
        sViewsWithIds.put(R.id.viewBottom, 18);
        sViewsWithIds.put(R.id.bottomLayout, 19);
        sViewsWithIds.put(R.id.bottomLayoutBar, 20);
        sViewsWithIds.put(R.id.viewBottomLayoutBar, 21);
        sViewsWithIds.put(R.id.lly, 22);
        sViewsWithIds.put(R.id.textPreviousQuestion, 23);
        sViewsWithIds.put(R.id.textTrue, 24);
        sViewsWithIds.put(R.id.textWrong, 25);
        sViewsWithIds.put(R.id.textTimuNumber, 26);
        sViewsWithIds.put(R.id.textNextQuestion, 27);
        sViewsWithIds.put(R.id.layoutBottomMic, 28);
        sViewsWithIds.put(R.id.btnBottomMic, 29);
        sViewsWithIds.put(R.id.textBottomMic, 30);
        sViewsWithIds.put(R.id.llyByclassifytype, 31);
        sViewsWithIds.put(R.id.recyclerView, 32);
        sViewsWithIds.put(R.id.learnClearProgress, 33);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;

    public ActivityQuestionBankExerciseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is root slot 0 plus 33 id slots. A smaller count would leave the highest slots with
        // no place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    public ActivityQuestionBankExerciseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot registered above for that view; for example,
        // R.id.learnClearProgress got 33, so bindings[33] is the first view argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[33]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (androidx.viewpager2.widget.ViewPager2) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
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
        // The root is not among the mapped ids, so it is kept here and not handed to the
        // superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapping is done; setRootTag then records this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit used here and means everything is to be rebound; it
                // replaces the initial -1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs, since only invalidateAll
            // sets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted and stores nothing; no code here reads a variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a field count of 0, so no observed field exists to change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; every view is just referenced, with no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
}
