/*
 * Provides final references to the eighteen views of the activity_mock_record layout, including
 * the app's own CircleProgressBar and several BackgroundTextView controls. Inflate variants create
 * a new tree from R.layout.activity_mock_record, and bind variants attach to an existing one; both
 * routes end in ViewDataBinding, which creates the concrete subclass for that layout. The subclass
 * constructor passes the found views in one positional call, and this class copies each view into
 * its matching field. After that the references never change, so callers can cache them for the
 * life of the view tree.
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

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.lanxiong.R;
import com.belnolio.lanxiong.widget.CircleProgressBar;

public abstract class ActivityMockRecordBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout goLayout;

  @NonNull
  public final LinearLayout openVipLayout;

  @NonNull
  public final TextView anewText;

  @NonNull
  public final TextView correctnessText;

  @NonNull
  public final TextView examScoreText;

  @NonNull
  public final BackgroundTextView goButton;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final TextView recordingText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final BackgroundTextView openVipButton;

  @NonNull
  public final BackgroundTextView reviewButton;

  @NonNull
  public final BackgroundTextView thisTimeButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final View extraView;

  /**
   * Order is significant. circleprogressbar becomes progressBar, imgJg becomes resultImage, and
   * tevVelocity becomes speedText. Four parameters are BackgroundTextView and eight are TextView,
   * so a swap within either group compiles but misroutes views.
   */
  public ActivityMockRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressBar circleprogressbar, ImageView imgJg, ImageView itemTopBack,
      LinearLayout llyGo, LinearLayout llyOpneVip, TextView tevAnew, TextView tevCorrectness,
      TextView tevExamScore, BackgroundTextView tevGo, TextView tevKumu,
      TextView tevMockRecording, TextView tevNumber, BackgroundTextView tevOpneVip,
      BackgroundTextView tevReview, BackgroundTextView tevThisTime, TextView tevTime,
      TextView tevVelocity, View view) {
    // The parent needs the component, the root and the local field count before any field here is
    // usable.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = circleprogressbar;
    this.resultImage = imgJg;
    this.backButton = itemTopBack;
    this.goLayout = llyGo;
    this.openVipLayout = llyOpneVip;
    this.anewText = tevAnew;
    this.correctnessText = tevCorrectness;
    this.examScoreText = tevExamScore;
    this.goButton = tevGo;
    this.subjectText = tevKumu;
    this.recordingText = tevMockRecording;
    this.numberText = tevNumber;
    this.openVipButton = tevOpneVip;
    this.reviewButton = tevReview;
    this.thisTimeButton = tevThisTime;
    this.timeText = tevTime;
    this.speedText = tevVelocity;
    this.extraView = view;
  }

  @NonNull
  public static ActivityMockRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, which is null when the app has set none.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMockRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root is returned detached and its layout params are not resolved
    // against any container.
    return ViewDataBinding.<ActivityMockRecordBinding>inflateInternal(inflater, R.layout.activity_mock_record, null, false, component);
  }

  @NonNull
  public static ActivityMockRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying root without attaching lets the inflater create layout params that fit root while
    // leaving the tree detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMockRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root immediately; root must then be non-null.
    return ViewDataBinding.<ActivityMockRecordBinding>inflateInternal(inflater, R.layout.activity_mock_record, root, attachToRoot, component);
  }

  public static ActivityMockRecordBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_mock_record without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMockRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view's layout being activity_mock_record; a view from another layout
    // gets a different binding class.
    return (ActivityMockRecordBinding)bind(component, view, R.layout.activity_mock_record);
  }
}
