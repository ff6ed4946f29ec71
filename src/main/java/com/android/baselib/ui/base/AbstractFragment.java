package com.android.baselib.ui.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModelStoreOwner;

import common.PermissionRequest;

import state.StateRestorer;

import com.android.baselib.nucleus.presenter.Presenter;
import com.trello.rxlifecycle2.components.support.RxFragment;

import factory.PresenterRef;

import presentation.PresenterHost;

import ui.presenter.PresenterDelegate;

public class AbstractFragment<P extends Presenter> extends RxFragment implements PresenterHost<P> {

  public final String tagName = getClass().getSimpleName();

  public PresenterDelegate<P> presenterDelegate = new PresenterDelegate<>(getClass());

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fields are restored before the presenter bundle is resolved, so onBundleReady runs with them
    // already in place.
    StateRestorer.restoreInstanceState(this, savedInstanceState);
    Bundle bundle = presenterDelegate.resolveState(savedInstanceState, getArguments());
    if (bundle != null) {
      // Called only when resolveState yields a bundle.
      onBundleReady(bundle);
    }
  }

  public void onBundleReady(Bundle bundle) {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The presenter is destroyed only when the activity is not changing configuration and
    // retainPresenter returns false. Otherwise it survives for the recreated fragment.
    presenterDelegate.getHost().destroy(!getActivity().isChangingConfigurations() && !retainPresenter());
  }

  public boolean retainPresenter(){
    return false;
  }

  @Override
  public void onPause() {
    super.onPause();
    // Paired with attach in onResume: a view is attached only between onResume and onPause.
    presenterDelegate.getHost().detach();
  }

  @Override
  public void onResume() {
    super.onResume();
    presenterDelegate.getHost().attach(this, this);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    StateRestorer.saveInstanceState(this, outState);
    // Presenter state is stored under the simple class name; onCreate reads it back through
    // resolveState.
    outState.putBundle(tagName, presenterDelegate.getHost().saveState(this));
  }

  @Override
  public P createPresenter(ViewModelStoreOwner viewModelStoreOwner) {
    return presenterDelegate.createPresenter(viewModelStoreOwner);
  }

  @Override
  public PresenterRef<P> getPresenterRef(){
    return presenterDelegate.getPresenterRef();
  }

  public void requestPermissions(PermissionRequest request, String... permissions){
    presenterDelegate.requestPermissions(getActivity(), request, permissions);
  }

  public P getPresenter() {
    return createPresenter(this);
  }

  @Override
  public void setPresenterRef(PresenterRef<P> presenterRef) {
    this.presenterDelegate.setPresenterRef(presenterRef);
  }
}
