/*
 * Clickable span that sends clicks arriving too soon after the last accepted one to onRapidClick
 * instead of onValidClick; the default gap is 800 ms.
 */
package app.ui.list;

import android.text.style.ClickableSpan;
import android.view.View;

public abstract class ThrottledClickSpan extends ClickableSpan implements View.OnClickListener {
    public long lastClickTime;
    public final long intervalMillis;

    public ThrottledClickSpan() {
        this(800L);
    }

    @Override
    public void onClick(View view) {
        if (isClickAllowed()) {
            onValidClick(view);
        } else {
            onRapidClick(view);
        }
    }

    public final boolean isClickAllowed() {
        long l8 = System.currentTimeMillis();
        // Only accepted clicks move lastClickTime, so with 800 ms a tap at time t passes, one at
        // t+500 is rejected and one at t+900 passes.
        if (l8 - lastClickTime < intervalMillis) {
            return false;
        }
        lastClickTime = l8;
        return true;
    }

    public void onRapidClick(View view) {
    }

    public abstract void onValidClick(View view);

    public ThrottledClickSpan(long intervalMillis) {
        this.lastClickTime = 0L;
        this.intervalMillis = intervalMillis;
    }
}
