/*
 * Holds typed handles for the twelve views of the activity_mock_exams_record_detail layout and
 * static factories for it. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and hand off to the deprecated overloads, which call
 * inflateInternal or bind with the layout id. A concrete subclass passes the views to the
 * constructor, and each view stays in a final field.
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

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.lanxiong.R;

public abstract class ActivityMockExamsRecordDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView examScoreText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView answerCountText;

  @NonNull
  public final TextView costTimeText;

  @NonNull
  public final BackgroundTextView endButton;

  @NonNull
  public final TextView errorCountText;

  @NonNull
  public final TextView removeButton;

  @NonNull
  public final BackgroundTextView startButton;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  /**
   * Parameters are positional, and the names do not match the fields. For example, tvEnd is stored
   * as endButton and tevScore as scoreText. endButton and startButton are BackgroundTextView,
   * while removeButton is a plain TextView, so the subclass must cast each slot to the type in
   * this order.
   */
  public ActivityMockExamsRecordDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView itemTopBack, TextView tevExamScore, TextView tevScore,
      TextView tvAnswerCount, TextView tvCostTime, BackgroundTextView tvEnd, TextView tvErrorCount,
      TextView tvRemove, BackgroundTextView tvStart, TextView tvTip, TextView tvTitle, View view) {
    // _localFieldCount sets how many observable fields the superclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = itemTopBack;
    this.examScoreText = tevExamScore;
    this.scoreText = tevScore;
    this.answerCountText = tvAnswerCount;
    this.costTimeText = tvCostTime;
    this.endButton = tvEnd;
    this.errorCountText = tvErrorCount;
    this.removeButton = tvRemove;
    this.startButton = tvStart;
    this.tipText = tvTip;
    this.titleText = tvTitle;
    this.dividerView = view;
  }

  @NonNull
  public static ActivityMockExamsRecordDetailBinding inflateLayout(
      @NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMockExamsRecordDetailBinding inflateLayout(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding. A null component binds
    // without a custom DataBindingComponent.
    return ViewDataBinding.<ActivityMockExamsRecordDetailBinding>inflateInternal(inflater, R.layout.activity_mock_exams_record_detail, null, false, component);
  }

  @NonNull
  public static ActivityMockExamsRecordDetailBinding inflateLayoutAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateLayoutAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMockExamsRecordDetailBinding inflateLayoutAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Same inflation path as the detached overload, with the caller's parent and attach flag.
    return ViewDataBinding.<ActivityMockExamsRecordDetailBinding>inflateInternal(inflater, R.layout.activity_mock_exams_record_detail, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating a new one.
   */
  public static ActivityMockExamsRecordDetailBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMockExamsRecordDetailBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding for the layout id. The cast throws ClassCastException if a binding
    // of another type is returned.
    return (ActivityMockExamsRecordDetailBinding)bind(component, view, R.layout.activity_mock_exams_record_detail);
  }
}
