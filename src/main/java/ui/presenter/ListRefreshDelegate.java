/*
 * Runs a RecyclerView list for a ListContract presenter. inflateContent picks a layout with or
 * without a SmartRefreshLayout, builds the adapter from the presenter's data and starts the first
 * load. Retry, pull-to-refresh and the first load all end in presenter.loadData(true), while
 * load-more calls loadData(false). The presenter reports back through the notify methods, which
 * turn data-range edits into adapter notifications, and through onDataLoaded, onLoadStatus and
 * showError, which end refresh animations and switch the StateLayout between progress, content,
 * empty and error.
 */
package ui.presenter;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.ListContract;

import com.android.baselib.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import errors.ApiException;
import api.NetworkException;

import java.util.List;

import state.RetryAction;
import state.StateLayout;

import refresh.RefreshBuilder;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 列表Presenter操作代理
 */
public class ListRefreshDelegate<D> {
    /**
     * These fields are public and are mostly set by inflateContent; adapter, recyclerView and
     * refreshLayout stay null before it runs, and refreshLayout stays null when the builder
     * enables neither refresh nor load-more.
     */
    public ListContract<D> presenter;
    /**
     * This may come from the presenter, be built in inflateContent or be replaced by
     * setStateLayout, so every state switch below checks it for null.
     */
    public StateLayout stateLayout = null;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public RecyclerView.Adapter adapter;

    public ListRefreshDelegate(ListContract v) {
        presenter = v;
    }

    /**
     * 停止加载更多
     */
    public void stopLoadMore() {
        // Only finishes the load-more when the layout is not loading.
        if (refreshLayout != null && !refreshLayout.isLoading()) {
            // Shows the footer's no-more-data state rather than only ending its animation.
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public void stopRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    // + 收起刷新
    public final void resetRefreshState() {
        // Ends both the header and the footer animation; onDataLoaded, onLoadStatus,
        // showLoadingState and showError all call this before they change state.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 移动项目
     * @param fromPosition
     * @param toPosition
     */
    public void moveItem(int fromPosition, int toPosition) {
        // Negative positions are ignored, and adapter must already be set by inflateContent. After
        // the move is notified, both positions are rebound.
        if (fromPosition >= 0 && toPosition >= 0) {
            // 交换位置, 并刷新交换项目
            adapter.notifyItemMoved(fromPosition, toPosition);
            adapter.notifyItemChanged(fromPosition);
            adapter.notifyItemChanged(toPosition);
        }
    }

    /**
     * 数据项目改变
     * @param start 改变的项
     * @param count 改变的范围
     */
    public void notifyRangeChanged(int start, int count) {
        // A count of zero or less is skipped, which also absorbs negative ranges computed by the
        // insert and remove paths. The adapter must already exist.
        if (count <= 0) {
            return;
        }

        // Any range change means there is content, so an empty or error view is swapped back to
        // content.
        hideEmptyState();

        adapter.notifyItemRangeChanged(start, count);
    }

    /**
     *
     * @param changeStart
     * @param changeCount
     */
    public void notifyRangeInserted(int changeStart, int changeCount, int newCount) {
        if (changeCount <= 0) {
            return;
        }
        // A newCount of zero falls back to a full data-set refresh instead of range notifications.
        if (newCount != 0) {
            adapter.notifyItemRangeInserted(changeStart, changeCount);
            // Rebinds the items after the inserted block, e.g. start 2, count 3 and newCount 10
            // gives range(5, 5).
            notifyRangeChanged(changeStart + changeCount, newCount - changeStart - changeCount);
        } else {
            adapter.notifyDataSetChanged();
        }

        hideEmptyState();
    }

    /**
     * 删除项目同时更新范围内数据
     * @param removeCount
     * @param removeStart
     */
    public void notifyRangeRemoved(boolean isClear, int removeStart, int removeCount, int newCount) {
        if (removeCount <= 0) {
            return;
        }
        adapter.notifyItemRangeRemoved(removeStart, removeCount);
        // A clear shows the empty view through showLoadingState and rebinds nothing.
        if (isClear) {
            showLoadingState();
        } else {
            // Rebinds from removeStart onward, e.g. newCount 8, removeStart 2 and removeCount 3
            // gives range(2, 3); if the result is zero or less, notifyRangeChanged skips it.
            int changeCount = newCount -  removeStart - removeCount;
            notifyRangeChanged(removeStart, changeCount);
        }
    }

    /**
     * 加载内容View
     * @param _contentView
     * @param stub
     * @param builder
     */
    public View inflateContent(View _contentView, ViewStub stub, RefreshBuilder builder) {
        // If either builder flag is set, the layout wrapped in a refresh layout is used; otherwise
        // the plain list layout is inflated.
        stub.setLayoutResource((builder.isRefreshEnabled() || builder.isLoadMoreEnabled())? R.layout.layout_refresh_list: R.layout.layout_list);
        View view = stub.inflate();
        // A state view from the presenter is used first; otherwise one is built around the
        // inflated view, and its retry reloads with the progress view shown.
        if ((stateLayout = presenter.getEmptyView()) == null) {
            RetryAction retry = new RetryAction(builder.getSpinnerStyle()) {
                @Override
                public void onRetry() {
                    onLoadData(true);
                }
            };
            stateLayout = new StateLayout(view, retry);
        }

        if (builder.isRefreshEnabled() || builder.isLoadMoreEnabled()) {
            // 支持刷新或加载更多
            refreshLayout = view.findViewById(R.id.refresh_layout);
            // The builder receives the layout before its settings are applied to it.
            builder.setLayout(refreshLayout);
            refreshLayout.setEnabled(true);
            // Load-more only where the builder asks for it, since only then is a listener set below.
            refreshLayout.setEnableLoadMore(builder.isLoadMoreEnabled());
            builder.apply(refreshLayout);
            if (builder.isRefreshEnabled()) {
                refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                        onLoadData(false);
                    }
                });
            }

            // 加载更多
            if (builder.isLoadMoreEnabled()) {
                refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                        // Load-more goes through onLoadFail, which ends the footer animation and
                        // then calls loadData(false).
                        onLoadFail();
                    }
                });
            }
            recyclerView = view.findViewById(R.id.recycler_view);
        } else {
            // 不支持刷新
            recyclerView = (RecyclerView) view;
        }
        // Without refresh, the inflated root itself is cast to RecyclerView, so the plain layout's
        // root must be one. A linear layout manager is added only when the layout declared none.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(stub.getContext()));
        }

        // The adapter is built from the presenter's current data list, and the first load starts
        // right after it is attached.
        adapter = presenter.createAdapter(recyclerView, presenter.getData());
        recyclerView.setAdapter(adapter);
        // 初始数据
        onLoadData(true);

        // Returns the caller's view unchanged; the inflated list is reached through recyclerView
        // and refreshLayout.
        return _contentView;
    }

    // 结束加载更多动画并加载后续数据
    public void onLoadFail() {
        if (refreshLayout != null) {
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore();
            }
        }
        // Data is always requested, whether or not a refresh layout exists or a footer animation
        // was running.
        presenter.loadData(false);
    }

    // 加载数据
    // 刷新 header->loadData
    public void onLoadData(boolean isReload) {
        // A reload (first load or retry) shows progress and jumps to the first item if the list
        // has any. Pull-to-refresh passes false and leaves the scroll position alone; both paths
        // then call loadData(true).
        if (isReload) {
            showProgress();
            if (recyclerView != null) {
            if (recyclerView.getAdapter() != null  && recyclerView.getAdapter().getItemCount()  > 0) {
                recyclerView.scrollToPosition(0);
            }
        }
        }
        presenter.loadData(true);
    }

    /**
     * 平滑滚动
     * @param position
     */
    public void smoothScrollTo(int position) {
        // Negative positions are ignored, and nothing happens before inflateContent.
        if (position < 0) {
            return;
        }
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        // Has no effect until inflateContent has created a refresh layout.
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(enabled);
        }
    }

    /**
     * 如果存在覆写实现，需确保先代用本函数
     * + 数据已加载
     * @param isLoadData
     * @param data
     */
    @CallSuper
    public void onDataLoaded(boolean isLoadData, List<D> data) {
        // Ends header and footer animations for either kind of load; the data list is not used
        // here.
        if (refreshLayout != null) {
            resetRefreshState();
        }
    }

    /**
     * 加载状态
     * @param e 错误
     * @param type 类型
     */
    public void onLoadStatus(ApiException e, int type) {
        // A network error ends the header at once. Then, for every status, content is shown and
        // both animations are ended.
        if (e instanceof NetworkException) {
            stopRefresh();
        }
        hideEmptyState();
        resetRefreshState();
    }

    /**
     * 空视图
     */
    public void hideEmptyState() {
        if (stateLayout != null) {
            stateLayout.showContent();
        }
    }

    /**
     * 加载失败
     */
    public void showLoadingState() {
        resetRefreshState();

        if (stateLayout != null) {
            // Ends refresh animations, then shows the state layout's empty view;
            // notifyRangeRemoved calls this when a clear empties the list.
            stateLayout.showEmpty();
        }
    }

    public void showProgress() {
        if (stateLayout != null) {
            stateLayout.showProgress();
        }
    }

    /**
     * 错误显示
     * @param e 错误
     */
    public void showError(ApiException e) {
        resetRefreshState();
        if (stateLayout != null) {
            stateLayout.showError(e);
        }
    }

    public StateLayout getStateLayout() {
        return stateLayout;
    }

    /**
     * 重新修改
     */
    public void notifyDataChanged() {
        // Full rebind with no ranges; the adapter from inflateContent is required.
        adapter.notifyDataSetChanged();
    }

    /**
     * 回到顶部
     */
    public void scrollToTop() {
        smoothScrollTo(0);
    }

    public void setStateLayout(StateLayout layout) {
        stateLayout = layout;
    }
}
