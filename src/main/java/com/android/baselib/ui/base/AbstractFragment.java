/*
 * Fragment base that ties a presenter's lifetime to the fragment lifecycle through a
 * PresenterHolder. onCreate restores annotated state and lets the holder create the presenter from
 * the saved state and the arguments. onResume and onPause forward to the holder's delegate, and
 * onSaveInstanceState stores both the field state and the delegate's saved bundle. onDestroy tells
 * the delegate whether the destruction is final, while presenter lookup, the factory and
 * permission requests are all forwarded to the holder.
 */
package com.android.baselib.ui.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModelStoreOwner;

import common.PermissionRequest;

import instancestate.StateSaver;

import com.android.baselib.nucleus.presenter.Presenter;
import com.trello.rxlifecycle2.components.support.RxFragment;

import factory.PresenterFactory;

import view.PresenterView;

import ui.presenter.PresenterHolder;

public class AbstractFragment<P extends Presenter> extends RxFragment implements PresenterView<P> {

  public final String tagName = getClass().getSimpleName();

  public PresenterHolder<P> presenterDelegate = new PresenterHolder<>(getClass());

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Restoring runs before create, so any fields StateSaver fills are already set when
    // onBundleReady runs.
    StateSaver.restore(this, savedInstanceState);
    Bundle bundle = presenterDelegate.create(savedInstanceState, getArguments());
    if (bundle != null) {
      // Called only when create yields a bundle.
      onBundleReady(bundle);
    }
  }

  public void onBundleReady(Bundle bundle) {

  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The flag is true only when the activity is not being recreated for a configuration change
    // and retainPresenter returns false; a rotation, for example, passes false. An attached
    // activity is required here because getActivity() is dereferenced.
    presenterDelegate.getDelegate().destroy(!getActivity().isChangingConfigurations() && !retainPresenter());
  }

  /**
   * Override to return true to keep the flag passed to destroy false, even when the activity is
   * really finishing.
   */
  public boolean retainPresenter(){
    return false;
  }

  @Override
  public void onPause() {
    super.onPause();
    presenterDelegate.getDelegate().pause();
  }

  @Override
  public void onResume() {
    super.onResume();
    presenterDelegate.getDelegate().resume(this, this);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    StateSaver.save(this, outState);
    // Presenter state is stored under the simple class name; onCreate reads it back through
    // create.
    outState.putBundle(tagName, presenterDelegate.getDelegate().saveState(this));
  }

  @Override
  public P obtainPresenter(ViewModelStoreOwner viewModelStoreOwner) {
    return presenterDelegate.obtainPresenter(viewModelStoreOwner);
  }

  @Override
  public PresenterFactory<P> getPresenterFactory(){
    return presenterDelegate.getPresenterFactory();
  }

  public void requestPermissions(PermissionRequest request, String... permissions){
    presenterDelegate.requestPermissions(getActivity(), request, permissions);
  }

  public P getPresenter() {
    return obtainPresenter(this);
  }

  @Override
  public void setPresenterFactory(PresenterFactory<P> presenterRef) {
    this.presenterDelegate.setPresenterFactory(presenterRef);
  }
}
