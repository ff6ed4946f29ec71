/*
 * Builds a two-button prompt dialog from a RemindConfig: createContentView inflates the layout,
 * and bindViews copies the config's title, body text and button settings onto it. Each button
 * first calls its optional listener from the config and then dismisses the dialog. The config's
 * dismiss listener is installed during binding.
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
 * 双选按钮提示对话框
 */
public class RemindDoubleDialog extends BaseDialog {
    /**
     * Background resource for the first button; 0, the default here, keeps whatever background the
     * layout already gives it.
     */
    public int backgroundRes = 0;
    public final RemindConfig config;

    public RemindDoubleDialog(RemindConfig config) {
        super(config.context);
        this.config = config;
    }

    public RemindDoubleDialog(RemindConfig config, int backgroundRes) {
        super(config.context);
        this.config = config;
        this.backgroundRes = backgroundRes;
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.i0, null);
        bindViews(view);
        return view;
    }

    public final void bindViews(View view) {
        TextView titleView = (TextView) view.findViewById(R.id.p8);
        titleView.setText(config.title);
        // An empty or null title hides the title view entirely, so the layout collapses instead of
        // leaving a blank row.
        titleView.setVisibility(TextUtils.isEmpty(config.title) ? View.GONE : View.VISIBLE);

        TextView contentView = (TextView) view.findViewById(R.id.c8);
        // HTML text wins over plain text: message is used only when html is null or empty.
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
        // The listener is handed the first button itself, which is the same view as the clicked v.
        firstButton.setOnClickListener(v -> handleFirstClick(firstButton, v));

        TextView secondButton = (TextView) view.findViewById(R.id.b8);
        secondButton.setText(config.secondText);
        secondButton.setSelected(config.secondSelected);
        secondButton.setOnClickListener(v -> handleSecondClick(v));

        setOnDismissListener(config.dismissListener);
    }

    /**
     * The callback runs before dismiss(), so it still sees the dialog showing; a null listener
     * just closes the dialog.
     */
    private void handleFirstClick(TextView view, View v) {
        if (config.firstListener != null) {
            config.firstListener.onClick(view);
        }
        dismiss();
    }

    private void handleSecondClick(View v) {
        if (config.secondListener != null) {
            config.secondListener.onClick(v);
        }
        dismiss();
    }

}
