/*
 * Binds a fragment layout whose scroll view root holds a container of six included item layouts,
 * and keeps their bindings in step with this one. The constructor maps the inflated views into an
 * eight-slot array, hands the six child bindings to the parent class and registers each one as
 * contained. A change reported by a child comes in through onFieldChange and sets that child's bit
 * in mDirtyFlags. invalidateAll sets the full-rebind bit and passes down to every child.
 * executeBindings clears the flags and then runs each child's pending bindings in a fixed order,
 * and lifecycle owners are passed down the same way.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentVipBenefitsBindingImpl extends FragmentVipBenefitsBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Slot 1, the container, holds the six includes, and this table has eight slots to match
        // the size given to mapBindings. Each layout name lines up by position with a slot index
        // from 2 to 7 and a layout resource, so reordering one array without the others would put
        // a child binding in the wrong slot.
        sIncludes.setIncludes(1, 
            new String[] {"item_vip_benefits_simplify_500", "item_vip_benefits_zskcmn", "item_vip_benefits_kqmj", "item_vip_benefits_bgbt", "item_vip_benefits_sjsc", "item_vip_benefits_ntgk"},
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {com.belnolio.lanxiong.R.layout.item_vip_benefits_simplify_500, com.belnolio.lanxiong.R.layout.item_vip_benefits_zskcmn, com.belnolio.lanxiong.R.layout.item_vip_benefits_kqmj, com.belnolio.lanxiong.R.layout.item_vip_benefits_bgbt, com.belnolio.lanxiong.R.layout.item_vip_benefits_sjsc, com.belnolio.lanxiong.R.layout.item_vip_benefits_ntgk});
        // No views are mapped by id alone, so only the root, the container and the includes get
        // slots.
        sViewsWithIds = null;
    }
    /**
     * Root scroll view taken from slot 0; the parent class has no field for it, so it is kept
     * here.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentVipBenefitsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 is the number of local fields this binding watches, one per child, matching ids 0 to 5
     * in onFieldChange. Slots follow the include table: for example, slot 5 is the bgbt child and
     * slot 7 the ntgk one.
     */
    public FragmentVipBenefitsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.belnolio.lanxiong.databinding.ItemVipBenefitsBgbtBinding) bindings[5]
            , (com.belnolio.lanxiong.databinding.ItemVipBenefitsKqmjBinding) bindings[4]
            , (com.belnolio.lanxiong.databinding.ItemVipBenefitsNtgkBinding) bindings[7]
            , (com.belnolio.lanxiong.databinding.ItemVipBenefitsSimplify500Binding) bindings[2]
            , (com.belnolio.lanxiong.databinding.ItemVipBenefitsSjscBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.belnolio.lanxiong.databinding.ItemVipBenefitsZskcmnBinding) bindings[3]
            );
        // Each child is tied to this binding as its container, so its rebinds are driven from
        // here.
        setContainedBinding(this.llBgbt);
        setContainedBinding(this.llKqmj);
        setContainedBinding(this.llNtgk);
        setContainedBinding(this.llSimplify500);
        setContainedBinding(this.llSjsc);
        this.llVipBenefits.setTag(null);
        setContainedBinding(this.llZskcmn);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so every field above is set before any child is invalidated.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any per-child bits already set are replaced
                // by the single full-rebind bit 0x40.
                mDirtyFlags = 0x40L;
        }
        // The children are invalidated after the own flag is set, and requestRebind comes last so
        // that one scheduled pass covers them all.
        llSimplify500.invalidateAll();
        llZskcmn.invalidateAll();
        llKqmj.invalidateAll();
        llBgbt.invalidateAll();
        llSjsc.invalidateAll();
        llNtgk.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock. The children are asked afterwards, outside it, in
        // include order, and the loop stops at the first one with work. Example: with flags at 0
        // and only ntgk pending, five children answer false before the sixth returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llSimplify500.hasPendingBindings()) {
            return true;
        }
        if (llZskcmn.hasPendingBindings()) {
            return true;
        }
        if (llKqmj.hasPendingBindings()) {
            return true;
        }
        if (llBgbt.hasPendingBindings()) {
            return true;
        }
        if (llSjsc.hasPendingBindings()) {
            return true;
        }
        if (llNtgk.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing: any id and value are accepted, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the child: 0 ntgk, 1 bgbt, 2 sjsc, 3 zskcmn, 4 simplify500, 5 kqmj.
        // Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNtgk((com.belnolio.lanxiong.databinding.ItemVipBenefitsNtgkBinding) object, fieldId);
            case 1 :
                return onChangeBgbt((com.belnolio.lanxiong.databinding.ItemVipBenefitsBgbtBinding) object, fieldId);
            case 2 :
                return onChangeSjsc((com.belnolio.lanxiong.databinding.ItemVipBenefitsSjscBinding) object, fieldId);
            case 3 :
                return onChangeZskcmn((com.belnolio.lanxiong.databinding.ItemVipBenefitsZskcmnBinding) object, fieldId);
            case 4 :
                return onChangeSimplify500((com.belnolio.lanxiong.databinding.ItemVipBenefitsSimplify500Binding) object, fieldId);
            case 5 :
                return onChangeKqmj((com.belnolio.lanxiong.databinding.ItemVipBenefitsKqmjBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts: it sets bit 0x1 and returns true, and other ids leave the flags
     * alone. The five handlers below follow the same pattern with bits 0x2, 0x4, 0x8, 0x10 and
     * 0x20, each bit matching 1 shifted left by its localFieldId.
     */
    public final boolean onChangeNtgk(com.belnolio.lanxiong.databinding.ItemVipBenefitsNtgkBinding ItemVipBenefitsNtgk, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBgbt(com.belnolio.lanxiong.databinding.ItemVipBenefitsBgbtBinding ItemVipBenefitsBgbt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Example: sjsc reporting field 0 turns flags of 0 into 0x4, and hasPendingBindings then
     * returns true until executeBindings clears it.
     */
    public final boolean onChangeSjsc(com.belnolio.lanxiong.databinding.ItemVipBenefitsSjscBinding ItemVipBenefitsSjsc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeZskcmn(com.belnolio.lanxiong.databinding.ItemVipBenefitsZskcmnBinding ItemVipBenefitsZskcmn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSimplify500(com.belnolio.lanxiong.databinding.ItemVipBenefitsSimplify500Binding ItemVipBenefitsSimplify500, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeKqmj(com.belnolio.lanxiong.databinding.ItemVipBenefitsKqmjBinding ItemVipBenefitsKqmj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is set here first and then on each of the six children, so observers inside
        // them follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        llSimplify500.setLifecycleOwner(lifecycleOwner);
        llZskcmn.setLifecycleOwner(lifecycleOwner);
        llKqmj.setLifecycleOwner(lifecycleOwner);
        llBgbt.setLifecycleOwner(lifecycleOwner);
        llSjsc.setLifecycleOwner(lifecycleOwner);
        llNtgk.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change reported while they execute
            // sets a fresh bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(llSimplify500);
        executeBindingsOn(llZskcmn);
        executeBindingsOn(llKqmj);
        executeBindingsOn(llBgbt);
        executeBindingsOn(llSjsc);
        executeBindingsOn(llNtgk);
    }
    // dirty flag: one bit per included layout, 0x40 marks a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
