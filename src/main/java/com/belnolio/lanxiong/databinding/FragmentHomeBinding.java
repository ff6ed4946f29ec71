/*
 * Declares the typed view holder for layout R.layout.fragment_home and the static entry points
 * that build it. Callers get an instance by inflating the layout through one of four inflate
 * overloads, or by attaching to an already inflated root with bind. Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and casts the
 * result to this type. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take it. Every
 * field is final and assigned once in the constructor, so no field changes after the binding is
 * built.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselib.ui.widget.CircleImageView;
import com.android.baselib.ui.widget.conner.BackgroundLinearLayout;
import com.android.baselib.ui.widget.conner.BackgroundRelativeLayout;
import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belnolio.lanxiong.R;

/**
 * Holds one final, non-null reference per id-tagged view in layout R.layout.fragment_home. The concrete
 * subclass fills them from the mapped bindings array, so the parameter order here must stay in
 * step with the cast order there.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Like every field here, it is set once in the constructor and marked non-null. That mark relies
   * on the layout containing a view for the id mapped to this field's slot.
   */
  @NonNull
  public final BackgroundTextView errorCountText;

  @NonNull
  public final ImageView gifImage;

  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final ImageView jjImage;

  @NonNull
  public final ImageView jqzhImage;

  @NonNull
  public final ImageView mnImage;

  @NonNull
  public final ImageView ntImage;

  @NonNull
  public final ImageView xgImage;

  @NonNull
  public final BackgroundLinearLayout bankExercisesLayout;

  @NonNull
  public final LinearLayout classifyLearnLayout;

  @NonNull
  public final LinearLayout errorCollectLayout;

  @NonNull
  public final LinearLayout examPreLayout;

  @NonNull
  public final BackgroundLinearLayout liveLayout;

  /**
   * Typed as BackgroundRelativeLayout, not LinearLayout. The subclass casts this parameter's slot
   * to the same type, so changing one without the other throws ClassCastException when the binding
   * is constructed.
   */
  @NonNull
  public final BackgroundRelativeLayout mockLayout;

  @NonNull
  public final LinearLayout myDataLayout;

  @NonNull
  public final LinearLayout section1Layout;

  @NonNull
  public final LinearLayout section2Layout;

  @NonNull
  public final LinearLayout section3Layout;

  @NonNull
  public final LinearLayout section4Layout;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final LinearLayout tubiaosujiLayout;

  @NonNull
  public final LinearLayout vipTypeLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BackgroundRelativeLayout difficultyOvercomeLayout;

  @NonNull
  public final BackgroundRelativeLayout simplifyLayout;

  @NonNull
  public final BackgroundRelativeLayout summaryOfSkillsLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView selectCityText;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final TextView mockTypeText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView nameText;

  /**
   * Typed as a BackgroundRelativeLayout, so only layout and View methods are available on it
   * without a cast.
   */
  @NonNull
  public final BackgroundRelativeLayout newRuleFlagLayout;

  @NonNull
  public final TextView oneClickLoginText;

  @NonNull
  public final BackgroundTextView openVipText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView section1Text;

  @NonNull
  public final TextView section2Text;

  @NonNull
  public final TextView section3Text;

  @NonNull
  public final TextView section4Text;

  /**
   * Typed as a FrameLayout, so no TextView methods are available on it.
   */
  @NonNull
  public final FrameLayout takeNowLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView typeNameText;

  @NonNull
  public final TextView vipTimeText;

  @NonNull
  public final BackgroundTextView vipTypeText;

  /**
   * Typed only as View, so callers get no widget-specific methods. The same holds for the four
   * section views below.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View section1View;

  @NonNull
  public final View section2View;

  @NonNull
  public final View section3View;

  @NonNull
  public final View section4View;

  /**
   * Called by the concrete subclass with views taken from the mapped bindings array.
   * _localFieldCount goes straight to ViewDataBinding as the number of observable fields the
   * binding tracks; the subclass gives 0. Each argument is stored in the field at the same
   * position in the field list. Parameter order, field order and the subclass cast order must
   * therefore stay aligned one to one, and views of equal type could be swapped without any error.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BackgroundTextView btvErrorCount, ImageView imgGif, CircleImageView imgHaed, ImageView imgJj,
      ImageView imgJqzh, ImageView imgMn, ImageView imgNt, ImageView imgXg,
      BackgroundLinearLayout llyBankExercises, LinearLayout llyClassifyLearn,
      LinearLayout llyErrorcollec, LinearLayout llyExamPre, BackgroundLinearLayout llyLive,
      BackgroundRelativeLayout llyMock, LinearLayout llyMydata, LinearLayout llySection1,
      LinearLayout llySection2, LinearLayout llySection3, LinearLayout llySection4,
      LinearLayout llySwicth, LinearLayout llyTubiaosuji, LinearLayout llyVipType,
      RecyclerView mRecyclerView, BackgroundRelativeLayout rlyDifficultyOvercome,
      BackgroundRelativeLayout rlySimplify, BackgroundRelativeLayout rlySummaryOfSkills,
      SmartRefreshLayout sRefreshLayout, TextView selsctCity, TextView tevCity,
      TextView tevMockType, TextView tevMore, TextView tevName,
      BackgroundRelativeLayout tevNewruleflag, TextView tevOneClickLogin,
      BackgroundTextView tevOpneVip, TextView tevPhone, TextView tevSection1, TextView tevSection2,
      TextView tevSection3, TextView tevSection4, FrameLayout tevTakeNow, TextView tevTime,
      TextView tevTypeName, TextView tevVipTime, BackgroundTextView tevVipType, View view,
      View viewSection1, View viewSection2, View viewSection3, View viewSection4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorCountText = btvErrorCount;
    this.gifImage = imgGif;
    this.headImage = imgHaed;
    this.jjImage = imgJj;
    this.jqzhImage = imgJqzh;
    this.mnImage = imgMn;
    this.ntImage = imgNt;
    this.xgImage = imgXg;
    this.bankExercisesLayout = llyBankExercises;
    this.classifyLearnLayout = llyClassifyLearn;
    this.errorCollectLayout = llyErrorcollec;
    this.examPreLayout = llyExamPre;
    this.liveLayout = llyLive;
    this.mockLayout = llyMock;
    this.myDataLayout = llyMydata;
    this.section1Layout = llySection1;
    this.section2Layout = llySection2;
    this.section3Layout = llySection3;
    this.section4Layout = llySection4;
    this.switchLayout = llySwicth;
    this.tubiaosujiLayout = llyTubiaosuji;
    this.vipTypeLayout = llyVipType;
    this.recyclerView = mRecyclerView;
    this.difficultyOvercomeLayout = rlyDifficultyOvercome;
    this.simplifyLayout = rlySimplify;
    this.summaryOfSkillsLayout = rlySummaryOfSkills;
    this.refreshLayout = sRefreshLayout;
    this.selectCityText = selsctCity;
    this.cityText = tevCity;
    this.mockTypeText = tevMockType;
    this.moreText = tevMore;
    this.nameText = tevName;
    this.newRuleFlagLayout = tevNewruleflag;
    this.oneClickLoginText = tevOneClickLogin;
    this.openVipText = tevOpneVip;
    this.phoneText = tevPhone;
    this.section1Text = tevSection1;
    this.section2Text = tevSection2;
    this.section3Text = tevSection3;
    this.section4Text = tevSection4;
    this.takeNowLayout = tevTakeNow;
    this.timeText = tevTime;
    this.typeNameText = tevTypeName;
    this.vipTimeText = tevVipTime;
    this.vipTypeText = tevVipType;
    this.view = view;
    this.section1View = viewSection1;
    this.section2View = viewSection2;
    this.section3View = viewSection3;
    this.section4View = viewSection4;
  }

  /**
   * Builds a detached binding. It delegates with the default component to the overload that passes
   * a null parent and attachToRoot false, so the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentHomeBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters. Either way the call delegates with the default component.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return FragmentHomeBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The cast holds only while R.layout.fragment_home is mapped to a binding class that extends
    // this one. inflateInternal returns whatever binding the library maps to that layout id.
    return (FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (FragmentHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * The view must be the root of a R.layout.fragment_home inflation; otherwise the library cannot produce
   * this binding type.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    // Delegates to the two-argument form with DataBindingUtil.getDefaultComponent().
    return FragmentHomeBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding over the existing view tree without inflating
    // anything. The cast assumes the class registered for R.layout.fragment_home extends this one.
    return (FragmentHomeBinding)ViewDataBinding.bind(component, view, R.layout.fragment_home);
  }
}
