/*
 * Declares the typed view holder for layout R.layout.fragment_mine and the static factories that
 * produce it. Each factory either inflates the layout through ViewDataBinding.inflateInternal or
 * wraps an existing root through ViewDataBinding.bind, then casts the result to this class. The
 * overloads without a component argument supply DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated ones. The 26 final fields are assigned once in the constructor in parameter
 * order, and none of them changes after construction.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.CircleImageView;
import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.lanxiong.R;

/**
 * Holds final references to the id-tagged views of layout R.layout.fragment_mine. The constructor's parameter
 * order is fixed by the generated implementation that calls it, so reordering parameters silently
 * binds the wrong views if the types happen to match.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and marked non-null, which relies on the layout having a view for
   * the slot mapped to this parameter.
   */
  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final LinearLayout addTeacherLayout;

  @NonNull
  public final LinearLayout collectLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final LinearLayout mockJlLayout;

  @NonNull
  public final LinearLayout myDataLayout;

  @NonNull
  public final LinearLayout openVipLayout;

  @NonNull
  public final LinearLayout refundLayout;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final LinearLayout switchLayout;

  @NonNull
  public final LinearLayout updateLayout;

  @NonNull
  public final LinearLayout vipLayout;

  @NonNull
  public final TextView collectNumberText;

  @NonNull
  public final TextView customerText;

  @NonNull
  public final TextView errorNumberText;

  @NonNull
  public final TextView examCountText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView oneClickLoginText;

  @NonNull
  public final TextView openVipText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView typeNameText;

  @NonNull
  public final TextView typeVipText;

  @NonNull
  public final TextView versionCodeText;

  @NonNull
  public final TextView vipTimeText;

  /**
   * The only BackgroundTextView among the fields; every other text field is a plain TextView. The
   * subclass cast for this slot must use this type, or construction throws ClassCastException.
   */
  @NonNull
  public final BackgroundTextView vipYjText;

  /**
   * Typed only as View, so just View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  /**
   * The superclass receives _localFieldCount unchanged. The other 26 arguments are stored one to
   * one in the fields above, in declaration order, so inserting a parameter shifts every later
   * assignment.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imgHaed, LinearLayout llyAddTeacher, LinearLayout llyCllocet,
      LinearLayout llyError, LinearLayout llyMockjl, LinearLayout llyMydata,
      LinearLayout llyOpneVip, LinearLayout llyRefund, LinearLayout llySetting,
      LinearLayout llySwicth, LinearLayout llyUpdata, LinearLayout llyVip,
      TextView tevCollectmunber, TextView tevCustomer, TextView tevErrormunber,
      TextView tevExamcount, TextView tevName, TextView tevOneClickLogin, TextView tevOpneVip,
      TextView tevPhone, TextView tevTypeName, TextView tevTypeVip, TextView tevVersionCode,
      TextView tevVipTime, BackgroundTextView tevVipYj, View view) {
    // Java requires the superclass to be set up before any field assignment here.
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = imgHaed;
    this.addTeacherLayout = llyAddTeacher;
    this.collectLayout = llyCllocet;
    this.errorLayout = llyError;
    this.mockJlLayout = llyMockjl;
    this.myDataLayout = llyMydata;
    this.openVipLayout = llyOpneVip;
    this.refundLayout = llyRefund;
    this.settingLayout = llySetting;
    this.switchLayout = llySwicth;
    this.updateLayout = llyUpdata;
    this.vipLayout = llyVip;
    this.collectNumberText = tevCollectmunber;
    this.customerText = tevCustomer;
    this.errorNumberText = tevErrormunber;
    this.examCountText = tevExamcount;
    this.nameText = tevName;
    this.oneClickLoginText = tevOneClickLogin;
    this.openVipText = tevOpneVip;
    this.phoneText = tevPhone;
    this.typeNameText = tevTypeName;
    this.typeVipText = tevTypeVip;
    this.versionCodeText = tevVersionCode;
    this.vipTimeText = tevVipTime;
    this.vipYjText = tevVipYj;
    this.view = view;
  }

  /**
   * Inflates with no parent and attachToRoot false. The returned root is detached, and the caller
   * must add it to a parent.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return FragmentMineBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters for the inflated root view.
   * When it is true, the inflated layout is added to root.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return FragmentMineBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Casts to this type; this only holds if R.layout.fragment_mine is mapped to a FragmentMineBinding
    // subclass.
    return (FragmentMineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (FragmentMineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * The given view must be the root of an inflated R.layout.fragment_mine, or the binding lookup fails.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    // Forwards to the two-argument bind with the default component.
    return FragmentMineBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // No inflation happens here; the library builds the binding over the given existing views. The
    // cast holds only if the class the library maps to R.layout.fragment_mine extends this one.
    return (FragmentMineBinding)ViewDataBinding.bind(component, view, R.layout.fragment_mine);
  }
}
