/*
 * Contract a list screen implements so shared list code can build its adapter, reach its refresh
 * helper and empty view, read its data and trigger reloads.
 */
package app.ui.list;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import refresh.RefreshBuilder;
import state.EmptyView;
import ui.presenter.ListRefreshDelegate;

public interface ListContract<D> {
    RecyclerView.Adapter createAdapter(RecyclerView recyclerView, List<D> data);

    ListRefreshDelegate getAdapterHelper();

    EmptyView getEmptyView();

    List<D> getData();

    int indexOf(RefreshBuilder refreshBuilder);

    void reload();

    void setRefreshing(Boolean isRefreshing);
}
