/*
 * Fragment base that builds its view once in onCreateView and keeps it in contentView. It inflates
 * the layout (with data binding when available), creates a TitleBar that subclasses may switch on
 * in onInitTitleBar, then runs the afterSetContentView and afterSetContentViewReady hooks, shows
 * loading if the presenter asks for it, and calls setupData. A lazily created LoadingDialog keeps
 * the presenter's loading flag in step with what is on screen. It also supplies view lookup,
 * toasts, navigation, ViewModels shared with the host activity, a Glide request manager and a
 * click throttle.
 */
package com.android.baselib.ui.base;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import toast.ToastUtil;

import com.android.baselib.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import router.Router;

import titlebar.TitleBar;

import dialog.LoadingDialog;

import ui.presenter.StatusBarUtil;
import ui.presenter.ViewActions;

/**
 * 公共业务Fragment
 */

public abstract class BaseFragment<P extends BasePresent>
    extends
    AbstractFragment<P>
    implements ViewActions{

  public LoadingDialog loadingDialog;
  public TitleBar titleBar;
  public View contentView;
  public ViewDataBinding binding;

  @Override
  public void afterSetContentViewReady() {}

  public void onInitTitleBar(TitleBar titleBar) {}

  /**
   * 修改loading 过程中显示文本
   */
  public void updateLoadingMessage(String message){
    if(loadingDialog != null){
      loadingDialog.setMessage(message);
    }
  }

  /**
   * 展示loading 对话框
   */
  public LoadingDialog showLoading(String message, boolean cancelEnable) {
    try {
      // The dialog is created on first use and reused afterwards, so cancelEnable and the factory
      // choice apply only to that first creation. Exceptions are printed, and the current dialog,
      // possibly null, is returned.
      if (null == loadingDialog) {
        if (TextUtils.isEmpty(message)) {
          loadingDialog = LoadingDialog.create(getActivity());
        } else {
          loadingDialog = LoadingDialog.createWithMessage(getActivity(), cancelEnable);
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

  /**
   * 同步Presenter中的loading状态
   */
  private void setPresenterLoading(boolean loading) {
    if (getPresenter() != null) {
      getPresenter().setLoading(loading);
    }
  }

  public void hideLoading() {
    if (null != loadingDialog) {
      loadingDialog.dismiss();
    }
    //手动隐藏的情况,需要解除Presenter中的状态
    setPresenterLoading(false);
  }

  public void onPreload() {

  }

  @Override
  public void onDestroy() {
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

  public <T extends View> T findView(int id) {
    // Searches contentView, so it only works after onCreateView has set it; before that, the
    // findViewById call on null throws a NullPointerException.
    return findViewIn(contentView, id);
  }

  public <T extends View> T findViewIn(View parentView, int id) {
    return parentView.findViewById(id);
  }

  @Override
  public void setClickListener(View v, View.OnClickListener onClickListener) {
    v.setOnClickListener(onClickListener);
  }

  @Override
  public void setLongClickListener(View view, View.OnLongClickListener c) {
    view.setOnLongClickListener(c);
  }

  public View createContentView() {
    //若布局支持DataBinding则使用DataBinding进行绑定，否则直接inflate布局
    int layoutId = getLayoutId();
    View root;
    binding =
        DataBindingUtil.inflate(LayoutInflater.from(getContext()), layoutId, null, false);
    // binding is null for layouts without data binding, and in that case the layout is inflated
    // again with a plain LayoutInflater.
    if (binding == null) {
      root = LayoutInflater.from(getActivity()).inflate(layoutId, null, false);
    } else {
      binding.setLifecycleOwner(this);
      root = binding.getRoot();
    }
    return root;
  }

    public static void showToastResource(int resId) {
        ToastUtil.show(resId);
    }

    public static void showToast(String message) {
        ToastUtil.show(message);
    }

  public int getStatusBarHeight(Activity activity) {
    Resources resources = activity.getResources();
    int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
    int statusBarHeight = 0;
    if (resourceId > 0) {
      statusBarHeight = resources.getDimensionPixelSize(resourceId);
    }
    return statusBarHeight;
  }

  public void onViewReady() {

  }

  @Override
  public void afterSetContentView(Bundle savedInstanceState, View contentView) {}

  @Override
  public void setupData(Bundle savedInstanceState) {

  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override public void onPause() {
    super.onPause();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    // The view is built only on the first call, and later calls return the same cached
    // contentView; onViewReady still runs on every call.
    if (contentView == null) {
      contentView = createContentView();
      // The mode starts as NULL, so the wrap below happens only if onInitTitleBar changed it to
      // TITLE_BAR.
      titleBar = new TitleBar(getActivity(), container, TitleBar.TitleBarMode.NULL, R.color.Q3);
      onInitTitleBar(titleBar);
      titleBar.init();
      if (titleBar.getMode() == TitleBar.TitleBarMode.TITLE_BAR) {
        contentView = StatusBarUtil.wrapContentView(titleBar, contentView);
      }

      afterSetContentView(savedInstanceState, contentView);

      afterSetContentViewReady();

      //Presenter需要时显示Loading
      if(null != getPresenter() && getPresenter().needLoading()){
        showLoadingDefault();
      }

      // Unlike in BaseActivity, setupData runs after the ready hook and after the loading check.
      setupData(savedInstanceState);
    }
    onViewReady();
    return contentView;
  }

  public void showLoadingDefault(){
    showLoading(null, false);
  }

    public void navigate(String path) {
        Router.instance().build(path).go();
    }
  public void navigateWithBundle(String url, Bundle bundle) {
    Router.instance().build(url).withBundle(bundle).go();
  }

  public <T> void subscribeUntilDestroy(T value, Consumer<? super T> listener) {
    Observable.just(value).compose(
        this.<T>bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe(listener);
  }

  public <T> T getBinding() {
    return (T)binding;
  }

    public void setBinding(ViewDataBinding binding) {
    this.binding = binding;
  }

  public void showLoadingWithMessage(String message) {
    showLoading(message, false);
  }

  public View getContentView() {
    // Returns the title bar's view rather than the contentView field.
    return titleBar.getView();
  }

  public <T extends ViewModel> T getViewModel(@NonNull Class<T> modelClass) {
    // The provider is created lazily under the fragment's lock and is scoped to the activity, so a
    // given ViewModel class yields the instance shared with the activity and its other fragments.
    synchronized (this) {
      if (viewModelProvider == null) {
        viewModelProvider = new ViewModelProvider(getActivity());
      }
    }
    return viewModelProvider.get(modelClass);
  }

  public RequestManager getGlideRequestManager() {
    return Glide.with(this);
  }

  public ViewModelProvider viewModelProvider = null;

  /**
   * 仅当本次点击与上一次点击的间隔不超过500ms时才响应
   */
  public static void throttleClick(long[] tempTriggers, View.OnClickListener onClickListener, View v) {
    //1.数组向左移位
    System.arraycopy(tempTriggers, 1, tempTriggers, 0, tempTriggers.length - 1);
    //2.记录按键时间
    tempTriggers[tempTriggers.length - 1] = SystemClock.uptimeMillis();
    //3.准备点击响应
    if (tempTriggers[0] >= SystemClock.uptimeMillis() - 500) {
      // With a two-slot array, slot 0 holds the previous click time after the shift. For example,
      // clicks at 1000 and 1300 ms give [1000, 1300], and since 1000 >= 1300 - 500 the second
      // click fires, while a lone first click leaves slot 0 at 0 and is ignored.
      if (null != onClickListener) {
        onClickListener.onClick(v);
      }
    }
  }

  public void setThrottledClickListener(View view, View.OnClickListener onClickListener) {
    // Each view gets its own two-slot array captured by the lambda, so click history is not shared
    // between views.
    final long[] tempTriggers = new long[2];
    view.setOnClickListener(v -> throttleClick(tempTriggers, onClickListener, v));
  }

  @Override
  public void setClickListenerById(int viewId, View.OnClickListener onClickListener) {
    setClickListener(findView(viewId), onClickListener);
  }
}
