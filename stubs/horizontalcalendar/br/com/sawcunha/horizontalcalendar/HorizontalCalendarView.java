/*
 * Stand-in for the horizontal calendar library (br.com.sawcunha.horizontalcalendar), which no
 * registry serves; written from the app's calls. A scrolling row of days: each day draws the events
 * that the j.a provider gives for it as coloured shapes with their label, and a tap on a day tells
 * the listener which day was chosen.
 */
package br.com.sawcunha.horizontalcalendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class HorizontalCalendarView extends HorizontalScrollView {

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar date);
    }

    private final LinearLayout days;
    private OnDateSelectedListener listener;

    public HorizontalCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        days = new LinearLayout(context);
        addView(days);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** Shows count days from the first one, with their events, and chooses the first. */
    public void setup(Calendar first, int count, br.com.sawcunha.horizontalcalendar.j.a events) {
        days.removeAllViews();
        for (int n = 0; n < count; n++) {
            Calendar date = (Calendar) first.clone();
            date.add(Calendar.DAY_OF_MONTH, n);
            days.addView(day(date, events));
        }
        days.getChildAt(0).performClick();
    }

    private LinearLayout day(Calendar date, br.com.sawcunha.horizontalcalendar.j.a events) {
        float density = getResources().getDisplayMetrics().density;
        int padding = (int) (4 * density);
        LinearLayout day = new LinearLayout(getContext());
        day.setOrientation(LinearLayout.VERTICAL);
        day.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(getContext());
        title.setText(new SimpleDateFormat("EEE dd/MM", Locale.getDefault()).format(date.getTime()));
        day.addView(title);
        for (br.com.sawcunha.horizontalcalendar.i.a event : events.a(date)) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(event.getColor());
            shape.setCornerRadius(padding);
            TextView marker = new TextView(getContext());
            marker.setBackground(shape);
            marker.setTextColor(Color.WHITE);
            marker.setPadding(padding, 0, padding, 0);
            marker.setText(event.getLabel());
            day.addView(marker);
        }
        day.setOnClickListener(view -> {
            for (int n = 0; n < days.getChildCount(); n++) {
                days.getChildAt(n).setBackgroundColor(days.getChildAt(n) == view ? Color.LTGRAY : Color.TRANSPARENT);
            }
            if (listener != null) {
                listener.onDateSelected((Calendar) date.clone());
            }
        });
        return day;
    }
}
