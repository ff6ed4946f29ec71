/*
 * Concrete binding for activity_redpacke that looks up views by id into a slot array and hands
 * them to the abstract parent in its parameter order. The layout declares no variables or observed
 * fields, so the dirty-flag cycle only records whether a pass is pending. The constructor calls
 * invalidateAll, which sets one flag and asks the base class for a rebind. executeBindings later
 * clears the flags without writing to any view.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnolio.lanxiong.R;

public class ActivityRedpackeBindingImpl extends ActivityRedpackeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot; slot 0 holds the root LinearLayout, so ids start at 1.
        // For example R.id.moneyText maps to 9, and the constructor casts bindings[9] to TextView
        // for the parent's moneyText parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentView,1);
        sViewsWithIds.put(R.id.topBackImage,2);
        sViewsWithIds.put(R.id.topTitleText,3);
        sViewsWithIds.put(R.id.topRightText,4);
        sViewsWithIds.put(R.id.topRightImage,5);
        sViewsWithIds.put(R.id.recyclerView,6);
        sViewsWithIds.put(R.id.numberText,7);
        sViewsWithIds.put(R.id.fuhaoText,8);
        sViewsWithIds.put(R.id.moneyText,9);
        sViewsWithIds.put(R.id.unselectedText,10);
        sViewsWithIds.put(R.id.confirmButton,11);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll narrows
     * it to 0x1; every read and write happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout rootLayout;

    public ActivityRedpackeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count: the root plus the eleven ids above. The count and sViewsWithIds
        // must grow together, or mapBindings has no slot for a new view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ActivityRedpackeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed. Each index comes from sViewsWithIds,
        // arranged to follow the parent constructor's parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag, then setRootTag stores this binding on the root so it can be
        // found from that view. invalidateAll then schedules the first pass.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so any id is reported as set and the value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
