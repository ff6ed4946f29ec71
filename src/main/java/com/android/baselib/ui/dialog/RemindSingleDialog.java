/*
 * Builds a one-button prompt dialog from a RemindConfig in the same way as the two-button variant,
 * but with a different layout and only the first button's settings; the button calls the config's
 * first listener and then dismisses.
 */
package com.android.baselib.ui.dialog;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.baselib.R;

import common.RemindConfig;

/**
 * 单选按钮提示对话框
 */
public class RemindSingleDialog extends BaseDialog {
    public RemindConfig config;
    public int backgroundRes;

    /**
     * Unlike the two-button dialog, the background resource must always be passed; 0 still means
     * keep the layout's own background.
     */
    public RemindSingleDialog(RemindConfig config, int backgroundRes) {
        super(config.context);
        this.config = config;
        this.backgroundRes = backgroundRes;
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.j0, null);
        bindViews(view);
        return view;
    }

    public final void bindViews(View view) {
        TextView titleView = (TextView) view.findViewById(R.id.p8);
        // The title is set but never hidden, so an empty title leaves its view visible and blank.
        titleView.setText(config.title);

        TextView contentView = (TextView) view.findViewById(R.id.c8);
        if (!TextUtils.isEmpty(config.html)) {
            contentView.setText(Html.fromHtml(config.html));
        } else {
            contentView.setText(config.message);
        }

        TextView firstButton = (TextView) view.findViewById(R.id.o8);
        firstButton.setText(config.firstText);
        firstButton.setSelected(config.firstSelected);
        if (backgroundRes != 0) {
            firstButton.setBackgroundResource(backgroundRes);
        }
        firstButton.setOnClickListener(v -> handleClick(firstButton, v));

        setOnDismissListener(config.dismissListener);
    }

    /**
     * The optional listener gets the button view, then the dialog closes whether or not a listener
     * exists.
     */
    private void handleClick(TextView view, View v) {
        if (config.firstListener != null) {
            config.firstListener.onClick(view);
        }
        dismiss();
    }
}
