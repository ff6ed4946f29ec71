/*
 * Locates the 26 identified views of the fragment_mine layout and passes them to
 * FragmentMineBinding. The public constructor calls mapBindings with a 27-slot array, where slot 0
 * receives the LinearLayout root and every other view lands in the slot its id is given in
 * sViewsWithIds. The private constructor then casts slots 1 to 26 in order and forwards them to
 * the parent constructor. With no variables or observed fields, rebinding comes down to setting
 * and clearing one dirty bit.
 */
package com.belnolio.lanxiong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id's number is its slot in bindings. For example, tev_vip_yj maps to 25, so its
        // view is cast to BackgroundTextView as the 25th view argument, while slot 1, img_haed,
        // must be a CircleImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_haed, 1);
        sViewsWithIds.put(R.id.lly_add_teacher, 2);
        sViewsWithIds.put(R.id.lly_cllocet, 3);
        sViewsWithIds.put(R.id.lly_error, 4);
        sViewsWithIds.put(R.id.lly_mockjl, 5);
        sViewsWithIds.put(R.id.lly_mydata, 6);
        sViewsWithIds.put(R.id.lly_opne_vip, 7);
        sViewsWithIds.put(R.id.lly_refund, 8);
        sViewsWithIds.put(R.id.lly_setting, 9);
        sViewsWithIds.put(R.id.lly_swicth, 10);
        sViewsWithIds.put(R.id.lly_updata, 11);
        sViewsWithIds.put(R.id.lly_vip, 12);
        sViewsWithIds.put(R.id.tev_collectmunber, 13);
        sViewsWithIds.put(R.id.tev_customer, 14);
        sViewsWithIds.put(R.id.tev_errormunber, 15);
        sViewsWithIds.put(R.id.tev_examcount, 16);
        sViewsWithIds.put(R.id.tev_name, 17);
        sViewsWithIds.put(R.id.tev_one_click_login, 18);
        sViewsWithIds.put(R.id.tev_opne_vip, 19);
        sViewsWithIds.put(R.id.tev_phone, 20);
        sViewsWithIds.put(R.id.tev_type_name, 21);
        sViewsWithIds.put(R.id.tev_type_vip, 22);
        sViewsWithIds.put(R.id.tev_version_code, 23);
        sViewsWithIds.put(R.id.tev_vip_time, 24);
        sViewsWithIds.put(R.id.tev_vip_yj, 25);
        sViewsWithIds.put(R.id.view, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * All bits are set at start, so hasPendingBindings answers true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one slot for the root plus the 26 ids above. A new id needs this count raised and
        // a cast added at the same position in the argument list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.android.baselib.ui.widget.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[25]
            , (android.view.View) bindings[26]
            );
        // Slot 0 is the root, which must be a LinearLayout or the cast throws ClassCastException.
        // Its layout tag is cleared before setRootTag ties the root to this binding.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a pass, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; the flag is already set when the scheduled pass reads
        // it.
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
        // Always false, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was given 0 local fields, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; the pass only clears the flags so hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
}
