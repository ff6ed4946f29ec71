/*
 * Concrete binding for activity_test_site_practice_item: a ten-slot array from mapBindings holds
 * the root LinearLayout and nine id-tagged views, which the second constructor casts and passes to
 * the parent. With no variables or observed fields, the dirty flag alone tracks whether a pass is
 * pending.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnolio.lanxiong.R;

public class ActivityTestSitePracticeItemBindingImpl extends ActivityTestSitePracticeItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 1 to 9; slot 0 is the root, so mapBindings is given size 10.
        sViewsWithIds.put(R.id.contentView, 1);
        sViewsWithIds.put(R.id.item_back, 2);
        sViewsWithIds.put(R.id.item_top_title, 3);
        sViewsWithIds.put(R.id.item_top_right, 4);
        sViewsWithIds.put(R.id.image_top_right, 5);
        sViewsWithIds.put(R.id.knowledge_name_text, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.describe_text, 8);
        sViewsWithIds.put(R.id.tev_go, 9);
    }

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityTestSitePracticeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityTestSitePracticeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: slot 5 (image_top_right) first, then 2, 4, 3, 7,
        // 8, 9, 6 and finally 1 for contentView; a cast fails if the layout's view there has
        // another class, such as tev_go not being a BackgroundTextView.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (androidx.core.widget.NestedScrollView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the views and root tag are in place before a pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means invalidateAll ran since the last executeBindings; for example it is 1
            // right after construction.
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
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
