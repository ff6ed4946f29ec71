/*
 * Builds the concrete binding for fragment_coach_putcash_detail by mapping the inflated tree into
 * a three-slot array and handing the views to the parent. With nothing observed, the dirty flag
 * only records a pending rebind, which executeBindings clears.
 */
package com.belnolio.lanxiong.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

public class FragmentCoachPutcashDetailBindingImpl extends FragmentCoachPutcashDetailBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
          sViewsWithIds.put(R.id.tv_no_data, 1);
          sViewsWithIds.put(R.id.rv_income, 2);
  }

  public FragmentCoachPutcashDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public FragmentCoachPutcashDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The SmartRefreshLayout in slot 0 is the root of the mapped tree, so refreshLayout and root
    // are the same view.
    super(bindingComponent, root, 0
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // The root's tag is cleared before setRootTag stores this binding on the view.
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single dirty bit is set under the lock, then a rebind is requested, and
        // executeBindings clears the bit.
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
    // Any id is accepted and the value dropped, since no variable fields exist, so the result is
    // always true.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a change never triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Every bit starts set, and the constructor's invalidateAll replaces this with 1.
   */
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
