/*
 * Declares the typed view fields of the activity_bank_exercises_details layout and the static
 * factories that produce them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * this layout id, and bind wraps a tree that is already inflated. In both cases the library
 * creates the binding object for the layout, and that object's constructor passes the located
 * views to the positional constructor here. The fields are final and set once, so each reference
 * stays fixed for the life of the binding. Many views come in pairs, one name with the bixuan
 * prefix and one without, such as tevTrue and bixuanTevTrue.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.baselib.ui.widget.conner.BackgroundButton;
import com.belnolio.lanxiong.R;
import com.belnolio.lanxiong.widget.CircularWaveHeader;

public abstract class ActivityBankExercisesDetailsBinding extends ViewDataBinding {
  /**
   * Filled from the constructor's first view parameter, which is spelled LearnClearProgress there.
   */
  @NonNull
  public final TextView learnClearProgress;

  @NonNull
  public final CoordinatorLayout allQuestionBank;

  /**
   * The fields from here down to bixuanLlyByClassifyType carry the bixuan prefix. All but
   * bixuanQuestionBank have an unprefixed field of the same type further down, for example
   * bixuanMViewPager and mViewPager. Paired fields share a type, so swapping their constructor
   * arguments still compiles, and only the argument position decides which view each field holds.
   */
  @NonNull
  public final RelativeLayout bixuanBottomLayout;

  @NonNull
  public final RelativeLayout bixuanBottomLayoutBar;

  @NonNull
  public final ImageView bixuanBtnBottomMic;

  @NonNull
  public final LinearLayout bixuanLayoutBottomMic;

  @NonNull
  public final TextView bixuanLearnClearProgress;

  @NonNull
  public final LinearLayout bixuanLly;

  @NonNull
  public final RecyclerView bixuanMRecyclerView;

  @NonNull
  public final ViewPager2 bixuanMViewPager;

  @NonNull
  public final CoordinatorLayout bixuanQuestionBank;

  @NonNull
  public final RelativeLayout bixuanRelativelayoutTop;

  @NonNull
  public final TextView bixuanTevNextQuestion;

  @NonNull
  public final TextView bixuanTevPreviousQuestion;

  @NonNull
  public final TextView bixuanTevTimuNumber;

  @NonNull
  public final TextView bixuanTevTrue;

  @NonNull
  public final TextView bixuanTevWrong;

  @NonNull
  public final TextView bixuanTvBottomMic;

  @NonNull
  public final View bixuanViewBottom;

  @NonNull
  public final View bixuanViewBottomLayoutBar;

  @NonNull
  public final LinearLayout bixuanLlyByClassifyType;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout bottomLayoutBar;

  @NonNull
  public final BackgroundButton btGoOn;

  @NonNull
  public final BackgroundButton btLook;

  @NonNull
  public final ImageView btnBottomMic;

  @NonNull
  public final BackgroundButton btnElevate;

  @NonNull
  public final ImageView imgBixueti;

  @NonNull
  public final ImageView imgKandan;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final TextView itemTopTitle;

  /**
   * Filled from the parameter itemcircumstance; the next field is filled from itemtopback. The
   * case differs, but the order matches.
   */
  @NonNull
  public final ImageView itemCircumstance;

  @NonNull
  public final ImageView itemTopBack;

  @NonNull
  public final LinearLayout layoutBottomMic;

  @NonNull
  public final LinearLayout lly;

  @NonNull
  public final LinearLayout llyBixueti;

  @NonNull
  public final LinearLayout llyByClassifyType;

  @NonNull
  public final LinearLayout llyKandan;

  @NonNull
  public final LinearLayout llySetting;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final ViewPager2 mViewPager;

  @NonNull
  public final RelativeLayout relativelayoutTop;

  @NonNull
  public final RelativeLayout rlAd;

  @NonNull
  public final RelativeLayout rlCircumstance;

  @NonNull
  public final RelativeLayout rlDetails;

  @NonNull
  public final RelativeLayout rlHead;

  /**
   * Filled from the parameter spelled tevAllMunber.
   */
  @NonNull
  public final TextView tevAllNumber;

  @NonNull
  public final TextView tevBixueti;

  @NonNull
  public final TextView tevCorrectness;

  @NonNull
  public final TextView tevCtsu;

  @NonNull
  public final TextView tevKandan;

  @NonNull
  public final TextView tevNextQuestion;

  @NonNull
  public final TextView tevPreviousQuestion;

  @NonNull
  public final TextView tevTimuNumber;

  @NonNull
  public final TextView tevTrue;

  @NonNull
  public final TextView tevWrong;

  @NonNull
  public final RelativeLayout toolbarTitle;

  @NonNull
  public final TextView tvBottomMic;

  /**
   * Filled from the constructor parameter named simply view.
   */
  @NonNull
  public final View viewMain;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewBottomLayoutBar;

  @NonNull
  public final View viewTop;

  /**
   * This is the only field typed as the app's CircularWaveHeader. If the layout puts another view
   * class at its id, the cast in the binding subclass throws ClassCastException.
   */
  @NonNull
  public final CircularWaveHeader viewWave;

  /**
   * Takes every view by position, in the same order as the field declarations, and only copies
   * references. _localFieldCount is passed to ViewDataBinding, which sizes its tracking of
   * observed fields with it; the subclass in this document passes 0.
   */
  public ActivityBankExercisesDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView LearnClearProgress, CoordinatorLayout allQuestionBank,
      RelativeLayout bixuanBottomLayout, RelativeLayout bixuanBottomLayoutBar,
      ImageView bixuanBtnBottomMic, LinearLayout bixuanLayoutBottomMic,
      TextView bixuanLearnClearProgress, LinearLayout bixuanLly, RecyclerView bixuanMRecyclerView,
      ViewPager2 bixuanMViewPager, CoordinatorLayout bixuanQuestionBank,
      RelativeLayout bixuanRelativelayoutTop, TextView bixuanTevNextQuestion,
      TextView bixuanTevPreviousQuestion, TextView bixuanTevTimuNumber, TextView bixuanTevTrue,
      TextView bixuanTevWrong, TextView bixuanTvBottomMic, View bixuanViewBottom,
      View bixuanViewBottomLayoutBar, LinearLayout bixuanllyByclassifytype,
      RelativeLayout bottomLayout, RelativeLayout bottomLayoutBar, BackgroundButton btGoOn,
      BackgroundButton btLook, ImageView btnBottomMic, BackgroundButton btnElevate,
      ImageView imgBixueti, ImageView imgKandan, ImageView imgSetting, TextView itemTopTitle,
      ImageView itemcircumstance, ImageView itemtopback, LinearLayout layoutBottomMic,
      LinearLayout lly, LinearLayout llyBixueti, LinearLayout llyByclassifytype,
      LinearLayout llyKandan, LinearLayout llySetting, RecyclerView mRecyclerView,
      ViewPager2 mViewPager, RelativeLayout relativelayoutTop, RelativeLayout rlAd,
      RelativeLayout rlCircumstance, RelativeLayout rlDetails, RelativeLayout rlHead,
      TextView tevAllMunber, TextView tevBixueti, TextView tevCorrectness, TextView tevCtsu,
      TextView tevKandan, TextView tevNextQuestion, TextView tevPreviousQuestion,
      TextView tevTimuNumber, TextView tevTrue, TextView tevWrong, RelativeLayout toolbarTitle,
      TextView tvBottomMic, View view, View viewBottom, View viewBottomLayoutBar, View viewTop,
      CircularWaveHeader viewWave) {
    // Java requires the super call first. It stores the component and root before any field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.learnClearProgress = LearnClearProgress;
    this.allQuestionBank = allQuestionBank;
    this.bixuanBottomLayout = bixuanBottomLayout;
    this.bixuanBottomLayoutBar = bixuanBottomLayoutBar;
    this.bixuanBtnBottomMic = bixuanBtnBottomMic;
    this.bixuanLayoutBottomMic = bixuanLayoutBottomMic;
    this.bixuanLearnClearProgress = bixuanLearnClearProgress;
    this.bixuanLly = bixuanLly;
    this.bixuanMRecyclerView = bixuanMRecyclerView;
    this.bixuanMViewPager = bixuanMViewPager;
    this.bixuanQuestionBank = bixuanQuestionBank;
    this.bixuanRelativelayoutTop = bixuanRelativelayoutTop;
    this.bixuanTevNextQuestion = bixuanTevNextQuestion;
    this.bixuanTevPreviousQuestion = bixuanTevPreviousQuestion;
    this.bixuanTevTimuNumber = bixuanTevTimuNumber;
    this.bixuanTevTrue = bixuanTevTrue;
    this.bixuanTevWrong = bixuanTevWrong;
    this.bixuanTvBottomMic = bixuanTvBottomMic;
    this.bixuanViewBottom = bixuanViewBottom;
    this.bixuanViewBottomLayoutBar = bixuanViewBottomLayoutBar;
    // The parameter is spelled bixuanllyByclassifytype, and the field uses mixed case.
    this.bixuanLlyByClassifyType = bixuanllyByclassifytype;
    this.bottomLayout = bottomLayout;
    this.bottomLayoutBar = bottomLayoutBar;
    this.btGoOn = btGoOn;
    this.btLook = btLook;
    this.btnBottomMic = btnBottomMic;
    this.btnElevate = btnElevate;
    this.imgBixueti = imgBixueti;
    this.imgKandan = imgKandan;
    this.imgSetting = imgSetting;
    this.itemTopTitle = itemTopTitle;
    this.itemCircumstance = itemcircumstance;
    this.itemTopBack = itemtopback;
    this.layoutBottomMic = layoutBottomMic;
    this.lly = lly;
    this.llyBixueti = llyBixueti;
    this.llyByClassifyType = llyByclassifytype;
    this.llyKandan = llyKandan;
    this.llySetting = llySetting;
    this.mRecyclerView = mRecyclerView;
    this.mViewPager = mViewPager;
    this.relativelayoutTop = relativelayoutTop;
    this.rlAd = rlAd;
    this.rlCircumstance = rlCircumstance;
    this.rlDetails = rlDetails;
    this.rlHead = rlHead;
    // The spelling of the source parameter, tevAllMunber, differs from the field name.
    this.tevAllNumber = tevAllMunber;
    this.tevBixueti = tevBixueti;
    this.tevCorrectness = tevCorrectness;
    this.tevCtsu = tevCtsu;
    this.tevKandan = tevKandan;
    this.tevNextQuestion = tevNextQuestion;
    this.tevPreviousQuestion = tevPreviousQuestion;
    this.tevTimuNumber = tevTimuNumber;
    this.tevTrue = tevTrue;
    this.tevWrong = tevWrong;
    this.toolbarTitle = toolbarTitle;
    this.tvBottomMic = tvBottomMic;
    // The field viewMain receives the parameter named view.
    this.viewMain = view;
    this.viewBottom = viewBottom;
    this.viewBottomLayoutBar = viewBottomLayoutBar;
    this.viewTop = viewTop;
    this.viewWave = viewWave;
  }

  /**
   * Inflates with no parent, so the root's layout params in the XML are not resolved against a
   * container. It uses the app-wide default component.
   */
  @NonNull
  public static ActivityBankExercisesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a parent and attachToRoot false, the parent only supplies layout params. With true, the
   * inflated views are also added to that parent.
   */
  @NonNull
  public static ActivityBankExercisesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankExercisesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the fixed layout id. The type argument relies on the
    // library returning the binding registered for that layout.
    return ViewDataBinding.<ActivityBankExercisesDetailsBinding>inflateInternal(inflater, R.layout.activity_bank_exercises_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBankExercisesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityBankExercisesDetailsBinding>inflateInternal(inflater, R.layout.activity_bank_exercises_details, null, false, component);
  }

  /**
   * Use this for a tree already inflated from activity_bank_exercises_details, for example by
   * setContentView, instead of inflating again.
   */
  public static ActivityBankExercisesDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankExercisesDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id and casts the result to this type.
    return (ActivityBankExercisesDetailsBinding)bind(component, view, R.layout.activity_bank_exercises_details);
  }
}
