/*
 * List activity base that, once BaseActivity has set the content, fills a ViewStub with either a
 * pull-to-refresh list layout or a plain list layout and hands it to a ListRefreshDelegate. The
 * list data and the refreshing state live in the presenter, which is cast to BaseListPresent.
 */
package com.android.baselib.ui.base;

import android.os.Bundle;
import android.view.ViewStub;

import app.ui.list.ListContract;

import com.android.baselib.R;

import java.util.List;

import listhelper.ListHelper;

import refresh.RefreshBuilder;

import ui.presenter.ListRefreshDelegate;

public abstract class BaseListActivity<P extends BaseListPresent, D>
    extends
    BaseActivity<P>
    implements ListContract<D> {

  public ListRefreshDelegate<D> listDelegate = new ListRefreshDelegate<D>(this);

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    RefreshBuilder refreshBuilder = new RefreshBuilder();
    // The stub is looked up after super.onCreate because only then is the content view set;
    // indexOf supplies its id from the builder.
    ViewStub viewStub = findViewById(indexOf(refreshBuilder));
    viewStub.setLayoutResource(refreshBuilder.isRefreshEnabled() ? R.layout.layout_refresh_list : R.layout.layout_list);
    listDelegate.inflateContent(null, viewStub, refreshBuilder);
  }

  @Override
  public void setRefreshing(Boolean refreshing) {
    ((BaseListPresent)getPresenter()).setRefreshing(refreshing);
  }

  @Override
  public void reload() {

  }

  @Override
  public ListRefreshDelegate getAdapterHelper() {
    return listDelegate;
  }

  @Override
  public List<D> getData() {
    return ((BaseListPresent) getPresenter()).getData();
  }

  @Override
  public ListHelper getEmptyView() {
    return null;
  }

  public void stopRefreshing() {
    ((BaseListPresent)getPresenter()).setRefreshing(false);
  }

  public void startRefreshing(boolean requestProduct) {
    ((BaseListPresent)getPresenter()).setRefreshing(true);
  }
}
