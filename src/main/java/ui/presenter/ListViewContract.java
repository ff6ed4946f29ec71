package ui.presenter;

import java.util.List;

import errors.ApiException;
import state.Reloadable;

public interface ListViewContract<D> extends Reloadable {
    /**
     * 改变
     * @param changeStart   改变起始
     * @param changeCount   改变范围
     */
    void onRangeChanged(int changeStart, int changeCount);

    /**
     * 移动项目
     * @param fromPosition 从
     * @param toPosition 到
     */
    void onItemMoved(int fromPosition, int toPosition);

    /**
     * 删除
     * @param removeStart 删除起始
     * @param removeCount 删除范围
     * @param newSize 新大小
     */
    void onRangeRemoved(boolean isClear, int removeStart, int removeCount, int newSize);

    /**
     * 插入
     * @param insertStart
     * @param insertCount
     * @param newSize
     */
    void onRangeInserted(int insertStart, int insertCount, int newSize);

    /**
     * 加载更多
     */
    void onLoadMore();

    /**
     *
     * @param isLoadData 是否重新加载数据
     * @param data 数据
     */
    void onLoadData(boolean isLoadData, List<D> data);

    /**
     * 停止刷新
     */
    void onRefreshFinished();

    /**
     * 重新载入
     */
    @Override
    void onReload();

    /**
     *
     * @return 获取 pageSize
     */
    int getPageSize();

    /**
     * 加载状态
     * @param e
     * @param type
     */
    void onLoadStatus(ApiException e, int type);

    /**
     * Unlike the others, this has no description of what it counts.
     */
    int getCount();

    void onError();    // 加载错误
}
