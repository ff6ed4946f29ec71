/*
 * Holds direct references to thirty-one views of the activity_daoistmonk layout. Among them are a
 * top toolbar area, a ViewPager, a bottom bar with several TextViews, a RecyclerView and an
 * image-and-text row. Callers get an instance from the inflate overloads, which build a new tree
 * from R.layout.activity_daoistmonk, or from bind, which wraps an existing tree. Both paths hand
 * the work to ViewDataBinding, which creates the concrete subclass. That subclass passes every
 * view to the constructor, which fills each final field once; the fields never change afterwards,
 * so all of them belong to the same root as getRoot().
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

public abstract class ActivityDaoistmonkBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemTopBack;

  @NonNull
  public final View topView1;

  @NonNull
  public final RelativeLayout adLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout bottomLayoutBar;

  @NonNull
  public final RelativeLayout detailsLayout;

  @NonNull
  public final ImageView imgBixueti;

  @NonNull
  public final ImageView imgKandan;

  @NonNull
  public final TextView itemTopTitle;

  @NonNull
  public final TextView learnClearProgress;

  @NonNull
  public final LinearLayout llyBixuetiLayout;

  @NonNull
  public final LinearLayout llyByclassifytypeLayout;

  @NonNull
  public final LinearLayout llyKandanLayout;

  @NonNull
  public final LinearLayout llyLayout;

  @NonNull
  public final LinearLayout llySettingLayout;

  @NonNull
  public final RelativeLayout rlTopLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tevKandanText;

  @NonNull
  public final TextView tevBixuetiText;

  @NonNull
  public final TextView tevSetting;

  @NonNull
  public final TextView tevTrueText;

  @NonNull
  public final TextView tevWrongText;

  @NonNull
  public final TextView tevCorrectnessText;

  @NonNull
  public final TextView tevSubmitText;

  @NonNull
  public final TextView tevScText;

  @NonNull
  public final TextView tevTimuNumberText;

  @NonNull
  public final RelativeLayout toolbarTitleLayout;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewBottomLayoutBar;

  @NonNull
  public final View viewTop;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters come in a different order from the fields, and several are renamed on the way.
   * LearnClearProgress goes to learnClearProgress, itemtopback to itemTopBack, lly to llyLayout,
   * mViewPager to viewPager, relativelayoutTop to rlTopLayout, rlAd to adLayout, rlDetails to
   * detailsLayout and view1 to topView1. Many parameters share a type, for example eleven
   * TextViews and four plain Views. The subclass's cast list must therefore match this order
   * exactly: a swap between two TextViews compiles and runs, but it leaves the wrong view in a
   * field.
   */
  public ActivityDaoistmonkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView LearnClearProgress, RelativeLayout bottomLayout, RelativeLayout bottomLayoutBar,
      ImageView imgBixueti, ImageView imgKandan, TextView itemTopTitle, ImageView itemtopback,
      LinearLayout lly, LinearLayout llyBixueti, LinearLayout llyByclassifytype,
      LinearLayout llyKandan, LinearLayout llySetting, RecyclerView mRecyclerView,
      ViewPager mViewPager, RelativeLayout relativelayoutTop, RelativeLayout rlAd,
      RelativeLayout rlDetails, TextView tevBixueti, TextView tevCorrectness, TextView tevKandan,
      TextView tevSc, TextView tevSetting, TextView tevSubmit, TextView tevTimuNumber,
      TextView tevTrue, TextView tevWrong, RelativeLayout toolbarTitle,
      View view1, View viewBottom, View viewBottomLayoutBar, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments do not follow the parameter order: each parameter is stored under its
    // matching field name. For example, tevSetting keeps its name while tevSubmit goes to
    // tevSubmitText.
    this.learnClearProgress = LearnClearProgress;
    this.bottomLayout = bottomLayout;
    this.bottomLayoutBar = bottomLayoutBar;
    this.imgBixueti = imgBixueti;
    this.imgKandan = imgKandan;
    this.itemTopTitle = itemTopTitle;
    this.itemTopBack = itemtopback;
    this.llyLayout = lly;
    this.llyBixuetiLayout = llyBixueti;
    this.llyByclassifytypeLayout = llyByclassifytype;
    this.llyKandanLayout = llyKandan;
    this.llySettingLayout = llySetting;
    this.recyclerView = mRecyclerView;
    this.viewPager = mViewPager;
    this.rlTopLayout = relativelayoutTop;
    this.adLayout = rlAd;
    this.detailsLayout = rlDetails;
    this.tevBixuetiText = tevBixueti;
    this.tevCorrectnessText = tevCorrectness;
    this.tevKandanText = tevKandan;
    this.tevScText = tevSc;
    this.tevSetting = tevSetting;
    this.tevSubmitText = tevSubmit;
    this.tevTimuNumberText = tevTimuNumber;
    this.tevTrueText = tevTrue;
    this.tevWrongText = tevWrong;
    this.toolbarTitleLayout = toolbarTitle;
    this.topView1 = view1;
    this.viewBottom = viewBottom;
    this.viewBottomLayoutBar = viewBottomLayoutBar;
    this.viewTop = viewTop;
  }

  @NonNull
  public static ActivityDaoistmonkBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload below with a null root and attachToRoot false, so the caller must
    // attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDaoistmonkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Every inflate path ends in one of two calls like this one, with the layout id fixed. The
    // overloads marked deprecated take the component as a plain Object, while the others pass
    // DataBindingUtil's default component.
    return ViewDataBinding.<ActivityDaoistmonkBinding>inflateInternal(inflater, R.layout.activity_daoistmonk, null, false, component);
  }

  @NonNull
  public static ActivityDaoistmonkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDaoistmonkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When the caller gives a root, attachToRoot decides whether the new view becomes its child at
    // once.
    return ViewDataBinding.<ActivityDaoistmonkBinding>inflateInternal(inflater, R.layout.activity_daoistmonk, root, attachToRoot, component);
  }

  public static ActivityDaoistmonkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDaoistmonkBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared ViewDataBinding.bind result to this type, so the view passed in should be
    // the root of an activity_daoistmonk tree.
    return (ActivityDaoistmonkBinding)ViewDataBinding.bind(component, view, R.layout.activity_daoistmonk);
  }
}
