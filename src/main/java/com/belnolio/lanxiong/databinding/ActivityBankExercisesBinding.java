/*
 * Gives typed access to the eleven views of the activity_bank_exercises layout, among them a
 * BackgroundButton and a BackgroundLinearLayout, and provides static helpers that inflate the
 * layout or bind an existing view of it. A concrete subclass supplies the views through the
 * constructor. Every helper ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_bank_exercises. The deprecated variants take a binding component explicitly,
 * while the others pass DataBindingUtil.getDefaultComponent().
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

import com.android.baselib.ui.widget.conner.BackgroundButton;
import com.android.baselib.ui.widget.conner.BackgroundLinearLayout;
import com.belnolio.lanxiong.R;

public abstract class ActivityBankExercisesBinding extends ViewDataBinding {
  @NonNull
  public final BackgroundButton startButton;

  @NonNull
  public final ImageView topBack;

  @NonNull
  public final LinearLayout carLayout;

  @NonNull
  public final LinearLayout cityTypeLayout;

  @NonNull
  public final LinearLayout kemuLayout;

  @NonNull
  public final BackgroundLinearLayout simplifyQuestionLayout;

  @NonNull
  public final TextView carTypeText;

  @NonNull
  public final TextView cityTypeText;

  @NonNull
  public final TextView kemuTypeText;

  @NonNull
  public final TextView topicNumberText;

  @NonNull
  public final View dividerView;

  /**
   * The eleven views are stored in parameter order, for example btnStart into startButton and
   * tevTopicNumber into topicNumberText. Because several parameters share a type, such as four
   * TextViews, swapping two arguments would still compile but would wire the wrong views.
   */
  public ActivityBankExercisesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BackgroundButton btnStart, ImageView itemTopBack, LinearLayout llyCar,
      LinearLayout llyCityType, LinearLayout llyKemu, BackgroundLinearLayout llySimplifyQuestion,
      TextView tevCarType, TextView tevCityType, TextView tevKemuType, TextView tevTopicNumber,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startButton = btnStart;
    this.topBack = itemTopBack;
    this.carLayout = llyCar;
    this.cityTypeLayout = llyCityType;
    this.kemuLayout = llyKemu;
    this.simplifyQuestionLayout = llySimplifyQuestion;
    this.carTypeText = tevCarType;
    this.cityTypeText = tevCityType;
    this.kemuTypeText = tevKemuType;
    this.topicNumberText = tevTopicNumber;
    this.dividerView = view;
  }

  @NonNull
  public static ActivityBankExercisesBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBankExercisesBinding inflateFrom(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankExercisesBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBankExercisesBinding>inflateInternal(inflater, R.layout.activity_bank_exercises, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBankExercisesBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityBankExercisesBinding>inflateInternal(inflater, R.layout.activity_bank_exercises, null, false, component);
  }

  public static ActivityBankExercisesBinding bindFromView(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankExercisesBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated activity_bank_exercises layout, because the result
    // is cast to this type.
    return (ActivityBankExercisesBinding)bind(component, view, R.layout.activity_bank_exercises);
  }
}
