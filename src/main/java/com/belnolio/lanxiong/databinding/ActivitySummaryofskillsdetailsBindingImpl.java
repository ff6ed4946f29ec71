/*
 * Concrete binding for the summaryofskillsdetails layout: it scans the inflated tree once, fills
 * the twenty-six view fields of its parent class, and keeps the root LinearLayout as mboundView0.
 * Because the layout has no variables or observed fields, the dirty-flag methods form the whole
 * binding cycle: invalidateAll marks work pending, executeBindings clears it, and
 * hasPendingBindings reports whether anything is left.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnolio.lanxiong.R;

public class ActivitySummaryofskillsdetailsBindingImpl extends ActivitySummaryofskillsdetailsBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 26 follow the order of the ids listed here; slot 0 is the root, so
        // mapBindings needs 27 entries.
        sViewsWithIds.put(R.id.contentView, 1);
        sViewsWithIds.put(R.id.item_back, 2);
        sViewsWithIds.put(R.id.item_top_title, 3);
        sViewsWithIds.put(R.id.item_top_right, 4);
        sViewsWithIds.put(R.id.image_top_right, 5);
        sViewsWithIds.put(R.id.scroll_mid, 6);
        sViewsWithIds.put(R.id.tv_item_title, 7);
        sViewsWithIds.put(R.id.tv_knack_text, 8);
        sViewsWithIds.put(R.id.tv_knack_explain, 9);
        sViewsWithIds.put(R.id.tv_question_text, 10);
        sViewsWithIds.put(R.id.img_question_imgUrl, 11);
        sViewsWithIds.put(R.id.ll_option_A, 12);
        sViewsWithIds.put(R.id.tv_option_A, 13);
        sViewsWithIds.put(R.id.img_select_option_A, 14);
        sViewsWithIds.put(R.id.ll_option_B, 15);
        sViewsWithIds.put(R.id.tv_option_B, 16);
        sViewsWithIds.put(R.id.img_select_option_B, 17);
        sViewsWithIds.put(R.id.ll_option_C, 18);
        sViewsWithIds.put(R.id.tv_option_C, 19);
        sViewsWithIds.put(R.id.img_select_option_C, 20);
        sViewsWithIds.put(R.id.ll_option_D, 21);
        sViewsWithIds.put(R.id.tv_option_D, 22);
        sViewsWithIds.put(R.id.img_select_option_D, 23);
        sViewsWithIds.put(R.id.ll_footer, 24);
        sViewsWithIds.put(R.id.rl_go, 25);
        sViewsWithIds.put(R.id.tev_go, 26);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivitySummaryofskillsdetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns one entry per slot, filled with the view whose id appears in
        // sViewsWithIds; 27 must stay one past the largest slot, 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    public ActivitySummaryofskillsdetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields; each cast must match the view class in the layout or
        // construction throws ClassCastException, and each slot must be the one mapped to that
        // field's id, for example slot 5 from image_top_right for imageTopRight.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[21]
                , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[25]
                , (androidx.core.widget.NestedScrollView) bindings[6]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Stores this binding on the root view so later lookups from that view return this
        // instance.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single set bit is enough to mark the whole layout as needing a pass; requestRebind
            // then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings write under, so a
            // flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change notification
        // needs handling.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views; after this, hasPendingBindings returns false until
            // invalidateAll runs again. Example: the field starts as all ones, the constructor
            // sets it to 1, and this pass sets it to 0.
            mDirtyFlags = 0;
        }
    }
}
