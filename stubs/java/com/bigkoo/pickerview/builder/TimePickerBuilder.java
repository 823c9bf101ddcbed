/* Stand-in for Android-PickerView's TimePickerBuilder: collects the start date, the allowed range and the listener for a TimePickerView. */
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private Calendar mDate;
    private Calendar mStart;
    private Calendar mEnd;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public TimePickerBuilder setDate(Calendar date) {
        mDate = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mStart = startDate;
        mEnd = endDate;
        return this;
    }

    /**
     * Only the date, range and listener reach the picker. The library's builder also carries type,
     * label and styling options.
     */
    public TimePickerView build() {
        return new TimePickerView(mContext, mDate, mStart, mEnd, mListener);
    }
}
