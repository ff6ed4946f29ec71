/*
 * Holds typed handles for the fourteen views of the activity_coach_student_eaxm_record layout,
 * plus static factories that inflate or bind that layout. Each factory without a component passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. That overload calls
 * inflateInternal or bind with the layout id. A concrete subclass calls the constructor with views
 * already taken from the inflated tree, and each view is kept in a final field for the life of the
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselib.ui.widget.CircleImageView;
import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.lanxiong.R;

public abstract class ActivityCoachStudentEaxmRecordBinding extends ViewDataBinding {
  @NonNull public final CircleImageView imgHead;

  @NonNull public final ImageView backButton;

  @NonNull public final LinearLayout noContentLayout;

  @NonNull public final LinearLayout dataLayout;

  @NonNull public final LinearLayout myDataLayout;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TextView examCountText;

  @NonNull public final TextView scoreText;

  @NonNull public final TextView nameText;

  @NonNull public final TextView passCountText;

  @NonNull public final TextView phoneText;

  @NonNull public final BackgroundTextView teacherContentView;

  @NonNull public final TextView predictScoreText;

  @NonNull public final View dividerView;

  /**
   * Parameter order is the contract with ActivityCoachStudentEaxmRecordBindingImpl, which passes
   * views by position. Parameter names differ from field names, so the assignments below decide
   * which view each field holds. For example, itemTopBack becomes backButton and tevCishu becomes
   * examCountText.
   */
  public ActivityCoachStudentEaxmRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView imgHaed, ImageView itemTopBack,
      LinearLayout llNoContent, LinearLayout llyData, LinearLayout llyMydata,
      RecyclerView mRecyclerView, TextView tevCishu, TextView tevFenshu, TextView tevName,
      TextView tevPassCount, TextView tevPhone, BackgroundTextView tevTeacherContent,
      TextView tvPredictScore, View view) {
    // _localFieldCount sets how many observable fields the superclass tracks. The concrete
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHead = imgHaed;
    this.backButton = itemTopBack;
    this.noContentLayout = llNoContent;
    this.dataLayout = llyData;
    this.myDataLayout = llyMydata;
    this.recyclerView = mRecyclerView;
    this.examCountText = tevCishu;
    this.scoreText = tevFenshu;
    this.nameText = tevName;
    this.passCountText = tevPassCount;
    this.phoneText = tevPhone;
    this.teacherContentView = tevTeacherContent;
    this.predictScoreText = tvPredictScore;
    this.dividerView = view;
  }

  @NonNull
  public static ActivityCoachStudentEaxmRecordBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoachStudentEaxmRecordBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns the concrete binding for it. A
    // null component means no custom DataBindingComponent is used.
    return ViewDataBinding.<ActivityCoachStudentEaxmRecordBinding>inflateInternal(inflater, R.layout.activity_coach_student_eaxm_record, null, false, component);
  }

  @NonNull
  public static ActivityCoachStudentEaxmRecordBinding inflateLayoutAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the new view is added to root. If false, root only supplies layout
    // parameters.
    return inflateLayoutAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCoachStudentEaxmRecordBinding inflateLayoutAttached(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Takes the same inflation path as the detached overload; only the parent and attach flag
    // differ.
    return ViewDataBinding.<ActivityCoachStudentEaxmRecordBinding>inflateInternal(inflater, R.layout.activity_coach_student_eaxm_record, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated from this layout instead of inflating a new one.
   */
  public static ActivityCoachStudentEaxmRecordBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoachStudentEaxmRecordBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind looks up the binding for the layout id. The cast throws ClassCastException if a binding
    // of another type comes back.
    return (ActivityCoachStudentEaxmRecordBinding)bind(component, view, R.layout.activity_coach_student_eaxm_record);
  }
}
