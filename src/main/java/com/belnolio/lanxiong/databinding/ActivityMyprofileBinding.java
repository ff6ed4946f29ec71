/*
 * Offers final references to the ten views of the activity_myprofile layout: a CircleImageView, a
 * back ImageView, four LinearLayouts, three TextViews and one plain View. Static factories either
 * inflate R.layout.activity_myprofile or attach to an existing tree, and each route ends in
 * ViewDataBinding. The constructor copies the views it receives into fields in parameter order.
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

import com.android.baselib.ui.widget.CircleImageView;
import com.belnolio.lanxiong.R;

public abstract class ActivityMyprofileBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout wxLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView wxText;

  @NonNull
  public final View extraView;

  /**
   * Positional mapping: llyHead becomes headLayout, llyWx becomes wxLayout, and tevPhone becomes
   * phoneText. Four LinearLayout and three TextView parameters mean a swap within a type still
   * compiles.
   */
  public ActivityMyprofileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imgHaed, ImageView itemTopBack, LinearLayout llyHead, LinearLayout llyName,
      LinearLayout llyPhone, LinearLayout llyWx, TextView tevName, TextView tevPhone,
      TextView tevWx, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = imgHaed;
    this.backButton = itemTopBack;
    this.headLayout = llyHead;
    this.nameLayout = llyName;
    this.phoneLayout = llyPhone;
    this.wxLayout = llyWx;
    this.nameText = tevName;
    this.phoneText = tevPhone;
    this.wxText = tevWx;
    this.extraView = view;
  }

  @NonNull
  public static ActivityMyprofileBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is taken from DataBindingUtil and may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is not attached to any parent; the caller must place its root view.
    return ViewDataBinding.<ActivityMyprofileBinding>inflateInternal(inflater, R.layout.activity_myprofile, null, false, component);
  }

  @NonNull
  public static ActivityMyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only shapes the layout params, and the tree stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing true adds the tree to root, so root must be non-null in that case.
    return ViewDataBinding.<ActivityMyprofileBinding>inflateInternal(inflater, R.layout.activity_myprofile, root, attachToRoot, component);
  }

  public static ActivityMyprofileBinding bind(@NonNull View view) {
    // Reuses a tree already inflated from activity_myprofile instead of inflating it again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyprofileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views from activity_myprofile, since the library chooses the binding
    // class by that layout id.
    return (ActivityMyprofileBinding)bind(component, view, R.layout.activity_myprofile);
  }
}
