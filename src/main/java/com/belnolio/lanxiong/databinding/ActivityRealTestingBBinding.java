/*
 * Declares the typed view holder for the activity_real_testing_b layout, with one final field per
 * view that has an id. The static inflate and bind methods pass that layout resource to
 * ViewDataBinding, which builds the concrete subclass and supplies the views to the constructor.
 * The fields are then fixed references for callers. This binding is also used on its own inside
 * another layout: the simulation room binding holds an instance of it as an included child.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundLinearLayout;
import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.lanxiong.R;

/**
 * Abstract; inflate and bind return the concrete subclass under this type.
 */
public abstract class ActivityRealTestingBBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final FrameLayout maskLayout;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final LinearLayout confirmedLayout;

  @NonNull
  public final BackgroundLinearLayout replayLayout;

  @NonNull
  public final RelativeLayout videoGuideLayout;

  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView stringText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView examNoticeText;

  @NonNull
  public final BackgroundTextView startExamText;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final BackgroundTextView mainTitleText;

  /**
   * The order follows the layout id names, not the field names, so titleText comes from tevTitle
   * and mainTitleText from tvTitle. Seven parameters share the type TextView or
   * BackgroundTextView, so a swap compiles but wires the wrong views.
   */
  public ActivityRealTestingBBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button bttConfirm, FrameLayout flMsak, FrameLayout flPlayerContainer,
      LinearLayout itemLlyConfirmed, BackgroundLinearLayout llReplay,
      RelativeLayout rlVideoGuide, TextView tevBack, TextView tevName, TextView tevString,
      TextView tevTitle, TextView tvExamNotice, BackgroundTextView tvStartExam, TextView tvSubTitle,
      BackgroundTextView tvTitle) {
    // The local field count is forwarded unchanged. The subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = bttConfirm;
    this.maskLayout = flMsak;
    this.playerContainer = flPlayerContainer;
    this.confirmedLayout = itemLlyConfirmed;
    this.replayLayout = llReplay;
    this.videoGuideLayout = rlVideoGuide;
    this.backText = tevBack;
    this.nameText = tevName;
    this.stringText = tevString;
    this.titleText = tevTitle;
    this.examNoticeText = tvExamNotice;
    this.startExamText = tvStartExam;
    this.subTitleText = tvSubTitle;
    this.mainTitleText = tvTitle;
  }

  /**
   * Inflates with the default component and a null parent, so the root is left unattached.
   */
  @NonNull
  public static ActivityRealTestingBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRealTestingBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no parent layout params are applied to the root.
    return (ActivityRealTestingBBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_real_testing_b,
        null, false, component);
  }

  /**
   * When attachToRoot is true, root must be given for the views to be added to it.
   */
  @NonNull
  public static ActivityRealTestingBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealTestingBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout resource as the other overloads, so every path builds the same view tree.
    return (ActivityRealTestingBBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_real_testing_b,
        root, attachToRoot, component);
  }

  /**
   * Wraps a view tree that is already inflated. The view passed in should be the root of an
   * activity_real_testing_b layout.
   */
  public static ActivityRealTestingBBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRealTestingBBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library pick this binding class for the given view.
    return (ActivityRealTestingBBinding)bind(component, view, R.layout.activity_real_testing_b);
  }
}
