/*
 * Wraps a year-month-day picker that does not wrap around and closes on an outside touch. Its
 * confirmation is split and formatted by DatePickerListener and passed to the listener set here.
 */
package unnamed;

import android.content.Context;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;

public class DatePicker {
    private TimePickerView picker;
    OnDateSelectedListener listener;

    public DatePicker(Context context) {
        picker = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
        // 设置年份，60岁，20岁
        Calendar now = Calendar.getInstance();
        // For a current year Y, the selectable years run from Y − 60 to Y − 20.
        picker.setRange(now.get(Calendar.YEAR) - 60, now.get(Calendar.YEAR) - 20);
        picker.setCyclic(false);
        picker.setCanceledOnTouchOutside(true);
        // setListener must be called before the user confirms, because DatePickerListener calls
        // the listener without a null check.
        picker.setOnTimeSelectListener(new DatePickerListener(this));
    }

    public DatePicker setListener(OnDateSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public DatePicker setDate(int year, int month, int day) {
        picker.a(year, month, day, 0, 0);
        return this;
    }

    public void show() {
        picker.show();
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String date, int year, int month, int day);
    }

}
