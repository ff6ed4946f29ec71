/*
 * Activity base that builds its screen in a fixed order in onCreate. It registers with the Router,
 * inflates the layout (through data binding when the layout supports it), wraps it with a
 * TitleBar, sets it as content and then runs the afterSetContentView, setupData and
 * afterSetContentViewReady hooks. A single LoadingDialog is created lazily, and showing or hiding
 * it also updates the presenter's loading flag. It also resets the font scale, offers toast,
 * navigation and click-listener helpers, and applies transition animations on open and on back.
 */
package com.android.baselib.ui.base;

import uiutil.Logger;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import toast.ToastUtil;

import com.android.baselib.R;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import callback.ResultCallback;

import router.Router;

import titlebar.TitleBar;

import dialog.LoadingDialog;

import ui.presenter.PresenterActivity;
import ui.presenter.StatusBarUtil;
import ui.presenter.ViewActions;
import ui.presenter.ViewCallbacks;

public abstract class BaseActivity<P extends BasePresent>
    extends PresenterActivity<P>
    implements ViewCallbacks, ViewActions {

  public LoadingDialog loadingDialog;
  public TitleBar titleBar;
  public View contentView;
  public ResultCallback<Intent> resultCallback;
  public ViewDataBinding binding;

  @Override public void attachBaseContext(Context newBase) {
    //reset FontScale to 1.0
    super.attachBaseContext(resetFontScale(newBase));
  }

  /**
   * Sets fontScale to 1.0 on the context's configuration and returns a context built from it, so
   * text sizes in this activity do not follow the system font size setting.
   */
  public static Context resetFontScale(Context newBase) {
    Configuration configuration = newBase.getResources().getConfiguration();
    configuration.fontScale = 1.0f;
    return newBase.createConfigurationContext(configuration);
  }

  public void onTitleBarCreated(TitleBar titleBar) {

  }

  public View inflateContent() {
    //若布局支持DataBinding则使用DataBinding进行绑定，否则直接inflate布局
    int layoutId = getLayoutId();
    ViewDataBinding dataBinding =
        DataBindingUtil.inflate(LayoutInflater.from(this), layoutId, null, false);
    View root;
    binding = dataBinding;
    // binding is null when the layout has no data binding, and the layout is then inflated again
    // with a plain LayoutInflater.
    if (binding == null) {
      root = LayoutInflater.from(getActivity()).inflate(layoutId, null, false);
    } else {
      binding.setLifecycleOwner(this);
      root = binding.getRoot();
    }
    Logger.debug(this, "dataBinding = " + dataBinding);
    return root;
  }

  public int getStatusBarHeight(Activity activity) {
    Resources resources = activity.getResources();
    // getIdentifier returns 0 when the system has no such dimen, so the method returns 0 in that
    // case.
    int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
    int statusBarHeight = 0;
    if (resourceId > 0) {
      statusBarHeight = resources.getDimensionPixelSize(resourceId);
    }
    return statusBarHeight;
  }

  @Override public void onCreate(Bundle savedInstanceState) {


    Router.instance().register(this);

    super.onCreate(savedInstanceState);
    overridePendingTransition(R.anim.P, R.anim.Q);
    ViewGroup contentView = findViewById(android.R.id.content);
    // contentView keeps only the inflated layout; the view passed to setContentView is the title
    // bar wrapper built from it.
    this.contentView = inflateContent();
    titleBar = new TitleBar(this, contentView, TitleBar.TitleBarMode.TITLE_BAR,
        R.color.s3);
    onTitleBarCreated(titleBar);
    titleBar.init();
    setContentView(StatusBarUtil.wrapContentView(titleBar, this.contentView));

    afterSetContentView(savedInstanceState, this.contentView);
    setupData(savedInstanceState);

    afterSetContentViewReady();
    //Presenter需要时显示Loading
    if (getPresenter() != null && getPresenter().needLoading()) {
      // onDetach here shows the loading dialog with no message, through showLoading(null, false).
      onDetach();
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();

    if (titleBar != null) {
      titleBar.release();
      titleBar = null;
    }
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
    loadingDialog = null;
  }

  public void setTitleBarVisibility(int visible) {
    // Does nothing if the title bar has no view or that view has no parent. Otherwise the
    // visibility, e.g. View.GONE, is set on the parent container rather than on the title bar view
    // itself.
    if(null == titleBar.getView())
      return;
    View titleBarView = (View) titleBar.getView();
    if(null == titleBarView.getParent())
      return;
    ((View)titleBarView.getParent()).setVisibility(visible);
  }

  public void updateLoadingMessage(String message) {
    if (loadingDialog != null) {
      loadingDialog.setMessage(message);
    }
  }

  /**
   * 同步Presenter中的loading状态
   */
  public final void setPresenterLoading(boolean loading) {
    if (getPresenter() != null) {
      getPresenter().setLoading(loading);
    }
  }

  @Override public void onDetach() {
    showLoading(null, false);
  }

  @Override public void onAttach() {
    if (null != loadingDialog) {
      loadingDialog.dismiss();
    }
    setPresenterLoading(false);
  }

    public static void showToastResource(int resId) {
        ToastUtil.show(resId);
    }

    public static void showToast(String message) {
        ToastUtil.show(message);
    }

  public Activity getActivity() {
    return this;
  }

  public View getContentView() {
    return contentView;
  }

  @Override public void setLongClickListener(View view, View.OnLongClickListener c) {
    view.setOnLongClickListener(c);
  }

  @Override public void setClickListener(View v, View.OnClickListener onClickListener) {
    v.setOnClickListener(onClickListener);
  }

  /**
   * The cast is unchecked, so the caller's target type decides T and a mismatch fails with a
   * ClassCastException where the result is assigned. The result is null when the layout has no
   * binding.
   */
  @SuppressWarnings("unchecked") public  <T> T getBinding() {
    return (T)binding;
  }

  public void setBinding(ViewDataBinding binding) {
    this.binding = binding;
  }

  public boolean hasTitleBar() {
    return false;
  }

  /**
   * The dialog is created once and then reused, so cancelEnable and the choice of factory method
   * only matter on that first creation; a later call with a message reuses the plain dialog and
   * just sets the message. Any exception is printed, and the current dialog, possibly null, is
   * returned.
   */
  public LoadingDialog showLoading(String message, boolean cancelEnable) {
    try {
      if (null == loadingDialog) {
        if (TextUtils.isEmpty(message)) {
          loadingDialog = LoadingDialog.create(this);
        } else {
          loadingDialog = LoadingDialog.createWithMessage(this, cancelEnable);
        }
      }
      loadingDialog.setMessage(message);
      if (!loadingDialog.isShowing()) {
        loadingDialog.show();
      }
      setPresenterLoading(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return loadingDialog;
  }

  public void showLoadingWithMessage(String message) {
    showLoading(message, false);
  }

  public void navigate(String url) {
    Router.instance().build(url).go();
  }
  public void navigateForResult(String url, int requestCode) {
    Router.instance().build(url).forResult(this, requestCode);
  }
  public void navigateWithBundle(String url, Bundle bundle) {
    Router.instance().build(url).withBundle(bundle).go();
  }

  public <T> void subscribeUntilDestroy(T value, Consumer<? super T> listener) {
    // Observable.just emits its value as soon as it is subscribed, so the listener normally runs
    // right away; binding until DESTROY ends the stream when the activity is destroyed.
    Observable.just(value).compose(
            this.<T>bindUntilEvent(ActivityEvent.DESTROY))
            .subscribe(listener);
  }

  public void startIntent(Intent data, ResultCallback<Intent> callback) {
    if (data == null) {
      return;
    }
    // A null Intent returns early and leaves the previous resultCallback in place; otherwise the
    // callback is stored before the activity starts.
    resultCallback = callback;
    startActivity(data);
  }

  public void startActivity(Class<?> clz, ResultCallback<Intent> callback) {
    if (clz == null) {
      return;
    }
    Intent intent = new Intent(this, clz);
    startIntent(intent, callback);
  }

  @Override public void onPause() {
    super.onPause();
  }

  @Override public void setClickListenerById(int viewId, View.OnClickListener onClickListener) {
    setClickListener(findViewById(viewId), onClickListener);
  }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so that the transition applies to the finishing
        // activity.
        overridePendingTransition(R.anim.O, R.anim.R);
    }
}
