/*
 * Supplies the concrete binding for the views of ActivityOpenVipBBinding. A static table gives
 * each of 59 view ids a slot from 1 to 59, and mapBindings walks the inflated tree into a
 * 60-element array. The three-argument constructor casts the slots into the superclass fields and
 * takes the RelativeLayout root from slot 0. The layout carries no variables or observable fields,
 * so the remaining methods only switch mDirtyFlags: construction and invalidateAll set it, and
 * executeBindings resets it.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

public class ActivityOpenVipBBindingImpl extends ActivityOpenVipBBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Slot numbers, not the order of these puts, decide where each view lands. For example,
        // img_haed is slot 14 and img_back is slot 47, the numbers the casts below index.
        // R.id.view and R.id.view1 take slots 1 and 48.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.top_title, 2);
        sViewsWithIds.put(R.id.itemBack, 3);
        sViewsWithIds.put(R.id.vf_test, 4);
        sViewsWithIds.put(R.id.tv_vf_item1, 5);
        sViewsWithIds.put(R.id.tv_vf_item2, 6);
        sViewsWithIds.put(R.id.tv_vf_item3, 7);
        sViewsWithIds.put(R.id.tv_vf_item4, 8);
        sViewsWithIds.put(R.id.tv_vf_item5, 9);
        sViewsWithIds.put(R.id.tv_vf_item6, 10);
        sViewsWithIds.put(R.id.tv_vf_item7, 11);
        sViewsWithIds.put(R.id.tv_vf_item8, 12);
        sViewsWithIds.put(R.id.rl_user, 13);
        sViewsWithIds.put(R.id.img_haed, 14);
        sViewsWithIds.put(R.id.lly_data, 15);
        sViewsWithIds.put(R.id.tev_name, 16);
        sViewsWithIds.put(R.id.tev_phone, 17);
        sViewsWithIds.put(R.id.ll_top, 18);
        sViewsWithIds.put(R.id.ll_vip_goods, 19);
        sViewsWithIds.put(R.id.rl_yj, 20);
        sViewsWithIds.put(R.id.ll_yj, 21);
        sViewsWithIds.put(R.id.tv_yj_title, 22);
        sViewsWithIds.put(R.id.tv_yj_real_price, 23);
        sViewsWithIds.put(R.id.tv_yj_original_price, 24);
        sViewsWithIds.put(R.id.tv_yj_price_desc, 25);
        sViewsWithIds.put(R.id.tv_bgbt, 26);
        sViewsWithIds.put(R.id.view_space1, 27);
        sViewsWithIds.put(R.id.rl_day90, 28);
        sViewsWithIds.put(R.id.ll_day90, 29);
        sViewsWithIds.put(R.id.tv_day90_title, 30);
        sViewsWithIds.put(R.id.tv_day90_real_price, 31);
        sViewsWithIds.put(R.id.tv_day90_original_price, 32);
        sViewsWithIds.put(R.id.tv_day90_price_desc, 33);
        sViewsWithIds.put(R.id.tv_jltj, 34);
        sViewsWithIds.put(R.id.view_space2, 35);
        sViewsWithIds.put(R.id.ll_day30, 36);
        sViewsWithIds.put(R.id.tv_day30_title, 37);
        sViewsWithIds.put(R.id.tv_day30_real_price, 38);
        sViewsWithIds.put(R.id.tv_day30_original_price, 39);
        sViewsWithIds.put(R.id.tv_day30_price_desc, 40);
        sViewsWithIds.put(R.id.tv_benefits_desc, 41);
        sViewsWithIds.put(R.id.tv_benefits_title, 42);
        sViewsWithIds.put(R.id.ll_hb, 43);
        sViewsWithIds.put(R.id.tev_unsel_hb, 44);
        sViewsWithIds.put(R.id.tev_sel_hb, 45);
        sViewsWithIds.put(R.id.tev_no_hb, 46);
        sViewsWithIds.put(R.id.img_back, 47);
        sViewsWithIds.put(R.id.view1, 48);
        sViewsWithIds.put(R.id.tv_benefits_table_title_day30, 49);
        sViewsWithIds.put(R.id.tv_benefits_table_title_day90, 50);
        sViewsWithIds.put(R.id.tv_benefits_table_title_yj, 51);
        sViewsWithIds.put(R.id.lly_wx, 52);
        sViewsWithIds.put(R.id.img_wx, 53);
        sViewsWithIds.put(R.id.lly_zfb, 54);
        sViewsWithIds.put(R.id.img_zfb, 55);
        sViewsWithIds.put(R.id.tev_submit_realPrice, 56);
        sViewsWithIds.put(R.id.tev_submit_originalPrice, 57);
        sViewsWithIds.put(R.id.tev_vipxy, 58);
        sViewsWithIds.put(R.id.tev_pay, 59);
    }

    /**
     * All bits are set at creation, so the binding reads as pending before invalidateAll narrows
     * the flags to 0x1 at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivityOpenVipBBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 60 covers the 59 id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }

    public ActivityOpenVipBBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by index and hands it to the superclass in its parameter order.
        // bindings[47] (img_back) becomes imgBack first, bindings[14] (img_haed) becomes imgHead
        // second, and bindings[1] and bindings[48] end up as viewFirst and viewSecond. A changed
        // slot number in sViewsWithIds must be changed here too, or a view lands in the wrong
        // field or the cast fails. The 0 means no observable fields.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[47]
                , (com.android.baselib.ui.widget.CircleImageView) bindings[14]
                , (android.widget.ImageView) bindings[53]
                , (android.widget.ImageView) bindings[55]
                , (android.widget.ImageView) bindings[3]
                , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[36]
                , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[29]
                , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[43]
                , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[19]
                , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[21]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[52]
                , (android.widget.LinearLayout) bindings[54]
                , (android.widget.RelativeLayout) bindings[28]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[20]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[46]
                , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[59]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[45]
                , (android.widget.TextView) bindings[57]
                , (android.widget.TextView) bindings[56]
                , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[44]
                , (android.widget.TextView) bindings[58]
                , (android.widget.RelativeLayout) bindings[2]
                , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[41]
                , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[49]
                , (android.widget.TextView) bindings[50]
                , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[51]
                , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[42]
                , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[26]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[30]
                , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[34]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[22]
                , (android.widget.ViewFlipper) bindings[4]
                , (android.view.View) bindings[1]
                , (android.view.View) bindings[48]
                , (android.view.View) bindings[27]
                , (android.view.View) bindings[35]
        );
        // Slot 0 holds the root, which has no entry in sViewsWithIds.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root tag and then calling setRootTag leaves this binding recorded on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the pending flag is set only once every field is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Written under the instance lock shared with hasPendingBindings and executeBindings;
            // requestRebind then asks the base class to run executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored for any variable id, and the call always reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flags ends the pending state; no view is touched.
            mDirtyFlags = 0;
        }
        // Note: this class currently doesn't depend on any data
    }
}
