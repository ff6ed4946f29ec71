/*
 * Gives typed access to the views of the activity_coach_qrcode_list layout: a back ImageView, a
 * RecyclerView, the noMoreText TextView and a status View. inflateView and inflateViewWithRoot
 * inflate the layout, while bindView wraps a view tree that already exists. All three reach a
 * base-class call keyed by R.layout.activity_coach_qrcode_list that returns the concrete subclass,
 * which fills the final fields once.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belnolio.lanxiong.R;

public abstract class ActivityCoachQrcodeListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView noMoreText;

  @NonNull
  public final View statusView;

  /**
   * The four views must arrive in this order; the subclass casts its array slots to match.
   */
  public ActivityCoachQrcodeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, RecyclerView recyclerView, TextView noMoreText,
      View statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.noMoreText = noMoreText;
    this.statusView = statusView;
  }

  @NonNull
  public static ActivityCoachQrcodeListBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and receives no parent layout
    // parameters.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCoachQrcodeListBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, its layout parameters apply; attachToRoot true also adds the view to
    // it.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoachQrcodeListBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCoachQrcodeListBinding>inflateInternal(inflater, R.layout.activity_coach_qrcode_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCoachQrcodeListBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the root variant with root null and attachToRoot false.
    return ViewDataBinding.<ActivityCoachQrcodeListBinding>inflateInternal(inflater, R.layout.activity_coach_qrcode_list, null, false, component);
  }

  public static ActivityCoachQrcodeListBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoachQrcodeListBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_coach_qrcode_list, the id that bind uses for
    // lookup.
    return (ActivityCoachQrcodeListBinding)bind(component, view, R.layout.activity_coach_qrcode_list);
  }
}
