/*
 * Declares the two views of an AI question item, a frame root holding a title text view, and the
 * static ways to get a binding for it. Every inflate and bind overload ends in one call that names
 * the item_ai_question layout, either inflating it or binding a view already inflated from it. The
 * shorter overloads just supply the default component.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.lanxiong.R;

public abstract class ItemAiQuestionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout itemFrame;

  @NonNull
  public final BackgroundTextView title;

  /**
   * The fields are set once here from views the concrete subclass has already looked up.
   */
  public ItemAiQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout itemFrame, BackgroundTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemFrame = itemFrame;
    this.title = title;
  }

  @NonNull
  public static ItemAiQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAiQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent given, attachToRoot true adds the item to it at once, while false only uses it
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAiQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container.
    return (ItemAiQuestionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_ai_question, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemAiQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemAiQuestionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_ai_question, root, attachToRoot, component);
  }

  public static ItemAiQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiQuestionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id is passed so the library can build the matching binding for the given view.
    return (ItemAiQuestionBinding)ViewDataBinding.bind(component, view, R.layout.item_ai_question);
  }
}
