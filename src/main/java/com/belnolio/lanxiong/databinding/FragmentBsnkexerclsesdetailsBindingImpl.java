/*
 * Concrete binding for fragment_bsnkexerclsesdetails. The library walks the inflated tree and
 * fills a 41-slot array using sViewsWithIds. The second constructor casts each slot to its view
 * type and hands them to FragmentBsnkexerclsesdetailsBinding in that class's parameter order.
 * Because the layout binds no variables or observables, invalidateAll, hasPendingBindings and
 * executeBindings only set, read and clear mDirtyFlags under the instance lock.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnolio.lanxiong.R;

public class FragmentBsnkexerclsesdetailsBindingImpl extends FragmentBsnkexerclsesdetailsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets its own slot, from 1 to 40 in the order listed, and slot 0 is kept for the
        // root. A view added to the layout needs an entry here, a higher count below and a
        // matching argument in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tevType, 1);
        sViewsWithIds.put(R.id.tevContent, 2);
        sViewsWithIds.put(R.id.llyTinjiqiao, 3);
        sViewsWithIds.put(R.id.tevJjq, 4);
        sViewsWithIds.put(R.id.llyDuti, 5);
        sViewsWithIds.put(R.id.imgDuti, 6);
        sViewsWithIds.put(R.id.tevDuti, 7);
        sViewsWithIds.put(R.id.llyShoucang, 8);
        sViewsWithIds.put(R.id.imgSc, 9);
        sViewsWithIds.put(R.id.tevSc, 10);
        sViewsWithIds.put(R.id.llyRemove, 11);
        sViewsWithIds.put(R.id.imgRemove, 12);
        sViewsWithIds.put(R.id.tevRemove, 13);
        sViewsWithIds.put(R.id.imgQuestionImgUrl, 14);
        sViewsWithIds.put(R.id.mRecyclerView, 15);
        sViewsWithIds.put(R.id.btnConfirm, 16);
        sViewsWithIds.put(R.id.llyWrongPrompt, 17);
        sViewsWithIds.put(R.id.view0, 18);
        sViewsWithIds.put(R.id.tevDana, 19);
        sViewsWithIds.put(R.id.tevAnswer, 20);
        sViewsWithIds.put(R.id.llyYouChooseAnswer, 21);
        sViewsWithIds.put(R.id.tevNixuanze, 22);
        sViewsWithIds.put(R.id.tevYouChooseAnswer, 23);
        sViewsWithIds.put(R.id.view1, 24);
        sViewsWithIds.put(R.id.tevSujijq, 25);
        sViewsWithIds.put(R.id.llyFree, 26);
        sViewsWithIds.put(R.id.tevFreenumber, 27);
        sViewsWithIds.put(R.id.tevFreeEnd, 28);
        sViewsWithIds.put(R.id.tevTucao, 29);
        sViewsWithIds.put(R.id.llyOpneVip, 30);
        sViewsWithIds.put(R.id.llKnack, 31);
        sViewsWithIds.put(R.id.tevKnackText, 32);
        sViewsWithIds.put(R.id.llKnackTextExplainTitle, 33);
        sViewsWithIds.put(R.id.tevKnackTextExplainTitle, 34);
        sViewsWithIds.put(R.id.tevKnackTextExplain, 35);
        sViewsWithIds.put(R.id.view2, 36);
        sViewsWithIds.put(R.id.tevGfjs, 37);
        sViewsWithIds.put(R.id.tevOfficialExpl, 38);
        sViewsWithIds.put(R.id.llyKd, 39);
        sViewsWithIds.put(R.id.flexTags, 40);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentBsnkexerclsesdetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 slots: the 40 ids above plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    public FragmentBsnkexerclsesdetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in parameter order, not slot order. R.id.btnConfirm is put at slot 16, so
        // bindings[16] is passed first and becomes confirmButton. R.id.flexTags at slot 40 comes
        // second.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (com.welneza.libflextags.view.FlexTags) bindings[40]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[5]
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[36]
            );
        // Slot 0 holds the root, typed here as a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After the root's inflation tag is cleared, setRootTag stores this binding on root so it
        // can be found from the view.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x1 and schedules the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that hasPendingBindings and executeBindings use.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this is true from construction until a pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing, and any variableId gets true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so a change report never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, the pass only resets mDirtyFlags to zero.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
