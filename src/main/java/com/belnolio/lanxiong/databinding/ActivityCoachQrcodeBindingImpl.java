/*
 * Concrete binding for the coach QR code layout: the static id table assigns each view a slot in
 * the array that mapBindings fills, and the constructor casts those slots into the parent's
 * fields. Nothing is bound from data, so dirtyFlags is the only state. invalidateAll sets it to 1,
 * executeBindings resets it to 0, and hasPendingBindings tests it, each inside synchronized(this).
 */
package com.belnolio.lanxiong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCoachQrcodeBindingImpl extends ActivityCoachQrcodeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root layout, so the thirteen ids take slots 1 to 13; for example
        // R.id.img_poster_qrcode gets slot 7, passed first to the parent as posterQrcode, and
        // R.id.itemTopBack gets slot 2, which becomes backButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.belnolio.lanxiong.R.id.view, 1);
        sViewsWithIds.put(com.belnolio.lanxiong.R.id.itemTopBack, 2);
        sViewsWithIds.put(com.belnolio.lanxiong.R.id.rl_poster_bg, 3);
        sViewsWithIds.put(com.belnolio.lanxiong.R.id.tv_coach_name, 4);
        sViewsWithIds.put(com.belnolio.lanxiong.R.id.tv_coach_phone, 5);
        sViewsWithIds.put(com.belnolio.lanxiong.R.id.tv_coach_school, 6);
        sViewsWithIds.put(com.belnolio.lanxiong.R.id.img_poster_qrcode, 7);
        sViewsWithIds.put(com.belnolio.lanxiong.R.id.tv_update_user_info, 8);
        sViewsWithIds.put(com.belnolio.lanxiong.R.id.tv_change_img, 9);
        sViewsWithIds.put(com.belnolio.lanxiong.R.id.ll_wechat, 10);
        sViewsWithIds.put(com.belnolio.lanxiong.R.id.ll_pyq, 11);
        sViewsWithIds.put(com.belnolio.lanxiong.R.id.ll_save_img, 12);
        sViewsWithIds.put(com.belnolio.lanxiong.R.id.ll_send_url, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityCoachQrcodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public ActivityCoachQrcodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields since nothing is observed; the slot indices follow the parent's
        // parameter order, so they are not ascending.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[8]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The initializer left all 64 bits of dirtyFlags set; this call replaces them with 1 and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // There are no child bindings to ask, so a zero flag means nothing is pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is dropped, and true comes back for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
