/*
 * Holds direct references to the views of the activity_mock_exams layout, and static factories
 * that either inflate that layout or attach to a view already inflated from it. Every factory ends
 * in ViewDataBinding: the inflate variants call inflateInternal with R.layout.activity_mock_exams,
 * and the bind variants call the protected bind with the same id. The binding library then picks
 * the concrete subclass that matches this layout. Each view field is final and is set once in the
 * constructor, from the views the subclass passes in.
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

import com.android.baselib.ui.widget.CircleImageView;
import com.android.baselib.ui.widget.conner.BackgroundLinearLayout;
import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.lanxiong.R;

public abstract class ActivityMockExamsBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView headImage;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final BackgroundLinearLayout carTypeLayout;

  @NonNull
  public final TextView carTypeText;

  @NonNull
  public final BackgroundTextView daoistmonkButton;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView subjectTypeText;

  @NonNull
  public final TextView mockRecordingText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View extraView;

  /**
   * Arguments are matched by position, so imgHaed lands in headImage and tevFenshu lands in
   * scoreText. Six parameters are declared as TextView, so swapping two of them still compiles but
   * wires the wrong view to a field.
   */
  public ActivityMockExamsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imgHaed, ImageView itemTopBack, BackgroundLinearLayout llyRealtestroom,
      TextView tevCarType, BackgroundTextView tevDaoistmonk, TextView tevFenshu,
      TextView tevKemuType, TextView tevMockRecording, TextView tevName, TextView tevTime,
      View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headImage = imgHaed;
    this.backButton = itemTopBack;
    this.carTypeLayout = llyRealtestroom;
    this.carTypeText = tevCarType;
    this.daoistmonkButton = tevDaoistmonk;
    this.scoreText = tevFenshu;
    this.subjectTypeText = tevKemuType;
    this.mockRecordingText = tevMockRecording;
    this.nameText = tevName;
    this.timeText = tevTime;
    this.extraView = view;
  }

  @NonNull
  public static ActivityMockExamsBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent returns null unless the application has installed a
    // default component, so null is the usual value passed on.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMockExamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a hierarchy that is not attached to anything;
    // the caller must add binding.getRoot() to a window or a parent itself.
    return ViewDataBinding.<ActivityMockExamsBinding>inflateInternal(inflater, R.layout.activity_mock_exams, null, false, component);
  }

  @NonNull
  public static ActivityMockExamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMockExamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, LayoutInflater adds the inflated tree to root, so root must not
    // be null in that case.
    return ViewDataBinding.<ActivityMockExamsBinding>inflateInternal(inflater, R.layout.activity_mock_exams, root, attachToRoot, component);
  }

  public static ActivityMockExamsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMockExamsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds the binding class by this layout id. A view inflated from a different
    // layout yields a different binding type, and this cast then fails.
    return (ActivityMockExamsBinding)bind(component, view, R.layout.activity_mock_exams);
  }
}
