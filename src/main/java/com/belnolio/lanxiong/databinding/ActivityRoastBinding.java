/*
 * Typed access to the activity_roast layout: seventeen views are exposed as final public fields,
 * assigned once in the constructor. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_roast. The bind overloads cast the result of ViewDataBinding.bind for a
 * view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Callers get instances through these static methods, and
 * ActivityRoastBindingImpl supplies the views.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.lanxiong.R;

public abstract class ActivityRoastBinding extends ViewDataBinding {
  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView editLength;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView itemTopBack;

  @NonNull
  public final LinearLayout lly1;

  @NonNull
  public final LinearLayout lly2;

  @NonNull
  public final LinearLayout lly3;

  @NonNull
  public final LinearLayout lly4;

  @NonNull
  public final TextView tev1;

  @NonNull
  public final TextView tev2;

  @NonNull
  public final TextView tev3;

  @NonNull
  public final TextView tev4;

  @NonNull
  public final BackgroundTextView tevSubmit;

  @NonNull
  public final View view;

  /**
   * Fields are assigned in parameter order, so a subclass must pass views in exactly this
   * sequence. Swapping two arguments of the same type, such as img1 and img2 or tev3 and tev4,
   * still compiles but binds the wrong views.
   */
  public ActivityRoastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edit, TextView editLength, ImageView img1, ImageView img2, ImageView img3,
      ImageView img4, ImageView itemTopBack, LinearLayout lly1, LinearLayout lly2,
      LinearLayout lly3, LinearLayout lly4, TextView tev1, TextView tev2, TextView tev3,
      TextView tev4, BackgroundTextView tevSubmit, View view) {
    // _localFieldCount is the number of observable fields the superclass tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.editLength = editLength;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.itemTopBack = itemTopBack;
    this.lly1 = lly1;
    this.lly2 = lly2;
    this.lly3 = lly3;
    this.lly4 = lly4;
    this.tev1 = tev1;
    this.tev2 = tev2;
    this.tev3 = tev3;
    this.tev4 = tev4;
    this.tevSubmit = tevSubmit;
    this.view = view;
  }

  @NonNull
  public static ActivityRoastBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and the default component, so the inflated root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRoastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent with attachToRoot false, so the caller must add binding.getRoot() to a
    // container itself.
    return ViewDataBinding.<ActivityRoastBinding>inflateInternal(inflater, R.layout.activity_roast, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityRoastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With a non-null root and attachToRoot true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRoastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate overload ends here or at the two-argument form; only the parent and attach
    // arguments differ.
    return ViewDataBinding.<ActivityRoastBinding>inflateInternal(inflater, R.layout.activity_roast, root, attachToRoot, bindingComponent);
  }

  public static ActivityRoastBinding bind(@NonNull View view) {
    // For a view already inflated from activity_roast, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityRoastBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Passes R.layout.activity_roast to the library lookup, and the cast assumes the view came
    // from that layout.
    return (ActivityRoastBinding)bind(bindingComponent, view, R.layout.activity_roast);
  }
}
