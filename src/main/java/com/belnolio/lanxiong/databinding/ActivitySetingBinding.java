/*
 * Typed access to the activity_seting layout through seven final fields: one ImageView, four
 * LinearLayouts, one TextView and one plain View. The inflate overloads route to
 * ViewDataBinding.inflateInternal with R.layout.activity_seting. The bind overloads cast the
 * result of ViewDataBinding.bind for an existing view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belnolio.lanxiong.R;

public abstract class ActivitySetingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemTopBack;

  @NonNull
  public final LinearLayout llAboutEvaluation;

  @NonNull
  public final LinearLayout llyAboutus;

  @NonNull
  public final LinearLayout llyCache;

  @NonNull
  public final LinearLayout llyMyProfile;

  @NonNull
  public final TextView tevOut;

  @NonNull
  public final View view;

  /**
   * The four LinearLayout parameters share a type, so a subclass that passes them out of order
   * still compiles but assigns rows to the wrong fields.
   */
  public ActivitySetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemTopBack, LinearLayout llAboutEvaluation, LinearLayout llyAboutus,
      LinearLayout llyCache, LinearLayout llyMyProfile, TextView tevOut, View view) {
    // The local field count sizes the superclass's tracking of observable fields; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTopBack = itemTopBack;
    this.llAboutEvaluation = llAboutEvaluation;
    this.llyAboutus = llyAboutus;
    this.llyCache = llyCache;
    this.llyMyProfile = llyMyProfile;
    this.tevOut = tevOut;
    this.view = view;
  }

  @NonNull
  public static ActivitySetingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent and false attach flag leave adding the root to a container to the caller.
    return ViewDataBinding.<ActivitySetingBinding>inflateInternal(inflater, R.layout.activity_seting, null, false, bindingComponent);
  }

  @NonNull
  public static ActivitySetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the inflated view to root only when root is non-null and attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivitySetingBinding>inflateInternal(inflater, R.layout.activity_seting, root, attachToRoot, bindingComponent);
  }

  public static ActivitySetingBinding bind(@NonNull View view) {
    // For a view already inflated from activity_seting, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySetingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from R.layout.activity_seting.
    return (ActivitySetingBinding)bind(bindingComponent, view, R.layout.activity_seting);
  }
}
