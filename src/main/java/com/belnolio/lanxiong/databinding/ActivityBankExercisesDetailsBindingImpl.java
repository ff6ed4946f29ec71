/*
 * Wires the activity_bank_exercises_details view tree into the fields of
 * ActivityBankExercisesDetailsBinding and runs a binding cycle that writes nothing. A static table
 * gives 63 view ids the slots 1 to 63. The first constructor has the library fill a 64-slot array
 * from the root, and the second casts each slot into a superclass parameter, clears the root's tag
 * and registers itself on the root. The binding has no variables or observed fields, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear mDirtyFlags under
 * the object's lock.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

public class ActivityBankExercisesDetailsBindingImpl extends ActivityBankExercisesDetailsBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id is listed once, and the constructor reads every slot from 1 to 63 exactly once.
        // For example, R.id.Q2 goes to slot 9 and becomes btGoOn, R.id.c3 goes to slot 10 and
        // becomes btnElevate, and R.id.R2 goes to slot 11 and becomes btLook. If an id is not
        // found in the tree, its slot stays null and that field is null.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tE, 1);
        sViewsWithIds.put(R.id.Bt, 2);
        sViewsWithIds.put(R.id.Ft, 3);
        sViewsWithIds.put(R.id.Ca, 4);
        sViewsWithIds.put(R.id.UE, 5);
        sViewsWithIds.put(R.id.qx, 6);
        sViewsWithIds.put(R.id.Pw, 7);
        sViewsWithIds.put(R.id.vx, 8);
        sViewsWithIds.put(R.id.Q2, 9);
        sViewsWithIds.put(R.id.c3, 10);
        sViewsWithIds.put(R.id.R2, 11);
        sViewsWithIds.put(R.id.Ct, 12);
        sViewsWithIds.put(R.id.HB, 13);
        sViewsWithIds.put(R.id.PE, 14);
        sViewsWithIds.put(R.id.Da, 15);
        sViewsWithIds.put(R.id.xa, 16);
        sViewsWithIds.put(R.id.Ho, 17);
        sViewsWithIds.put(R.id.Z8, 18);
        sViewsWithIds.put(R.id.Xw, 19);
        sViewsWithIds.put(R.id.fp, 20);
        sViewsWithIds.put(R.id.w9, 21);
        sViewsWithIds.put(R.id.by, 22);
        sViewsWithIds.put(R.id.Ip, 23);
        sViewsWithIds.put(R.id.P9, 24);
        sViewsWithIds.put(R.id.n1, 25);
        sViewsWithIds.put(R.id.pt, 26);
        sViewsWithIds.put(R.id.zt, 27);
        sViewsWithIds.put(R.id.jq, 28);
        sViewsWithIds.put(R.id.zE, 29);
        sViewsWithIds.put(R.id.H2, 30);
        sViewsWithIds.put(R.id.I2, 31);
        sViewsWithIds.put(R.id.AE, 32);
        sViewsWithIds.put(R.id.vo, 33);
        sViewsWithIds.put(R.id.Xy, 34);
        sViewsWithIds.put(R.id.Sz, 35);
        sViewsWithIds.put(R.id.mA, 36);
        sViewsWithIds.put(R.id.Kz, 37);
        sViewsWithIds.put(R.id.Ay, 38);
        sViewsWithIds.put(R.id.Gn, 39);
        sViewsWithIds.put(R.id.X2, 40);
        sViewsWithIds.put(R.id.PC, 41);
        sViewsWithIds.put(R.id.Io, 42);
        sViewsWithIds.put(R.id.iq, 43);
        sViewsWithIds.put(R.id.t, 44);
        sViewsWithIds.put(R.id.r2, 45);
        sViewsWithIds.put(R.id.s2, 46);
        sViewsWithIds.put(R.id.q2, 47);
        sViewsWithIds.put(R.id.z2, 48);
        sViewsWithIds.put(R.id.k2, 49);
        sViewsWithIds.put(R.id.l2, 50);
        sViewsWithIds.put(R.id.A2, 51);
        sViewsWithIds.put(R.id.o2, 52);
        sViewsWithIds.put(R.id.u2, 53);
        sViewsWithIds.put(R.id.w2, 54);
        sViewsWithIds.put(R.id.x2, 55);
        sViewsWithIds.put(R.id.v2, 56);
        sViewsWithIds.put(R.id.t2, 57);
        sViewsWithIds.put(R.id.n2, 58);
        sViewsWithIds.put(R.id.m2, 59);
        sViewsWithIds.put(R.id.y2, 60);
        sViewsWithIds.put(R.id.B2, 61);
        sViewsWithIds.put(R.id.p2, 62);
        sViewsWithIds.put(R.id.j2, 63);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityBankExercisesDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 64 is slot 0 for the root plus the table's highest slot, 63.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    public ActivityBankExercisesDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to match the superclass parameter order. For example, the
        // first parameter, learnClearProgress, comes from slot 44, which the table gives to
        // R.id.t, and viewWave comes from slot 5. A view of another type at any slot throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[44]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.TextView) bindings[63]
            , (android.widget.LinearLayout) bindings[52]
            , (androidx.recyclerview.widget.RecyclerView) bindings[62]
            , (androidx.viewpager2.widget.ViewPager2) bindings[47]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[45]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[60]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[51]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[31]
            , (com.android.baselib.ui.widget.conner.BackgroundButton) bindings[9]
            , (com.android.baselib.ui.widget.conner.BackgroundButton) bindings[11]
            , (android.widget.ImageView) bindings[40]
            , (com.android.baselib.ui.widget.conner.BackgroundButton) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[43]
            , (androidx.viewpager2.widget.ViewPager2) bindings[28]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[41]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[14]
            , (com.belnolio.lanxiong.widget.CircularWaveHeader) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the tag mapBindings used to recognise the root. setRootTag then stores this
        // binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only bit this binding uses, and any nonzero value means a rebind is
                // due.
                mDirtyFlags = 0x1L;
        }
        // Asks the library to run executeBindings later, after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true from construction until the first executeBindings, because both the field's
        // starting value and invalidateAll's value are nonzero.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value and reports success without storing either, because
        // this class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, because the super constructor got a count of 0. A change
        // therefore never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears pending work without writing to any view. After this, hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
