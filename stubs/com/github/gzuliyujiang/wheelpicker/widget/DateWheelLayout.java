// Stand-in for the wheel picker's DateWheelLayout (AndroidPicker WheelPicker, not served here): holds and shows the selected date.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

/**
 * No wheels: a text shows the selected date. setSelectedDate stands for the user turning the
 * wheels; it keeps the date inside the range and tells the listener.
 */
public class DateWheelLayout extends LinearLayout {
    private final TextView dateText;
    private DateEntity startValue;
    private DateEntity endValue;
    private DateEntity selected;
    private OnDateSelectedListener listener;

    public DateWheelLayout(Context context) {
        this(context, null);
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        dateText = new TextView(context);
        addView(dateText);
    }

    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        select(defaultValue);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public DateEntity getSelectedDate() {
        return selected;
    }

    public void setSelectedDate(DateEntity date) {
        select(date);
        if (listener != null && selected != null) {
            listener.onDateSelected(selected.getYear(), selected.getMonth(), selected.getDay());
        }
    }

    private void select(DateEntity date) {
        if (date != null && startValue != null && date.compareTo(startValue) < 0) {
            date = startValue;
        }
        if (date != null && endValue != null && date.compareTo(endValue) > 0) {
            date = endValue;
        }
        selected = date;
        dateText.setText(date == null ? "" : date.toString());
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int year, int month, int day);
    }
}
