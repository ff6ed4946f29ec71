/*
 * Gives access to the fourteen views of the activity_mock_exams_record layout, among them a
 * RecyclerView and two LinearLayouts exposed as noContentLayout and dataLayout. Each static
 * factory resolves to ViewDataBinding with R.layout.activity_mock_exams_record: inflate builds a
 * new view tree, while bind wraps a tree that already exists. The fields are final, so callers
 * read them directly and must not expect them to change after construction. The concrete subclass
 * supplies the views, so field values depend entirely on the argument order it uses.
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

import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.lanxiong.R;

public abstract class ActivityMockExamsRecordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout noContentLayout;

  @NonNull
  public final LinearLayout dataLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView timesText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView goExamText;

  @NonNull
  public final BackgroundTextView examButton;

  @NonNull
  public final BackgroundTextView practiceButton;

  @NonNull
  public final TextView teacherContentText;

  @NonNull
  public final TextView passRateText;

  @NonNull
  public final TextView recordCountText;

  @NonNull
  public final View extraView;

  /**
   * Fields are assigned in parameter order; for example, imgSelect becomes selectImage and tevYcl
   * becomes recordCountText. Six parameters are declared as TextView, so a reordering among them
   * compiles cleanly but sends text to the wrong view.
   */
  public ActivityMockExamsRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imgSelect, ImageView itemTopBack, LinearLayout llNoContent,
      LinearLayout llyData, RecyclerView mRecyclerView, TextView tevCishu, TextView tevFenshu,
      TextView tevGoexamination, BackgroundTextView tevKaoshi, BackgroundTextView tevPractice,
      TextView tevTeacherContent, TextView tevTguol, TextView tevYcl, View view) {
    // _localFieldCount goes to the parent unchanged; the subclass passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.selectImage = imgSelect;
    this.backButton = itemTopBack;
    this.noContentLayout = llNoContent;
    this.dataLayout = llyData;
    this.recyclerView = mRecyclerView;
    this.timesText = tevCishu;
    this.scoreText = tevFenshu;
    this.goExamText = tevGoexamination;
    this.examButton = tevKaoshi;
    this.practiceButton = tevPractice;
    this.teacherContentText = tevTeacherContent;
    this.passRateText = tevTguol;
    this.recordCountText = tevYcl;
    this.extraView = view;
  }

  @NonNull
  public static ActivityMockExamsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload delegates with the default component, which stays null unless one was
    // installed through DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMockExamsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached, and the caller is
    // responsible for placing it, for example through setContentView.
    return ViewDataBinding.<ActivityMockExamsRecordBinding>inflateInternal(inflater, R.layout.activity_mock_exams_record, null, false, component);
  }

  @NonNull
  public static ActivityMockExamsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller decides attachment. With root given and attachToRoot false, root only informs the
    // layout params and the tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMockExamsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root, so a null root cannot be used with true.
    return ViewDataBinding.<ActivityMockExamsRecordBinding>inflateInternal(inflater, R.layout.activity_mock_exams_record, root, attachToRoot, component);
  }

  public static ActivityMockExamsRecordBinding bind(@NonNull View view) {
    // Use this when the view came from activity_mock_exams_record; the binding stored on or built
    // for that view is returned.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMockExamsRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for views inflated from this exact layout id, because the library
    // chooses the binding class from it.
    return (ActivityMockExamsRecordBinding)bind(component, view, R.layout.activity_mock_exams_record);
  }
}
