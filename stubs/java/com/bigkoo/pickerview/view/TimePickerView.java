/* Stand-in for Android-PickerView's TimePickerView: a DatePickerDialog limited to the builder's range; the confirmed day goes to the OnTimeSelectListener. */
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private final DatePickerDialog mDialog;

    public TimePickerView(Context context, Calendar date, Calendar start, Calendar end, final OnTimeSelectListener listener) {
        Calendar initial = date != null ? date : Calendar.getInstance();
        mDialog = new DatePickerDialog(context, (picker, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // clear() leaves midnight of the picked day. The library's wheel picker can also
            // return hours, minutes and seconds.
            picked.clear();
            picked.set(year, month, day);
            if (listener != null) listener.onTimeSelect(picked.getTime(), picker);
        }, initial.get(Calendar.YEAR), initial.get(Calendar.MONTH), initial.get(Calendar.DAY_OF_MONTH));
        if (start != null) mDialog.getDatePicker().setMinDate(start.getTimeInMillis());
        if (end != null) mDialog.getDatePicker().setMaxDate(end.getTimeInMillis());
    }

    public void show() {
        mDialog.show();
    }
}
