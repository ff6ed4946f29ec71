/*
 * Exposes 23 views that carry ids in the activity_live layout as final fields, several typed as
 * widgets from the shared base library (CircleImageView, BackgroundTextView,
 * BackgroundLinearLayout). Static factories either bind an existing view tree or inflate
 * R.layout.activity_live. The ones without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated WithComponent twins, which call
 * ViewDataBinding.bind or inflateInternal to obtain the concrete subclass. The constructor only
 * assigns views that the subclass has already found and cast.
 */
package com.belnolio.lanxiong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselib.ui.widget.CircleImageView;
import com.android.baselib.ui.widget.conner.BackgroundLinearLayout;
import com.android.baselib.ui.widget.conner.BackgroundTextView;
import com.belnolio.lanxiong.R;

public abstract class ActivityLiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgDz;

  /**
   * Typed as CircleImageView, like the three imgUser fields, so that widget's own methods are
   * available without a cast.
   */
  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final CircleImageView imgUser1;

  @NonNull
  public final CircleImageView imgUser2;

  @NonNull
  public final CircleImageView imgUser3;

  @NonNull
  public final LinearLayout llyChat;

  @NonNull
  public final LinearLayout llyDz;

  @NonNull
  public final BackgroundTextView llyLiveRoom;

  /**
   * Typed as the base library's BackgroundLinearLayout rather than the platform LinearLayout used
   * by the other lly fields.
   */
  @NonNull
  public final BackgroundLinearLayout llyLookEnd;

  @NonNull
  public final LinearLayout llySay;

  /**
   * Assigned from the constructor parameter mRecyclerView, so a search by field name will not find
   * it in the parameter list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout pagerPlayerContainer;

  @NonNull
  public final RelativeLayout rlyTime;

  @NonNull
  public final TextView tevInitViewerCount;

  @NonNull
  public final TextView tevName;

  @NonNull
  public final TextView tevOpneVip;

  @NonNull
  public final BackgroundTextView tevSay;

  @NonNull
  public final TextView tevTime;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final TextView yevDzNumber;

  /**
   * Parameters arrive in the order the subclass passes its casts, and some names differ from their
   * fields: imgHaed fills imgHead and mRecyclerView fills recyclerView. Adding, removing or
   * reordering a parameter here must be mirrored in that super call, or views land in the wrong
   * fields.
   */
  public ActivityLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgClose, ImageView imgDz, CircleImageView imgHaed, ImageView imgMore,
      CircleImageView imgUser1, CircleImageView imgUser2, CircleImageView imgUser3,
      LinearLayout llyChat, LinearLayout llyDz, BackgroundTextView llyLiveRoom,
      BackgroundLinearLayout llyLookEnd, LinearLayout llySay, RecyclerView mRecyclerView,
      FrameLayout pagerPlayerContainer, RelativeLayout rlyTime, TextView tevInitViewerCount,
      TextView tevName, TextView tevOpneVip, BackgroundTextView tevSay, TextView tevTime,
      View view, View viewBottom, TextView yevDzNumber) {
    // The superclass receives the component, the root and the count of observed fields before any
    // view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClose = imgClose;
    this.imgDz = imgDz;
    this.imgHead = imgHaed;
    this.imgMore = imgMore;
    this.imgUser1 = imgUser1;
    this.imgUser2 = imgUser2;
    this.imgUser3 = imgUser3;
    this.llyChat = llyChat;
    this.llyDz = llyDz;
    this.llyLiveRoom = llyLiveRoom;
    this.llyLookEnd = llyLookEnd;
    this.llySay = llySay;
    this.recyclerView = mRecyclerView;
    this.pagerPlayerContainer = pagerPlayerContainer;
    this.rlyTime = rlyTime;
    this.tevInitViewerCount = tevInitViewerCount;
    this.tevName = tevName;
    this.tevOpneVip = tevOpneVip;
    this.tevSay = tevSay;
    this.tevTime = tevTime;
    this.view = view;
    this.viewBottom = viewBottom;
    this.yevDzNumber = yevDzNumber;
  }

  /**
   * Binds to a view already inflated from activity_live, using the default binding component.
   */
  public static ActivityLiveBinding createFromView(@NonNull View view) {
    return ((ActivityLiveBinding)createFromViewWithComponent(view, DataBindingUtil.getDefaultComponent()));
  }

  @Deprecated
  public static ActivityLiveBinding createFromViewWithComponent(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    return (ActivityLiveBinding)ViewDataBinding.<ActivityLiveBinding>bind(dataBindingComponent, view, R.layout.activity_live);
  }

  /**
   * Inflates with no parent and without attaching; the caller adds getRoot() to a hierarchy, for
   * example through setContentView.
   */
  @NonNull
  public static ActivityLiveBinding createFromInflater(@NonNull LayoutInflater inflater) {
    return ((ActivityLiveBinding)createFromInflaterWithComponent(inflater, DataBindingUtil.getDefaultComponent()));
  }

  /**
   * With attach true the root is added to container; with attach false a non-null container only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityLiveBinding createFromInflaterAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attach) {
    return (ActivityLiveBinding)createFromInflaterAttachWithComponent(inflater, container, attach, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveBinding createFromInflaterAttachWithComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attach,
      @Nullable Object dataBindingComponent) {
    // All inflation paths meet here, so a change of layout resource for this binding is made in
    // this call and in the one below.
    return (ActivityLiveBinding)ViewDataBinding.<ActivityLiveBinding>inflateInternal(inflater, R.layout.activity_live, container, attach, dataBindingComponent);
  }

  @NonNull
  @Deprecated
  public static ActivityLiveBinding createFromInflaterWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    return (ActivityLiveBinding)ViewDataBinding.<ActivityLiveBinding>inflateInternal(inflater, R.layout.activity_live, null, false, dataBindingComponent);
  }
}
