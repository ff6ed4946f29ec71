/*
 * Exposes the views of the activity_aboutus layout as final fields and offers static helpers that
 * inflate that layout or bind a view already inflated from it. A concrete subclass locates the
 * views and passes them through the constructor. Each helper ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_aboutus. The undeprecated helpers
 * only fill in DataBindingUtil.getDefaultComponent() and forward to their deprecated counterparts,
 * which take an explicit component.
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

public abstract class ActivityAboutusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView topBack;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final LinearLayout feedbackLayout;

  @NonNull
  public final LinearLayout privacyLayout;

  @NonNull
  public final LinearLayout accountLayout;

  @NonNull
  public final TextView beianText;

  @NonNull
  public final TextView versionCodeText;

  @NonNull
  public final View bottomView;

  /**
   * Arguments are stored one-to-one in parameter order, for example llyAgreement into
   * agreementLayout, so the subclass must pass each view in the matching position.
   */
  public ActivityAboutusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemTopBack, LinearLayout llyAgreement, LinearLayout llyFeedback,
      LinearLayout llyPrivacy, LinearLayout lyAccount, TextView tevBeian, TextView tevVersionCode,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBack = itemTopBack;
    this.agreementLayout = llyAgreement;
    this.feedbackLayout = llyFeedback;
    this.privacyLayout = llyPrivacy;
    this.accountLayout = lyAccount;
    this.beianText = tevBeian;
    this.versionCodeText = tevVersionCode;
    this.bottomView = view;
  }

  @NonNull
  public static ActivityAboutusBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the new layout to root, while false uses root
    // only for layout parameters.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutusBinding inflateFrom(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutusBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutusBinding>inflateInternal(inflater, R.layout.activity_aboutus, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAboutusBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing; the caller must add the returned root view
    // where it belongs.
    return ViewDataBinding.<ActivityAboutusBinding>inflateInternal(inflater, R.layout.activity_aboutus, null, false, component);
  }

  public static ActivityAboutusBinding bindFromView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutusBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_aboutus layout; the result is cast to this
    // type.
    return (ActivityAboutusBinding)bind(component, view, R.layout.activity_aboutus);
  }
}
