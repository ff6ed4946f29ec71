/*
 * Shows a bottom dialog that lists share targets in a two-column grid. Each NavRequest supplies
 * one cell: its path is shown as the label and its code is used as the icon's drawable resource
 * id. Tapping a cell matches that label against four fixed strings, calls the matching
 * ShareListener method and then closes the dialog. The static showShareDialog builds and shows the
 * dialog in one call.
 */
package com.android.baselib.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baselib.R;
import com.android.baselib.ui.base.listgroup.SingleTypeAdapter;
import com.android.baselib.ui.base.listgroup.holder.ViewHolder;

import java.util.ArrayList;

import common.ShareListener;

import ui.presenter.NavRequest;

public class ShareDialog extends BaseBottomDialog {
    public ArrayList<NavRequest> items;
    public ShareListener listener;
    public Context context;

    /**
     * Returns the dialog already shown, so callers can keep it and dismiss it later.
     */
    public static ShareDialog showShareDialog(Context context, ArrayList<NavRequest> items, ShareListener listener) {
        ShareDialog dialog = new ShareDialog(context, items, listener);
        dialog.show();
        return dialog;
    }

    public ShareDialog(Context context, ArrayList<NavRequest> items, ShareListener listener) {
        super(context);
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.k0, null);
        RecyclerView recyclerView = view.findViewById(R.id.U5);
        // Two items per row; the grid fills row by row in list order, so four items make two rows.
        GridLayoutManager manager = new GridLayoutManager(context, 2);
        recyclerView.setLayoutManager(manager);

        SingleTypeAdapter<NavRequest> adapter = new SingleTypeAdapter<NavRequest>(context, R.layout.s0, items) {
            @Override
            public void bindItem(ViewHolder holder, NavRequest item, int position) {
                // The label doubles as the key for choosing the share action, so each NavRequest's
                // path must match one of the cases in handleShare exactly.
                String title = item.getPath();
                holder.setText(R.id.z8, title);
                ImageView imageView = (ImageView) holder.getView(R.id.Z2);
                imageView.setImageResource(item.getCode());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        handleShare(title, view);
                    }
                });
            }

            // A title that matches none of the four cases does nothing and leaves the dialog open;
            // with a null listener no case dismisses either, so the tap is ignored.
            private void handleShare(String title, View view) {
                switch (title) {
                    case "微信":
                        if (listener != null) {
                            listener.shareToWechat();
                            ShareDialog.this.dismiss();
                        }
                        break;
                    case "朋友圈":
                        if (listener != null) {
                            listener.shareToMoments();
                            ShareDialog.this.dismiss();
                        }
                        break;
                    case "qq好友":
                        if (listener != null) {
                            listener.shareToQqFriend();
                            ShareDialog.this.dismiss();
                        }
                        break;
                    case "qq空间":
                        if (listener != null) {
                            listener.shareToQzone();
                            ShareDialog.this.dismiss();
                        }
                        break;
                }
            }
        };
        recyclerView.setAdapter(adapter);
        return view;
    }

}
