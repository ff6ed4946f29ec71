/*
 * Holds direct references to the views of the activity_classifylearn layout so callers can reach
 * them without looking them up by id. A caller gets an instance from an inflate overload, which
 * builds a new view tree from R.layout.activity_classifylearn, or from bind, which wraps a tree
 * that already exists. Both paths go through ViewDataBinding, which creates the concrete subclass;
 * that subclass fills every final field once, through the constructor.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belnolio.lanxiong.R;

public abstract class ActivityClassifylearnBinding extends ViewDataBinding {
  @NonNull
  public final View bottomView;

  @NonNull
  public final RelativeLayout kdlxLayout;

  @NonNull
  public final TextView kdnumberText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout yctLayout;

  @NonNull
  public final TextView yctnumberText;

  /**
   * Views arrive by position and are stored under different names: rlKdlx becomes kdlxLayout and
   * tevYctnumber becomes yctnumberText. The subclass's cast list must follow this exact order, or
   * a field gets the wrong view or the cast fails.
   */
  public ActivityClassifylearnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mRecyclerView, RelativeLayout rlKdlx, RelativeLayout rlYct, TextView tevKdnumber,
      TextView tevYctnumber, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = mRecyclerView;
    this.kdlxLayout = rlKdlx;
    this.yctLayout = rlYct;
    this.kdnumberText = tevKdnumber;
    this.yctnumberText = tevYctnumber;
    this.bottomView = view;
  }

  @NonNull
  public static ActivityClassifylearnBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below with a null root and attachToRoot false, so the returned
    // root view is detached and the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassifylearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both inflate paths end here with the layout id fixed. The overloads marked deprecated take
    // the component as a plain Object.
    return ViewDataBinding.<ActivityClassifylearnBinding>inflateInternal(inflater, R.layout.activity_classifylearn, null, false, component);
  }

  @NonNull
  public static ActivityClassifylearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClassifylearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClassifylearnBinding>inflateInternal(inflater, R.layout.activity_classifylearn, root, attachToRoot, component);
  }

  public static ActivityClassifylearnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClassifylearnBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the shared ViewDataBinding.bind result, cast to this type, for a view expected to be
    // the root of an activity_classifylearn tree.
    return (ActivityClassifylearnBinding)ViewDataBinding.bind(component, view, R.layout.activity_classifylearn);
  }
}
