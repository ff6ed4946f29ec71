/*
 * Drives one view from the ClassifytypeInfo item: a BackgroundTextView badge is shown or hidden by
 * the item's new-rule flag. setItem stores the item, sets dirty bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock and
 * applies the visibility when either bit is present. mDirtyFlags is shared between the setters and
 * the binding pass, which is why every access to it is synchronized.
 */
package com.belnolio.lanxiong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.lanxiong.R;
import com.belnolio.lanxiong.model.ClassifytypeInfo;

public class ItemByclassifytypeBindingImpl extends ItemByclassifytypeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the position text is found by id and lands in slot 2; slot 1 is the tagged badge
        // view and slot 0 the root, for three slots.
        sViewsWithIds.put(R.id.Vy, 2);
    }
    @NonNull
    public final BackgroundTextView newRuleView;

    public long mDirtyFlags = -1L;

    public ItemByclassifytypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemByclassifytypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[2]
            );
        this.llyBg.setTag(null);
        // The badge is the only view executeBindings updates.
        this.newRuleView = (BackgroundTextView) bindings[1];
        this.newRuleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses bit 0x2, separate from the item bit 0x1, so both kinds of change pass the
                // 0x3 mask in executeBindings.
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
        if (1 == variableId) {
            setItem((ClassifytypeInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ClassifytypeInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any pending 0x2 from invalidateAll; the id 1 sent to notifyPropertyChanged
            // is the same id that setVariable accepts.
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            // Copying then clearing under the lock means a setItem arriving during this pass sets
            // a fresh bit and triggers another rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassifytypeInfo item = mItem;
        // Example: after setItem(null) the flags are 0x1, the flag stays false and the badge
        // becomes GONE; an item whose getNewRuleFlag() is true makes it VISIBLE.
        boolean itemNewRuleFlag = false;
        int newRuleVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    itemNewRuleFlag = item.getNewRuleFlag();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemNewRuleFlag) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // the badge is shown only while the item carries the new-rule flag
                newRuleVisibility = ((itemNewRuleFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // With no bit of 0x3 set, the badge keeps whatever visibility it already had.
        if ((dirtyFlags & 0x3L) != 0) {
            this.newRuleView.setVisibility(newRuleVisibility);
        }
    }
}
