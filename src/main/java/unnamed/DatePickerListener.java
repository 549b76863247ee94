/*
 * Splits the confirmed Date into year, month and day through a Calendar, then passes them with a
 * TimeUtils-formatted string to the owner's listener.
 */
package unnamed;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;
import java.util.Date;

class DatePickerListener implements TimePickerView.OnTimeSelectListener {
    final DatePicker owner;

    DatePickerListener(DatePicker owner) {
        this.owner = owner;
    }

    @Override
    public void onTimeSelect(Date date) {
        Calendar selected = Calendar.getInstance();
        selected.setTime(date);
        int y = selected.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January arrives as 0.
        int m = selected.get(Calendar.MONTH);
        int d = selected.get(Calendar.DAY_OF_MONTH);
        String ds = TimeUtils.format(selected.getTimeInMillis());
        owner.listener.onDateSelected(ds, y, m, d);
    }
}
