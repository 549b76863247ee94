// Stand-in for TimePickerView (com.bigkoo.pickerview): year, month and day wheels in a dialog.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A dialog with year, month and day wheels and a "确定" button that reports the chosen date.
 */
public class TimePickerView extends Dialog {
    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private int hour;
    private int minute;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        // The type argument is never read: the wheels are always year, month and day, while the
        // library chooses which wheels to show by type.
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        root.addView(confirm, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
        ((LinearLayout.LayoutParams) confirm.getLayoutParams()).gravity = Gravity.END;
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER_HORIZONTAL);
        yearWheel = new NumberPicker(context);
        monthWheel = new NumberPicker(context);
        dayWheel = new NumberPicker(context);
        monthWheel.setMinValue(1);
        monthWheel.setMaxValue(12);
        dayWheel.setMinValue(1);
        NumberPicker.OnValueChangeListener dayBound = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayBound();
            }
        };
        yearWheel.setOnValueChangedListener(dayBound);
        monthWheel.setOnValueChangedListener(dayBound);
        wheels.addView(yearWheel);
        wheels.addView(monthWheel);
        wheels.addView(dayWheel);
        root.addView(wheels);
        setContentView(root);
        Calendar now = Calendar.getInstance();
        setRange(1900, 2100);
        a(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 0, 0);
    }

    /**
     * Years the year wheel offers, both ends included.
     */
    public void setRange(int startYear, int endYear) {
        yearWheel.setMinValue(startYear);
        yearWheel.setMaxValue(endYear);
        updateDayBound();
    }

    public void setCyclic(boolean cyclic) {
        yearWheel.setWrapSelectorWheel(cyclic);
        monthWheel.setWrapSelectorWheel(cyclic);
        dayWheel.setWrapSelectorWheel(cyclic);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Shows this time on the wheels (the short name the app calls it by). month is zero-based, as
     * in Calendar; a year outside the range is brought into it.
     */
    public void a(int year, int month, int day, int hour, int minute) {
        yearWheel.setValue(year);
        monthWheel.setValue(month + 1);
        updateDayBound();
        dayWheel.setValue(day);
        this.hour = hour;
        this.minute = minute;
    }

    private void updateDayBound() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
        dayWheel.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private void confirm() {
        if (listener != null) {
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            chosen.set(yearWheel.getValue(), monthWheel.getValue() - 1, dayWheel.getValue(), hour, minute);
            listener.onTimeSelect(chosen.getTime());
        }
        dismiss();
    }

    /** Which wheels are shown; the app uses year, month and day. */
    public enum Type {
        YEAR_MONTH_DAY
    }

    /** Told the chosen date when the user confirms. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
