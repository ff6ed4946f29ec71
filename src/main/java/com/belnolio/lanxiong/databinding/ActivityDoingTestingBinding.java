/*
 * Holds typed references to the views of the activity_doing_testing layout as public, final,
 * non-null fields, each set once by the constructor from arguments given in a fixed positional
 * order. Instances come from the inflate overloads, which call ViewDataBinding.inflateInternal
 * with R.layout.activity_doing_testing, or from bind on an already inflated root. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The question pager
 * field is typed as the project's NonSwipeableViewPager rather than a library pager class.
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

import com.belnolio.lanxiong.R;
import com.belnolio.lanxiong.widget.NonSwipeableViewPager;

public abstract class ActivityDoingTestingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAnswer;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgYouAnswer;

  /**
   * startItemLayout is filled from the parameter itemConllyStart. Many fields here are renamed
   * from their parameters, so match positions rather than names when editing the constructor.
   */
  @NonNull
  public final LinearLayout startItemLayout;

  @NonNull
  public final ImageView img0;

  @NonNull
  public final TextView lastQuestion;

  @NonNull
  public final TextView nextQuestion;

  @NonNull
  public final RecyclerView recyclerView0;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  /**
   * examViewPager has the NonSwipeableViewPager type and receives layoutTrueExamViewPager.
   */
  @NonNull
  public final NonSwipeableViewPager examViewPager;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  /**
   * layout3 is a RelativeLayout while layout1 and layout2 are LinearLayouts, and all three come
   * from the parameters lly1 to lly3.
   */
  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final LinearLayout optionLayoutA1;

  @NonNull
  public final LinearLayout optionLayoutA2;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final TextView optionA1Text;

  @NonNull
  public final TextView optionA2Text;

  @NonNull
  public final TextView optionA3Text;

  @NonNull
  public final TextView optionA4Text;

  @NonNull
  public final TextView carTypeText;

  @NonNull
  public final TextView jkText;

  /**
   * subjectTypeText receives tevKemuType.
   */
  @NonNull
  public final TextView subjectTypeText;

  @NonNull
  public final TextView ktText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView ndaText;

  @NonNull
  public final TextView questionTypeText;

  @NonNull
  public final TextView questionTypeContextText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tmText;

  @NonNull
  public final TextView trueContextText;

  @NonNull
  public final TextView xbText;

  @NonNull
  public final TextView xxText;

  @NonNull
  public final TextView xzText;

  @NonNull
  public final TextView youAnswerText;

  @NonNull
  public final TextView sysjText;

  /**
   * Assigns each view argument to one field in declaration order, so the argument types must match
   * by position. For example, the fourth view argument is a LinearLayout and the eleventh is a
   * NonSwipeableViewPager.
   */
  public ActivityDoingTestingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgAnswer, ImageView imgClose, ImageView imgYouAnswer,
      LinearLayout itemConllyStart, ImageView layoutTrueExamImg0,
      TextView layoutTrueExamLastQuestion, TextView layoutTrueExamNextQuestion,
      RecyclerView layoutTrueExamRecyclerView0, RecyclerView layoutTrueExamRecyclerView1,
      RecyclerView layoutTrueExamRecyclerView2, NonSwipeableViewPager layoutTrueExamViewPager,
      LinearLayout lly1, LinearLayout lly2, RelativeLayout lly3, LinearLayout llyAoption1,
      LinearLayout llyAoption2, TextView tevAnswer, TextView tevAoption1, TextView tevAoption2,
      TextView tevAoption3, TextView tevAoption4, TextView tevCarType, TextView tevJk,
      TextView tevKemuType, TextView tevKt, TextView tevName, TextView tevNda,
      TextView tevQuestionType, TextView tevQuestionTypeContext, TextView tevSubmit,
      TextView tevTime, TextView tevTm, TextView tevTrueContext, TextView tevXb, TextView tevXx,
      TextView tevXz, TextView tevYouAnswer, TextView tevsysj) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAnswer = imgAnswer;
    this.imgClose = imgClose;
    this.imgYouAnswer = imgYouAnswer;
    this.startItemLayout = itemConllyStart;
    this.img0 = layoutTrueExamImg0;
    this.lastQuestion = layoutTrueExamLastQuestion;
    this.nextQuestion = layoutTrueExamNextQuestion;
    this.recyclerView0 = layoutTrueExamRecyclerView0;
    this.recyclerView1 = layoutTrueExamRecyclerView1;
    this.recyclerView2 = layoutTrueExamRecyclerView2;
    this.examViewPager = layoutTrueExamViewPager;
    this.layout1 = lly1;
    this.layout2 = lly2;
    this.layout3 = lly3;
    this.optionLayoutA1 = llyAoption1;
    this.optionLayoutA2 = llyAoption2;
    this.answerText = tevAnswer;
    this.optionA1Text = tevAoption1;
    this.optionA2Text = tevAoption2;
    this.optionA3Text = tevAoption3;
    this.optionA4Text = tevAoption4;
    this.carTypeText = tevCarType;
    this.jkText = tevJk;
    this.subjectTypeText = tevKemuType;
    this.ktText = tevKt;
    this.nameText = tevName;
    this.ndaText = tevNda;
    this.questionTypeText = tevQuestionType;
    this.questionTypeContextText = tevQuestionTypeContext;
    this.submitText = tevSubmit;
    this.timeText = tevTime;
    this.tmText = tevTm;
    this.trueContextText = tevTrueContext;
    this.xbText = tevXb;
    this.xxText = tevXx;
    this.xzText = tevXz;
    this.youAnswerText = tevYouAnswer;
    // sysjText takes tevsysj, the only parameter spelled with a lowercase letter after tev.
    this.sysjText = tevsysj;
  }

  /**
   * Inflates with the default component. root supplies layout parameters, and it becomes the
   * parent only when attachToRoot is true.
   */
  @NonNull
  public static ActivityDoingTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDoingTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id and the given component to inflateInternal, which returns the binding
    // typed as ActivityDoingTestingBinding.
    return ViewDataBinding.<ActivityDoingTestingBinding>inflateInternal(inflater, R.layout.activity_doing_testing, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityDoingTestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument overload with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityDoingTestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDoingTestingBinding>inflateInternal(inflater, R.layout.activity_doing_testing, null, false, component);
  }

  /**
   * Wraps an already inflated activity_doing_testing root, using the default component.
   */
  public static ActivityDoingTestingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDoingTestingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned by ViewDataBinding.bind for this layout id, so view is expected
    // to be that layout's root.
    return (ActivityDoingTestingBinding)ViewDataBinding.bind(component, view, R.layout.activity_doing_testing);
  }
}
