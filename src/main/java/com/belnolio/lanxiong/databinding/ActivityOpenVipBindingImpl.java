/*
 * Concrete binding for activity_open_vip. A static table maps each view id to a slot from 1 to 60,
 * and mapBindings walks the inflated tree into a 61-element array with the root in slot 0. The
 * second constructor casts each slot into the parent's typed fields. The layout has no variables
 * or expressions, so the dirty-flag methods only record that a rebind was requested, and
 * executeBindings just clears that record. Construction stores this binding as the root's tag and
 * schedules one rebind through invalidateAll.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnolio.lanxiong.R;

public class ActivityOpenVipBindingImpl extends ActivityOpenVipBinding {

    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indices in the bindings array; slot 0 is kept for
        // the root, so the numbering starts at 1. For example, R.id.Y8 maps to 52, and the
        // constructor casts bindings[52] to ImageView and passes it as imgBack.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tE, 1);
        sViewsWithIds.put(R.id.MB, 2);
        sViewsWithIds.put(R.id.ua, 3);
        sViewsWithIds.put(R.id.kE, 4);
        sViewsWithIds.put(R.id.ND, 5);
        sViewsWithIds.put(R.id.OD, 6);
        sViewsWithIds.put(R.id.PD, 7);
        sViewsWithIds.put(R.id.QD, 8);
        sViewsWithIds.put(R.id.RD, 9);
        sViewsWithIds.put(R.id.SD, 10);
        sViewsWithIds.put(R.id.TD, 11);
        sViewsWithIds.put(R.id.UD, 12);
        sViewsWithIds.put(R.id.r9, 13);
        sViewsWithIds.put(R.id.Ro, 14);
        sViewsWithIds.put(R.id.xy, 15);
        sViewsWithIds.put(R.id.Uy, 16);
        sViewsWithIds.put(R.id.Wp, 17);
        sViewsWithIds.put(R.id.ep, 18);
        sViewsWithIds.put(R.id.ZC, 19);
        sViewsWithIds.put(R.id.HA, 20);
        sViewsWithIds.put(R.id.aD, 21);
        sViewsWithIds.put(R.id.IA, 22);
        sViewsWithIds.put(R.id.ba, 23);
        sViewsWithIds.put(R.id.zA, 24);
        sViewsWithIds.put(R.id.ca, 25);
        sViewsWithIds.put(R.id.AA, 26);
        sViewsWithIds.put(R.id.da, 27);
        sViewsWithIds.put(R.id.BA, 28);
        sViewsWithIds.put(R.id.ea, 29);
        sViewsWithIds.put(R.id.CA, 30);
        sViewsWithIds.put(R.id.fa, 31);
        sViewsWithIds.put(R.id.DA, 32);
        sViewsWithIds.put(R.id.ga, 33);
        sViewsWithIds.put(R.id.GA, 34);
        sViewsWithIds.put(R.id.ha, 35);
        sViewsWithIds.put(R.id.FA, 36);
        sViewsWithIds.put(R.id.So, 37);
        sViewsWithIds.put(R.id.oD, 38);
        sViewsWithIds.put(R.id.bz, 39);
        sViewsWithIds.put(R.id.pD, 40);
        sViewsWithIds.put(R.id.ty, 41);
        sViewsWithIds.put(R.id.m9, 42);
        sViewsWithIds.put(R.id.Ax, 43);
        sViewsWithIds.put(R.id.n9, 44);
        sViewsWithIds.put(R.id.Bx, 45);
        sViewsWithIds.put(R.id.St, 46);
        sViewsWithIds.put(R.id.Qw, 47);
        sViewsWithIds.put(R.id.bp, 48);
        sViewsWithIds.put(R.id.cA, 49);
        sViewsWithIds.put(R.id.qz, 50);
        sViewsWithIds.put(R.id.Cy, 51);
        sViewsWithIds.put(R.id.Y8, 52);
        sViewsWithIds.put(R.id.Vp, 53);
        sViewsWithIds.put(R.id.Y9, 54);
        sViewsWithIds.put(R.id.Yp, 55);
        sViewsWithIds.put(R.id.ja, 56);
        sViewsWithIds.put(R.id.Az, 57);
        sViewsWithIds.put(R.id.zz, 58);
        sViewsWithIds.put(R.id.kA, 59);
        sViewsWithIds.put(R.id.Ty, 60);
    }
    /**
     * Taken from slot 0 of the bindings array, not from the id table.
     */
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivityOpenVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 61 is the 60 mapped slots plus the root. A slot above 60 added to sViewsWithIds must
        // raise this count, or the write goes past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 61, sIncludes, sViewsWithIds));
    }
    public ActivityOpenVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[44]
            , (com.android.baselib.ui.widget.CircleImageView) bindings[13]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[37]
            , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[51]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[60]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[57]
            , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[49]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ViewFlipper) bindings[4]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that data binding puts on the layout root; setRootTag then stores
        // this binding on root so that later lookups of the binding find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1, so hasPendingBindings reports true until the scheduled pass
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single invalidate-all bit; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through ViewDataBinding.
        requestRebind();
    }

    /**
     * For example, right after the constructor this returns true, because invalidateAll left the
     * flag at 1; after executeBindings it returns false.
     */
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
            return variableSet;
    }

    /**
     * With no observed fields nothing can change, so false tells ViewDataBinding that no rebind is
     * needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Only resets the flags under the lock; there are no expressions to evaluate, so a binding
     * pass never touches the views.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Field initializers run right after the super constructor returns, so this all-ones value is
     * replaced by 1 through invalidateAll before construction ends. Every read and write above
     * holds the lock on this.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
