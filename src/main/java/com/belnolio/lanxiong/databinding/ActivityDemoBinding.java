/*
 * Declares a holder of typed references to the views of the activity_demo layout, as one public,
 * final, non-null field per view, each set once by the constructor. The class is abstract.
 * ActivityDemoBindingImpl looks each view up by index and passes the views to the constructor in
 * its parameter order. Callers get an instance by inflating the layout through an inflate
 * overload, each of which ends in ViewDataBinding.inflateInternal with R.layout.activity_demo.
 * They can also wrap an already inflated root with bind. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belnolio.lanxiong.R;

public abstract class ActivityDemoBinding extends ViewDataBinding {
  /**
   * imageView6 keeps the same name as its id R.id.imageView6 and its parameter, and it is the only
   * id here with no layoutTrueExam prefix in any letter case.
   */
  @NonNull
  public final ImageView imageView6;

  /**
   * trueExamBack receives layoutTrueExamBack and keeps TrueExam in its name. Most of the fields
   * after it drop the whole layoutTrueExam prefix, e.g. carType comes from layoutTrueExamCarType.
   */
  @NonNull
  public final ImageView trueExamBack;

  @NonNull
  public final TextView carType;

  @NonNull
  public final TextView chooseA;

  @NonNull
  public final TextView chooseB;

  @NonNull
  public final TextView chooseC;

  @NonNull
  public final TextView chooseD;

  @NonNull
  public final TextView commit;

  @NonNull
  public final ImageView img0;

  @NonNull
  public final TextView lastQuestion;

  /**
   * examName is filled from layoutTrueExamName, so its name is not the parameter name with the
   * prefix removed.
   */
  @NonNull
  public final TextView examName;

  @NonNull
  public final TextView nextQuestion;

  @NonNull
  public final TextView nowAnswer;

  @NonNull
  public final TextView nowAnswerA;

  @NonNull
  public final TextView nowAnswerB;

  @NonNull
  public final TextView nowAnswerC;

  @NonNull
  public final TextView nowAnswerD;

  @NonNull
  public final TextView questionType;

  @NonNull
  public final TextView questionTypeText;

  /**
   * These three fields are typed as RecyclerView, so the Impl casts bindings[44] to bindings[46]
   * to that class, and a view of another class under those ids would fail the cast.
   */
  @NonNull
  public final RecyclerView recyclerView0;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView sex;

  @NonNull
  public final TextView strokeBg1;

  @NonNull
  public final TextView strokeBg2;

  @NonNull
  public final TextView strokeBg3;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView text0;

  @NonNull
  public final TextView text1;

  /**
   * Fields and parameters list text10 to text14 between text1 and text2. The positional order is
   * therefore text0, text1, text10 to text14, then text2 to text9, and passing the views in
   * numeric order would put them into the wrong fields.
   */
  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text12;

  @NonNull
  public final TextView text13;

  @NonNull
  public final TextView text14;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView trueAnswer;

  @NonNull
  public final TextView userAnswer;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView strokeBga;

  /**
   * Stores each argument in its field in parameter order. The first three arguments go to
   * ViewDataBinding, where _localFieldCount is the number of observable local fields; the Impl
   * passes 0.
   */
  public ActivityDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView6, ImageView layoutTrueExamBack, TextView layoutTrueExamCarType,
      TextView layoutTrueExamChooseA, TextView layoutTrueExamChooseB,
      TextView layoutTrueExamChooseC, TextView layoutTrueExamChooseD,
      TextView layoutTrueExamCommit, ImageView layoutTrueExamImg0,
      TextView layoutTrueExamLastQuestion, TextView layoutTrueExamName,
      TextView layoutTrueExamNextQuestion, TextView layoutTrueExamNowAnswer,
      TextView layoutTrueExamNowAnswerA, TextView layoutTrueExamNowAnswerB,
      TextView layoutTrueExamNowAnswerC, TextView layoutTrueExamNowAnswerD,
      TextView layoutTrueExamQuestionType, TextView layoutTrueExamQuestionTypeText,
      RecyclerView layoutTrueExamRecyclerView0, RecyclerView layoutTrueExamRecyclerView1,
      RecyclerView layoutTrueExamRecyclerView2, TextView layoutTrueExamSex,
      TextView layoutTrueExamStrokeBg1, TextView layoutTrueExamStrokeBg2,
      TextView layoutTrueExamStrokeBg3, TextView layoutTrueExamSubject,
      TextView layoutTrueExamText0, TextView layoutTrueExamText1, TextView layoutTrueExamText10,
      TextView layoutTrueExamText11, TextView layoutTrueExamText12, TextView layoutTrueExamText13,
      TextView layoutTrueExamText14, TextView layoutTrueExamText2, TextView layoutTrueExamText3,
      TextView layoutTrueExamText4, TextView layoutTrueExamText5, TextView layoutTrueExamText6,
      TextView layoutTrueExamText7, TextView layoutTrueExamText8, TextView layoutTrueExamText9,
      TextView layoutTrueExamTime, TextView layoutTrueExamTrueAnswer,
      TextView layoutTrueExamUserAnswer, ViewPager2 layoutTrueExamViewPager,
      TextView layouttrueexamStrokebga) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView6 = imageView6;
    this.trueExamBack = layoutTrueExamBack;
    this.carType = layoutTrueExamCarType;
    this.chooseA = layoutTrueExamChooseA;
    this.chooseB = layoutTrueExamChooseB;
    this.chooseC = layoutTrueExamChooseC;
    this.chooseD = layoutTrueExamChooseD;
    this.commit = layoutTrueExamCommit;
    this.img0 = layoutTrueExamImg0;
    this.lastQuestion = layoutTrueExamLastQuestion;
    this.examName = layoutTrueExamName;
    this.nextQuestion = layoutTrueExamNextQuestion;
    this.nowAnswer = layoutTrueExamNowAnswer;
    this.nowAnswerA = layoutTrueExamNowAnswerA;
    this.nowAnswerB = layoutTrueExamNowAnswerB;
    this.nowAnswerC = layoutTrueExamNowAnswerC;
    this.nowAnswerD = layoutTrueExamNowAnswerD;
    this.questionType = layoutTrueExamQuestionType;
    this.questionTypeText = layoutTrueExamQuestionTypeText;
    this.recyclerView0 = layoutTrueExamRecyclerView0;
    this.recyclerView1 = layoutTrueExamRecyclerView1;
    this.recyclerView2 = layoutTrueExamRecyclerView2;
    this.sex = layoutTrueExamSex;
    this.strokeBg1 = layoutTrueExamStrokeBg1;
    this.strokeBg2 = layoutTrueExamStrokeBg2;
    this.strokeBg3 = layoutTrueExamStrokeBg3;
    this.subject = layoutTrueExamSubject;
    this.text0 = layoutTrueExamText0;
    this.text1 = layoutTrueExamText1;
    this.text10 = layoutTrueExamText10;
    this.text11 = layoutTrueExamText11;
    this.text12 = layoutTrueExamText12;
    this.text13 = layoutTrueExamText13;
    this.text14 = layoutTrueExamText14;
    this.text2 = layoutTrueExamText2;
    this.text3 = layoutTrueExamText3;
    this.text4 = layoutTrueExamText4;
    this.text5 = layoutTrueExamText5;
    this.text6 = layoutTrueExamText6;
    this.text7 = layoutTrueExamText7;
    this.text8 = layoutTrueExamText8;
    this.text9 = layoutTrueExamText9;
    this.time = layoutTrueExamTime;
    this.trueAnswer = layoutTrueExamTrueAnswer;
    this.userAnswer = layoutTrueExamUserAnswer;
    this.viewPager = layoutTrueExamViewPager;
    // strokeBga is taken from the parameter with lowercase spelling, matching the id
    // R.id.layouttrueexamStrokebga.
    this.strokeBga = layouttrueexamStrokebga;
  }

  /**
   * Inflates with the default component. When attachToRoot is false, root only supplies layout
   * parameters and the inflated view is not added to it.
   */
  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit type argument makes inflateInternal return the binding already typed as
   * ActivityDemoBinding.
   */
  @Deprecated
  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDemoBinding>inflateInternal(inflater, R.layout.activity_demo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() itself, for example through
   * setContentView.
   */
  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument overload with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDemoBinding>inflateInternal(inflater, R.layout.activity_demo, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_demo, using the default component.
   */
  public static ActivityDemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDemoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so view is expected to be the root
    // of R.layout.activity_demo.
    return (ActivityDemoBinding)ViewDataBinding.bind(component, view, R.layout.activity_demo);
  }
}
