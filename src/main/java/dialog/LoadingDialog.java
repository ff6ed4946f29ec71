/*
 * Builds a dialog in code: a vertically centred layout holding a spinner and a white message line,
 * on a translucent dark window. The message line stays hidden until setMessage gives it text. The
 * two factory methods differ only in whether back can cancel the dialog.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中对话框: a spinner with an optional message below it.
 */
public class LoadingDialog extends Dialog {
    public TextView messageView;

    public LoadingDialog(Context context, boolean cancelable) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // Converts 16 dp to pixels; for example, density 2.0 gives 32 px on each side.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        root.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setVisibility(View.GONE);
        root.addView(messageView);
        setContentView(root);
        if (getWindow() != null) {
            // ARGB colour with alpha 0x99, so the screen behind shows through darkened.
            getWindow().setBackgroundDrawable(new ColorDrawable(0x99000000));
        }
        setCancelable(cancelable);
        // Outside touches never dismiss it, even when it is cancelable.
        setCanceledOnTouchOutside(false);
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context, false);
    }

    public static LoadingDialog createWithMessage(Context context, boolean cancelable) {
        return new LoadingDialog(context, cancelable);
    }

    public void setMessage(String message) {
        messageView.setText(message);
        // Null or empty text hides the line again, so the spinner stays centred on its own.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
