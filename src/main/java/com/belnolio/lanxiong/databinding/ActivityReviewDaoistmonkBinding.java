/*
 * Holds typed references to the thirty-three views of the activity_review_daoistmonk layout, plus
 * static factories that inflate the layout or bind a view already inflated from it. Inflate
 * variants end in inflateInternal and bind variants in bind, each with
 * R.layout.activity_review_daoistmonk. Variants without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The returned binding is cast to this type, and its fields
 * hold whatever views were passed to the constructor, matched by position.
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
import androidx.viewpager.widget.ViewPager;

import com.belnolio.lanxiong.R;

public abstract class ActivityReviewDaoistmonkBinding extends ViewDataBinding {
  @NonNull
  public final TextView learnClearProgressText;

  /**
   * Declared as RelativeLayout, so the constructor accepts only that class for these two
   * positions.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout bottomLayoutBar;

  @NonNull
  public final ImageView bottomMicButton;

  @NonNull
  public final ImageView bixuetiImage;

  @NonNull
  public final ImageView kandanImage;

  @NonNull
  public final TextView topTitleText;

  @NonNull
  public final ImageView topBackImage;

  @NonNull
  public final LinearLayout bottomMicLayout;

  /**
   * contentLayout is a LinearLayout; five LinearLayout fields in a row follow bottomMicLayout,
   * which makes their constructor positions easy to mix up.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout bixuetiLayout;

  @NonNull
  public final LinearLayout classifyTypeLayout;

  @NonNull
  public final LinearLayout kandanLayout;

  @NonNull
  public final LinearLayout settingLayout;

  /**
   * recyclerView and viewPager arrive as bare views; no adapter is attached to either here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final RelativeLayout topLayout;

  /**
   * adLayout and detailsLayout are RelativeLayouts, as are topLayout above and toolbarLayout
   * below.
   */
  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final RelativeLayout detailsLayout;

  @NonNull
  public final TextView bixuetiText;

  @NonNull
  public final TextView kandanText;

  @NonNull
  public final TextView nextQuestionText;

  @NonNull
  public final TextView previousQuestionText;

  @NonNull
  public final TextView settingText;

  @NonNull
  public final TextView questionNumberText;

  @NonNull
  public final TextView trueText;

  @NonNull
  public final TextView wrongText;

  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final TextView bottomMicText;

  /**
   * The last four fields are typed only as View, so any view class fits them.
   */
  @NonNull
  public final View contentView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final View bottomLayoutBarView;

  @NonNull
  public final View topView;

  /**
   * Fields are filled strictly by position, and parameter names often differ from the fields. lly
   * becomes contentLayout, llyByclassifytype becomes classifyTypeLayout, tevTimuNumber becomes
   * questionNumberText, and the RelativeLayout toolbarTitle becomes toolbarLayout. Many
   * neighbouring parameters share a type, such as the eight TextViews from tevBixueti to tevWrong.
   * Swapping two of those in a caller still compiles and silently swaps the fields.
   */
  public ActivityReviewDaoistmonkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView learnClearProgress, RelativeLayout bottomLayout,
      RelativeLayout bottomLayoutBar, ImageView btnBottomMic, ImageView imgBixueti,
      ImageView imgKandan, TextView itemTopTitle, ImageView itemtopback,
      LinearLayout layoutBottomMic, LinearLayout lly, LinearLayout llyBixueti,
      LinearLayout llyByclassifytype, LinearLayout llyKandan, LinearLayout llySetting,
      RecyclerView mRecyclerView, ViewPager mViewPager, RelativeLayout relativelayoutTop,
      RelativeLayout rlAd, RelativeLayout rlDetails, TextView tevBixueti,
      TextView tevKandan, TextView tevNextQuestion, TextView tevPreviousQuestion,
      TextView tevSetting, TextView tevTimuNumber, TextView tevTrue, TextView tevWrong,
      RelativeLayout toolbarTitle, TextView tvBottomMic, View view, View viewBottom,
      View viewBottomLayoutBar, View viewTop) {
    // _localFieldCount goes to the base class, which sizes its tracking of observed fields from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.learnClearProgressText = learnClearProgress;
    this.bottomLayout = bottomLayout;
    this.bottomLayoutBar = bottomLayoutBar;
    this.bottomMicButton = btnBottomMic;
    this.bixuetiImage = imgBixueti;
    this.kandanImage = imgKandan;
    this.topTitleText = itemTopTitle;
    this.topBackImage = itemtopback;
    this.bottomMicLayout = layoutBottomMic;
    this.contentLayout = lly;
    this.bixuetiLayout = llyBixueti;
    this.classifyTypeLayout = llyByclassifytype;
    this.kandanLayout = llyKandan;
    this.settingLayout = llySetting;
    this.recyclerView = mRecyclerView;
    this.viewPager = mViewPager;
    this.topLayout = relativelayoutTop;
    this.adLayout = rlAd;
    this.detailsLayout = rlDetails;
    this.bixuetiText = tevBixueti;
    this.kandanText = tevKandan;
    this.nextQuestionText = tevNextQuestion;
    this.previousQuestionText = tevPreviousQuestion;
    this.settingText = tevSetting;
    this.questionNumberText = tevTimuNumber;
    this.trueText = tevTrue;
    this.wrongText = tevWrong;
    this.toolbarLayout = toolbarTitle;
    this.bottomMicText = tvBottomMic;
    this.contentView = view;
    this.bottomView = viewBottom;
    this.bottomLayoutBarView = viewBottomLayoutBar;
    this.topView = viewTop;
  }

  @NonNull
  public static ActivityReviewDaoistmonkBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the root itself.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReviewDaoistmonkBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // The cast relies on inflateInternal returning the binding registered for this layout id;
    // component may be null.
    return (ActivityReviewDaoistmonkBinding)inflateInternal(inflater, R.layout.activity_review_daoistmonk, null, false, component);
  }

  @NonNull
  public static ActivityReviewDaoistmonkBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true receives the inflated layout; with a null root
    // nothing is attached.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReviewDaoistmonkBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ActivityReviewDaoistmonkBinding)inflateInternal(inflater, R.layout.activity_review_daoistmonk, root, attachToRoot, component);
  }

  public static ActivityReviewDaoistmonkBinding bindView(@NonNull View view) {
    // For a view already inflated from activity_review_daoistmonk; bind uses the layout id to
    // select the binding, with the default component.
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReviewDaoistmonkBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Same cast as the inflate path, keyed by the same layout id.
    return (ActivityReviewDaoistmonkBinding)bind(component, view, R.layout.activity_review_daoistmonk);
  }
}
