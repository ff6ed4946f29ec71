/*
 * List fragment base that takes the view built by BaseFragment and makes sure it sits inside a
 * parent. It then lets a ListRefreshDelegate inflate the list layout into a ViewStub found in that
 * view, and returns the delegate's result as the fragment view. List data and refreshing state are
 * read from and written to the presenter as a BaseListPresent.
 */
package com.android.baselib.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.ui.list.ListContract;

import java.util.List;

import listhelper.ListHelper;

import refresh.RefreshBuilder;

import ui.presenter.ListRefreshDelegate;

public abstract class BaseListFragment<P extends BaseListPresent, D>
    extends
    BaseFragment<P>
    implements ListContract<D> {

  public ListRefreshDelegate<D> listDelegate = new ListRefreshDelegate<D>(this);

  public final View wrapInLayout(View contentView) {
    // A view with no parent is wrapped in a full-size FrameLayout. One that already has a parent,
    // such as the cached view returned on a later onCreateView, is returned unchanged.
    if (contentView.getParent() == null) {
      FrameLayout frameLayout =  new FrameLayout(getContext());
      frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
          .MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT));
      frameLayout.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams
          .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      return frameLayout;
    }
    return contentView;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View contentView = wrapInLayout(super.onCreateView(inflater, container, savedInstanceState));
    RefreshBuilder refreshBuilder = new RefreshBuilder();
    // findView searches the contentView field that super.onCreateView set, not the FrameLayout
    // wrapper.
    ViewStub viewStub = findView(indexOf(refreshBuilder));
    return listDelegate.inflateContent(contentView, viewStub, refreshBuilder);
  }

  @Override
  public void setRefreshing(Boolean refreshing) {
    ((BaseListPresent)getPresenter()).setRefreshing(refreshing);
  }

  @Override
  public void reload() {

  }

  public void stopRefreshing() {
    ((BaseListPresent)getPresenter()).setRefreshing(false);
  }

  public void startRefreshing(boolean requestProduct) {
    ((BaseListPresent)getPresenter()).setRefreshing(true);
  }

  @Override
  public ListRefreshDelegate getAdapterHelper() {
    return listDelegate;

  }

  @Override public List<D> getData() {
    return ((BaseListPresent) getPresenter()).getData();
  }

  @Override
  public ListHelper getEmptyView() {
    return null;
  }
}
