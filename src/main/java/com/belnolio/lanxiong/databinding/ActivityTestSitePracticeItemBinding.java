/*
 * Holds typed references to the views of the activity_test_site_practice_item layout: a back
 * image, top title and right-hand text and image, a knowledge name text, a scroll view, a
 * description text, a go button and a content view. The final fields are filled once by a subclass
 * constructor, and each static inflate or bind overload passes this layout id to ViewDataBinding's
 * inflateInternal or bind.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.lanxiong.R;

public abstract class ActivityTestSitePracticeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView topRightImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView topRightText;

  @NonNull
  public final TextView topTitleText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final BackgroundTextView goButton;

  @NonNull
  public final TextView knowledgeNameText;

  @NonNull
  public final View contentView;

  /**
   * Matched by position: imageTopRight fills topRightImage, itemBack fills backImage,
   * tevDescription fills descriptionText and tevGo fills goButton; the four TextView parameters
   * share a type, so reordering them still compiles but points fields at the wrong views.
   */
  public ActivityTestSitePracticeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageTopRight, ImageView itemBack, TextView itemTopRight,
      TextView itemTopTitle, NestedScrollView scrollView, TextView tevDescription,
      BackgroundTextView tevGo, TextView tevKnowledgeName, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topRightImage = imageTopRight;
    this.backImage = itemBack;
    this.topRightText = itemTopRight;
    this.topTitleText = itemTopTitle;
    this.scrollView = scrollView;
    this.descriptionText = tevDescription;
    this.goButton = tevGo;
    this.knowledgeNameText = tevKnowledgeName;
    this.contentView = view;
  }

  @NonNull
  public static ActivityTestSitePracticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTestSitePracticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTestSitePracticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root, if given, only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityTestSitePracticeItemBinding>inflateInternal(inflater, R.layout.activity_test_site_practice_item, root, attachToRoot, component);
  }

  public static ActivityTestSitePracticeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTestSitePracticeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_test_site_practice_item.
    return (ActivityTestSitePracticeItemBinding)bind(component, view, R.layout.activity_test_site_practice_item);
  }

  @Deprecated
  @NonNull
  public static ActivityTestSitePracticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the parent-aware overload with root null and attachToRoot false.
    return (ActivityTestSitePracticeItemBinding)ViewDataBinding.<ActivityTestSitePracticeItemBinding>inflateInternal(inflater, R.layout.activity_test_site_practice_item, null, false, component);
  }
}
