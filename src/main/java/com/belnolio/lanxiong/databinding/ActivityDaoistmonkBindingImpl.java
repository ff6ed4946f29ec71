/*
 * Concrete binding for activity_daoistmonk. It collects the root and thirty-one id-tagged views
 * into a thirty-two-slot array, passes slots 1 to 31 to the parent constructor in its parameter
 * order and keeps slot 0 as rootLayout. The layout has no variables or observed fields, so a
 * single dirty flag is the only state: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports it. Every read and write of the flag
 * holds the instance lock.
 */
package com.belnolio.lanxiong.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

public class ActivityDaoistmonkBindingImpl extends ActivityDaoistmonkBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // maps view ids to their index in the bindings array
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topView1, 1);
        sViewsWithIds.put(R.id.detailsLayout, 2);
        sViewsWithIds.put(R.id.toolbarTitleLayout, 3);
        sViewsWithIds.put(R.id.viewTop, 4);
        sViewsWithIds.put(R.id.itemTopBack, 5);
        sViewsWithIds.put(R.id.itemTopTitle, 6);
        sViewsWithIds.put(R.id.llyBixuetiLayout, 7);
        sViewsWithIds.put(R.id.imgBixueti, 8);
        sViewsWithIds.put(R.id.tevBixuetiText, 9);
        sViewsWithIds.put(R.id.llyKandanLayout, 10);
        sViewsWithIds.put(R.id.imgKandan, 11);
        sViewsWithIds.put(R.id.tevKandanText, 12);
        sViewsWithIds.put(R.id.llySettingLayout, 13);
        sViewsWithIds.put(R.id.tevSetting, 14);
        sViewsWithIds.put(R.id.rlTopLayout, 15);
        sViewsWithIds.put(R.id.adLayout, 16);
        sViewsWithIds.put(R.id.viewPager, 17);
        sViewsWithIds.put(R.id.viewBottom, 18);
        sViewsWithIds.put(R.id.bottomLayout, 19);
        sViewsWithIds.put(R.id.bottomLayoutBar, 20);
        sViewsWithIds.put(R.id.viewBottomLayoutBar, 21);
        sViewsWithIds.put(R.id.llyLayout, 22);
        sViewsWithIds.put(R.id.tevTrueText, 23);
        sViewsWithIds.put(R.id.tevWrongText, 24);
        sViewsWithIds.put(R.id.tevCorrectnessText, 25);
        sViewsWithIds.put(R.id.tevTimuNumberText, 26);
        sViewsWithIds.put(R.id.tevSubmitText, 27);
        sViewsWithIds.put(R.id.tevScText, 28);
        sViewsWithIds.put(R.id.llyByclassifytypeLayout, 29);
        sViewsWithIds.put(R.id.recyclerView, 30);
        sViewsWithIds.put(R.id.learnClearProgress, 31);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ActivityDaoistmonkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 32 is the root plus the thirty-one indices listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public ActivityDaoistmonkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the parent's parameter order, not by index. For example, slot 31, the
        // learnClearProgress id, goes first as the TextView parameter LearnClearProgress. Slot 5,
        // the itemTopBack id, goes seventh as the ImageView itemtopback. Slot 1, the topView1 id,
        // goes to view1. A wrong index either throws ClassCastException or puts a view of the same
        // type in the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.viewpager.widget.ViewPager) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag links root to this binding so a later bind
        // on that view finds this instance.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns true for any variable id and stores nothing, because this class has no variable
        // fields.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, which matches the local field count of 0 passed to the parent,
        // so every id returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        // Nothing is bound to expressions, so a rebind only resets the flag, and
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
