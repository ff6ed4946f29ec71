/*
 * Holds typed references to the views of the activity_summaryofskillsdetails layout: top-bar back,
 * title and right-hand views, a scrolling body with title, knack and question text, a question
 * image, four option rows A to D each with a label and a selection image, and a go button in the
 * footer row. A subclass supplies every view once through the constructor, after which the fields
 * cannot change. Each static inflate and bind overload ends in ViewDataBinding's inflateInternal
 * or bind with this layout id, using DataBindingUtil's default component when none is passed.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundLinearLayout;
import com.belnolio.lanxiong.R;

/**
 * Abstract: the concrete subclass maps the inflated tree to these fields, and callers reach an
 * instance through the static factories below.
 */
public abstract class ActivitySummaryofskillsdetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageTopRight;

  @NonNull
  public final ImageView imgQuestionImgUrl;

  @NonNull
  public final ImageView imgSelectOptionA;

  @NonNull
  public final ImageView imgSelectOptionB;

  @NonNull
  public final ImageView imgSelectOptionC;

  @NonNull
  public final ImageView imgSelectOptionD;

  @NonNull
  public final ImageView itemBack;

  @NonNull
  public final TextView itemTopRight;

  @NonNull
  public final TextView itemTopTitle;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llOptionA;

  @NonNull
  public final LinearLayout llOptionB;

  @NonNull
  public final LinearLayout llOptionC;

  @NonNull
  public final LinearLayout llOptionD;

  @NonNull
  public final BackgroundLinearLayout rlGo;

  @NonNull
  public final NestedScrollView scrollMid;

  @NonNull
  public final TextView tevGo;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvKnackExplain;

  @NonNull
  public final TextView tvKnackText;

  @NonNull
  public final TextView tvOptionA;

  @NonNull
  public final TextView tvOptionB;

  @NonNull
  public final TextView tvOptionC;

  @NonNull
  public final TextView tvOptionD;

  @NonNull
  public final TextView tvQuestionText;

  @NonNull
  public final View contentView;

  /**
   * Arguments map to fields by position only, so this order must match the order the subclass
   * passes its bindings slots; swapping two same-typed arguments such as tvOptionA and tvOptionB
   * still compiles but makes each field reference the other view. The last parameter, view, fills
   * contentView.
   */
  public ActivitySummaryofskillsdetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageTopRight, ImageView imgQuestionImgUrl,
      ImageView imgSelectOptionA, ImageView imgSelectOptionB, ImageView imgSelectOptionC,
      ImageView imgSelectOptionD, ImageView itemBack, TextView itemTopRight, TextView itemTopTitle,
      LinearLayout llFooter, LinearLayout llOptionA, LinearLayout llOptionB, LinearLayout llOptionC,
      LinearLayout llOptionD, BackgroundLinearLayout rlGo, NestedScrollView scrollMid,
      TextView tevGo, TextView tvItemTitle, TextView tvKnackExplain, TextView tvKnackText,
      TextView tvOptionA, TextView tvOptionB, TextView tvOptionC, TextView tvOptionD,
      TextView tvQuestionText, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTopRight = imageTopRight;
    this.imgQuestionImgUrl = imgQuestionImgUrl;
    this.imgSelectOptionA = imgSelectOptionA;
    this.imgSelectOptionB = imgSelectOptionB;
    this.imgSelectOptionC = imgSelectOptionC;
    this.imgSelectOptionD = imgSelectOptionD;
    this.itemBack = itemBack;
    this.itemTopRight = itemTopRight;
    this.itemTopTitle = itemTopTitle;
    this.llFooter = llFooter;
    this.llOptionA = llOptionA;
    this.llOptionB = llOptionB;
    this.llOptionC = llOptionC;
    this.llOptionD = llOptionD;
    this.rlGo = rlGo;
    this.scrollMid = scrollMid;
    this.tevGo = tevGo;
    this.tvItemTitle = tvItemTitle;
    this.tvKnackExplain = tvKnackExplain;
    this.tvKnackText = tvKnackText;
    this.tvOptionA = tvOptionA;
    this.tvOptionB = tvOptionB;
    this.tvOptionC = tvOptionC;
    this.tvOptionD = tvOptionD;
    this.tvQuestionText = tvQuestionText;
    this.contentView = view;
  }

  @NonNull
  public static ActivitySummaryofskillsdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySummaryofskillsdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySummaryofskillsdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<ActivitySummaryofskillsdetailsBinding>inflateInternal(inflater, R.layout.activity_summaryofskillsdetails, root, attachToRoot, component);
  }

  public static ActivitySummaryofskillsdetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySummaryofskillsdetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast relies on the view coming from
    // activity_summaryofskillsdetails.
    return (ActivitySummaryofskillsdetailsBinding)bind(component, view, R.layout.activity_summaryofskillsdetails);
  }

  @Deprecated
  @NonNull
  public static ActivitySummaryofskillsdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the parent-aware overload with root null and attachToRoot false.
    return (ActivitySummaryofskillsdetailsBinding)ViewDataBinding.<ActivitySummaryofskillsdetailsBinding>inflateInternal(inflater, R.layout.activity_summaryofskillsdetails, null, false, component);
  }
}
