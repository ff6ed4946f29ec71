/*
 * Declares typed view handles for the question-bank exercise layout: a top toolbar, a pager, a
 * bottom answer bar, a mic button and a classification list. The constructor only copies each
 * passed view into a final field; the concrete subclass calls it with views taken from a mapped
 * bindings array. Static factory methods either inflate the layout resource or bind a view that is
 * already inflated. The plain variants pass DataBindingUtil's default component to the deprecated
 * component-taking variants, and those end in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_question_bank_exercise.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belnolio.lanxiong.R;

public abstract class ActivityQuestionBankExerciseBinding extends ViewDataBinding {
  @NonNull
  public final TextView learnClearProgress;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout bottomLayoutBar;

  @NonNull
  public final ImageView btnBottomMic;

  @NonNull
  public final ImageView imgBixueti;

  @NonNull
  public final ImageView imgKandan;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final TextView itemTopTitle;

  @NonNull
  public final ImageView itemTopBack;

  @NonNull
  public final LinearLayout layoutBottomMic;

  @NonNull
  public final LinearLayout lly;

  @NonNull
  public final LinearLayout llyBixueti;

  @NonNull
  public final LinearLayout llyByclassifytype;

  @NonNull
  public final LinearLayout llyKandan;

  @NonNull
  public final LinearLayout llySetting;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final RelativeLayout detailsLayout;

  @NonNull
  public final TextView textBixueti;

  @NonNull
  public final TextView textKandan;

  @NonNull
  public final TextView textNextQuestion;

  @NonNull
  public final TextView textPreviousQuestion;

  @NonNull
  public final TextView textTimuNumber;

  @NonNull
  public final TextView textTrue;

  @NonNull
  public final TextView textWrong;

  @NonNull
  public final RelativeLayout toolbarTitle;

  @NonNull
  public final TextView textBottomMic;

  @NonNull
  public final View viewMain;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewBottomLayoutBar;

  @NonNull
  public final View viewTop;

  /**
   * Parameter names differ from field names: LearnClearProgress fills learnClearProgress,
   * mRecyclerView fills recyclerView and rlAd fills adLayout. Many parameters share a type, so
   * callers must pass views in exactly this positional order. A swapped pair of TextViews still
   * compiles but points the fields at the wrong views.
   */
  public ActivityQuestionBankExerciseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView LearnClearProgress, RelativeLayout bottomLayout,
      RelativeLayout bottomLayoutBar, ImageView btnBottomMic, ImageView imgBixueti,
      ImageView imgKandan, ImageView imgSetting, TextView itemTopTitle, ImageView itemtopback,
      LinearLayout layoutBottomMic, LinearLayout lly, LinearLayout llyBixueti,
      LinearLayout llyByclassifytype, LinearLayout llyKandan, LinearLayout llySetting,
      RecyclerView mRecyclerView, ViewPager2 mViewPager, RelativeLayout relativelayoutTop,
      RelativeLayout rlAd, RelativeLayout rlDetails, TextView tevBixueti, TextView tevKandan,
      TextView tevNextQuestion, TextView tevPreviousQuestion, TextView tevTimuNumber,
      TextView tevTrue, TextView tevWrong, RelativeLayout toolbarTitle, TextView tvBottomMic,
      View view, View viewBottom, View viewBottomLayoutBar, View viewTop) {
    // The local field count tells the base class how many observable fields this binding watches;
    // the shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.learnClearProgress = LearnClearProgress;
    this.bottomLayout = bottomLayout;
    this.bottomLayoutBar = bottomLayoutBar;
    this.btnBottomMic = btnBottomMic;
    this.imgBixueti = imgBixueti;
    this.imgKandan = imgKandan;
    this.imgSetting = imgSetting;
    this.itemTopTitle = itemTopTitle;
    this.itemTopBack = itemtopback;
    this.layoutBottomMic = layoutBottomMic;
    this.lly = lly;
    this.llyBixueti = llyBixueti;
    this.llyByclassifytype = llyByclassifytype;
    this.llyKandan = llyKandan;
    this.llySetting = llySetting;
    this.recyclerView = mRecyclerView;
    this.viewPager = mViewPager;
    this.topLayout = relativelayoutTop;
    this.adLayout = rlAd;
    this.detailsLayout = rlDetails;
    this.textBixueti = tevBixueti;
    this.textKandan = tevKandan;
    this.textNextQuestion = tevNextQuestion;
    this.textPreviousQuestion = tevPreviousQuestion;
    this.textTimuNumber = tevTimuNumber;
    this.textTrue = tevTrue;
    this.textWrong = tevWrong;
    this.toolbarTitle = toolbarTitle;
    this.textBottomMic = tvBottomMic;
    this.viewMain = view;
    this.viewBottom = viewBottom;
    this.viewBottomLayoutBar = viewBottomLayoutBar;
    this.viewTop = viewTop;
  }

  @NonNull
  public static ActivityQuestionBankExerciseBinding inflateLayout(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the returned root view
    // itself.
    return inflateLayoutWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQuestionBankExerciseBinding inflateLayoutWithRoot(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Under the usual LayoutInflater rule, attachToRoot true adds the new view to root. With
    // false, root only supplies layout parameters.
    return inflateLayoutWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionBankExerciseBinding inflateLayoutWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal returns a ViewDataBinding; the cast relies on this layout resource mapping
    // to this binding class.
    return (ActivityQuestionBankExerciseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_question_bank_exercise, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityQuestionBankExerciseBinding inflateLayoutWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false inflates the view standalone.
    return (ActivityQuestionBankExerciseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_question_bank_exercise, null, false, component);
  }

  public static ActivityQuestionBankExerciseBinding bindLayout(@NonNull View view) {
    // The given view must be the root of an already inflated activity_question_bank_exercise
    // layout.
    return bindLayoutWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionBankExerciseBinding bindLayoutWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind resolves the binding for this layout id and view; the cast assumes the view came from
    // this layout.
    return (ActivityQuestionBankExerciseBinding)bind(component, view, R.layout.activity_question_bank_exercise);
  }
}
