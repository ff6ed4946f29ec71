/*
 * Per-item binding contract: fills a view holder for one item and reports layout, span, stable-id
 * and selection settings.
 */
package app.ui.list;

import com.android.baselib.ui.base.listgroup.holder.ViewHolder;

public interface ListItemBinder<T> {
    void bindItem(ViewHolder viewHolder, T item, int position);

    int getLayoutId();

    int getSpanCount();

    boolean hasStableIds();

    boolean isItemSelectable(T item, int position);
}
