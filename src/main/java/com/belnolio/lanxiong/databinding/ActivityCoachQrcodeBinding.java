/*
 * Gives typed access to the views of the activity_coach_qrcode layout: a RelativeLayout poster
 * area, three TextViews (name, phone, school), a QR ImageView, two BackgroundTextView actions,
 * four LinearLayout rows, a back ImageView and a status View. The layout is inflated through
 * inflateView or inflateViewWithRoot, or an existing view tree is wrapped through bindView. Each
 * path reaches a base-class call keyed by R.layout.activity_coach_qrcode that returns the concrete
 * subclass, whose constructor sets each final field once.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.lanxiong.R;

public abstract class ActivityCoachQrcodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView posterQrcode;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout pyqLayout;

  @NonNull
  public final LinearLayout saveImageLayout;

  @NonNull
  public final LinearLayout sendUrlLayout;

  @NonNull
  public final LinearLayout wechatLayout;

  @NonNull
  public final RelativeLayout posterBackgroundLayout;

  @NonNull
  public final BackgroundTextView changeImageText;

  @NonNull
  public final TextView coachNameText;

  @NonNull
  public final TextView coachPhoneText;

  @NonNull
  public final TextView coachSchoolText;

  @NonNull
  public final BackgroundTextView updateUserInfoText;

  @NonNull
  public final View statusView;

  /**
   * Takes thirteen views in a fixed order that the subclass must follow; several share a type,
   * such as the four LinearLayout rows and the three TextViews, so a misplaced argument compiles
   * but binds the wrong view.
   */
  public ActivityCoachQrcodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView posterQrcode, ImageView backButton, LinearLayout pyqLayout,
      LinearLayout saveImageLayout, LinearLayout sendUrlLayout, LinearLayout wechatLayout,
      RelativeLayout posterBackgroundLayout, BackgroundTextView changeImageText,
      TextView coachNameText, TextView coachPhoneText, TextView coachSchoolText,
      BackgroundTextView updateUserInfoText, View statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.posterQrcode = posterQrcode;
    this.backButton = backButton;
    this.pyqLayout = pyqLayout;
    this.saveImageLayout = saveImageLayout;
    this.sendUrlLayout = sendUrlLayout;
    this.wechatLayout = wechatLayout;
    this.posterBackgroundLayout = posterBackgroundLayout;
    this.changeImageText = changeImageText;
    this.coachNameText = coachNameText;
    this.coachPhoneText = coachPhoneText;
    this.coachSchoolText = coachSchoolText;
    this.updateUserInfoText = updateUserInfoText;
    this.statusView = statusView;
  }

  @NonNull
  public static ActivityCoachQrcodeBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates without a parent using the default component, leaving the root detached and without
    // parent layout parameters.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCoachQrcodeBinding inflateViewWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root provides layout parameters, and attachToRoot true adds the result to it.
    return inflateViewWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoachQrcodeBinding inflateViewWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCoachQrcodeBinding>inflateInternal(inflater, R.layout.activity_coach_qrcode, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCoachQrcodeBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the root variant called with null and false.
    return ViewDataBinding.<ActivityCoachQrcodeBinding>inflateInternal(inflater, R.layout.activity_coach_qrcode, null, false, component);
  }

  public static ActivityCoachQrcodeBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoachQrcodeBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from activity_coach_qrcode, the layout id that bind
    // looks up.
    return (ActivityCoachQrcodeBinding)bind(component, view, R.layout.activity_coach_qrcode);
  }
}
