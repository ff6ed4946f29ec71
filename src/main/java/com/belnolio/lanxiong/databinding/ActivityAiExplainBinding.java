/*
 * Holds direct references to the views of the activity_ai_explain layout and offers static ways to
 * obtain them. You can either inflate the layout or attach to a view tree already inflated from
 * it. Every factory path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_ai_explain, which returns an instance of a concrete subclass whose constructor
 * fills the final fields once. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take it
 * explicitly.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselib.ui.widget.CircleImageView;
import com.belnolio.lanxiong.R;

public abstract class ActivityAiExplainBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so callers read views straight
   * from the binding instead of searching by id.
   */
  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView itemTopBack;

  @NonNull
  public final LinearLayout llyDeepseek;

  @NonNull
  public final LinearLayout llyMydata;

  @NonNull
  public final RecyclerView rvChatMsg;

  @NonNull
  public final RecyclerView rvQuestion;

  @NonNull
  public final TextView tevDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View secondaryView;

  /**
   * Subclasses must pass the views in exactly this order. The imgHaed argument is stored as
   * imgHead, and the two trailing plain View arguments become backgroundView and secondaryView.
   */
  public ActivityAiExplainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imgHaed, ImageView itemTopBack, LinearLayout llyDeepseek,
      LinearLayout llyMydata, RecyclerView rvChatMsg, RecyclerView rvQuestion, TextView tevDesc,
      TextView tvName, View view, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgHead = imgHaed;
    this.itemTopBack = itemTopBack;
    this.llyDeepseek = llyDeepseek;
    this.llyMydata = llyMydata;
    this.rvChatMsg = rvChatMsg;
    this.rvQuestion = rvQuestion;
    this.tevDesc = tevDesc;
    this.tvName = tvName;
    this.backgroundView = view;
    this.secondaryView = view2;
  }

  @NonNull
  public static ActivityAiExplainBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching,
    // so the caller must place the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAiExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root only supplies layout parameters unless attachToRoot is true, in
    // which case the inflated tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAiExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAiExplainBinding>inflateInternal(inflater, R.layout.activity_ai_explain, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAiExplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAiExplainBinding>inflateInternal(inflater, R.layout.activity_ai_explain, null, false, component);
  }

  public static ActivityAiExplainBinding bind(@NonNull View view) {
    // The view passed in is taken as the root of a tree inflated from activity_ai_explain, and the
    // default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiExplainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAiExplainBinding)bind(component, view, R.layout.activity_ai_explain);
  }
}
