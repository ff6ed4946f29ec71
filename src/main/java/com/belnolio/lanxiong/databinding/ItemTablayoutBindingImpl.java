/*
 * Concrete binding for item_tablayout that shows a TabInfo's title in the label. setTabInfo stores
 * the value, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock. If either bit is set, it reads the
 * title and writes it to the label, using null when no TabInfo is set. The icon is only located,
 * never written.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;
import com.belnolio.lanxiong.model.TabInfo;

public class ItemTablayoutBindingImpl extends ItemTablayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the icon is found by id, in slot 2. The container and label fill slots 0 and 1.
        sViewsWithIds.put(R.id.iv_tab, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout container;

    public ItemTablayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the container, the label and the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemTablayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the icon and slot 1 the label, matching the id table and slot count above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The container, in slot 0, is kept only in this class rather than in the abstract one.
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means refresh everything. Because executeBindings tests 0x3, it re-applies
                // the title even when no TabInfo changed.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 1 is handled as the tabInfo variable; any other id returns false and changes nothing.
        // An object of another type under id 1 fails the cast with ClassCastException.
        if (1 == variableId) {
            setTabInfo((TabInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabInfo(@Nullable TabInfo TabInfo) {
        this.mTabInfo = TabInfo;
        synchronized(this) {
            // The OR keeps a pending 0x2 full refresh, so setting a TabInfo before the first pass
            // does not drop it.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that property 1 changed before the rebind is
        // requested.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

        @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setTabInfo during the pass
        // sets a fresh bit and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tabInfoTitle = null;
        com.belnolio.lanxiong.model.TabInfo tabInfo = mTabInfo;

        // Example: after setTabInfo the flags are 0x1, and 0x1 & 0x3 is 0x1, so the title is read.
        // With flags 0, neither block touches the label.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null TabInfo leaves tabInfoTitle null, so the label shows no text.
                if (tabInfo != null) {
                    // read tabInfo.title
                    tabInfoTitle = tabInfo.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, tabInfoTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
