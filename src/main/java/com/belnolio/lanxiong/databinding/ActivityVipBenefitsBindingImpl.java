/*
 * Supplies the concrete binding for activity_vip_benefits. It walks the inflated tree once, finds
 * each view by id, and hands the typed views to the abstract parent. Nothing is observed here, so
 * the dirty-flag machinery below only records whether a rebind is pending, and executeBindings
 * just clears it. Construction ends by marking the binding dirty and requesting a rebind.
 */
package com.belnolio.lanxiong.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

public class ActivityVipBenefitsBindingImpl extends ActivityVipBenefitsBinding  {

  /**
   * With no included layouts, mapBindings has nothing to expand into child bindings.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids run
   * from 1 to 20, which is why the array size passed below is 21.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
          sViewsWithIds.put(R.id.view, 1);
          sViewsWithIds.put(R.id.itemTopBack, 2);
          sViewsWithIds.put(R.id.tab_layout, 3);
          sViewsWithIds.put(R.id.view_pager, 4);
          sViewsWithIds.put(R.id.rl_yj, 5);
          sViewsWithIds.put(R.id.tv_yj, 6);
          sViewsWithIds.put(R.id.tv_yj_selected, 7);
          sViewsWithIds.put(R.id.tv_month, 8);
          sViewsWithIds.put(R.id.tv_month_selected, 9);
          sViewsWithIds.put(R.id.ll_hb, 10);
          sViewsWithIds.put(R.id.tev_unsel_hb, 11);
          sViewsWithIds.put(R.id.tev_sel_hb, 12);
          sViewsWithIds.put(R.id.tev_no_hb, 13);
          sViewsWithIds.put(R.id.img_back, 14);
          sViewsWithIds.put(R.id.lly_wx, 15);
          sViewsWithIds.put(R.id.img_wx, 16);
          sViewsWithIds.put(R.id.lly_zfb, 17);
          sViewsWithIds.put(R.id.img_zfb, 18);
          sViewsWithIds.put(R.id.tv_go_pay, 19);
          sViewsWithIds.put(R.id.tev_vipxy, 20);
  }

  /**
   * The root LinearLayout is held here because the parent class has no field for it.
   */
  @NonNull
  public final LinearLayout mboundView0;

  public ActivityVipBenefitsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings fills a 21-element array by walking root. Views whose ids appear in
      // sViewsWithIds land in their mapped slot, and the root lands in slot 0.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  public ActivityVipBenefitsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 as the local field count since nothing is observed. Each cast must match the widget
    // type in the layout, or a ClassCastException is thrown here.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[2]
        , (com.android.baselib.ui.widget.conner.BackgroundLinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.RelativeLayout) bindings[5]
        , (com.google.android.material.tabs.TabLayout) bindings[3]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[11]
        , (android.widget.TextView) bindings[20]
        , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[19]
        , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[8]
        , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[9]
        , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[6]
        , (com.android.baselib.ui.widget.conner.BackgroundTextView) bindings[7]
        , (android.view.View) bindings[1]
        , (androidx.viewpager2.widget.ViewPager2) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's own tag once mapping is done, before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    // Records this binding on root so it can later be retrieved from the view.
    setRootTag(root);
    // Schedules the first rebind so the pending state is resolved on the next rebind pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Sets the single dirty bit under the same lock that hasPendingBindings and executeBindings
    // use, then requests the rebind outside that lock.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag means a rebind is still pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any id and ignores the value, since there are no variable fields to store it in, and
    // reports true every time.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // There are no expressions to evaluate, so executing bindings only clears the pending flag,
    // after which hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set, but field initializers run before the constructor body, so the
   * invalidateAll call there replaces this with 1.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
