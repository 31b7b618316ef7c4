// Stand-in for org.jaaksi.pickerview (not served): picks a date and time within a range, one
// wheel for each column that the type names, and hands it to the listener on confirm.
package org.jaaksi.pickerview.picker;

import android.content.Context;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.jaaksi.pickerview.util.DateUtil;
import org.jaaksi.pickerview.widget.PickerView;

public class TimePicker extends BasePicker {
    public static final int TYPE_YEAR = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_DAY = 4;
    public static final int TYPE_HOUR = 8;
    public static final int TYPE_MINUTE = 16;
    // The columns this picker shows, from the largest unit down.
    private static final int[] TYPES = {TYPE_YEAR, TYPE_MONTH, TYPE_DAY, TYPE_HOUR, TYPE_MINUTE};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE};

    public static DateFormat sDefaultDateFormat = DateUtil.createDateFormat("yyyy-MM-dd");
    public static DateFormat sDefaultTimeFormat = DateUtil.createDateFormat("HH:mm");

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    public interface Formatter {
        /** The text of one wheel item; value is the shown number (months count from 1). */
        CharSequence format(TimePicker picker, int type, int position, long value);
    }

    private final int mType;
    private final OnTimeSelectListener mListener;
    private final Formatter mFormatter;
    private final Calendar mStart = Calendar.getInstance();
    private final Calendar mEnd = Calendar.getInstance();
    private final Calendar mSelected = Calendar.getInstance();
    // For each wheel: its index in FIELDS, and the field value of its first item.
    private final List<Integer> mColumns = new ArrayList<>();
    private final List<Integer> mMinimums = new ArrayList<>();

    private TimePicker(Builder builder) {
        super(builder.mContext);
        mType = builder.mType;
        mListener = builder.mListener;
        mFormatter = builder.mFormatter;
        mStart.setTimeInMillis(builder.mStartMillis);
        mEnd.setTimeInMillis(builder.mEndMillis);
        mSelected.setTimeInMillis(builder.mSelectedMillis);
        clampSelected();
        for (int i = 0; i < TYPES.length; i++) {
            if (hasType(TYPES[i])) {
                int column = mColumns.size();
                mColumns.add(i);
                mMinimums.add(0);
                addPicker().setOnSelectedListener((view, position) -> select(column, position));
            }
        }
        refresh(0);
    }

    public boolean hasType(int type) {
        return (mType & type) == type;
    }

    @Override
    public void onConfirm() {
        if (mListener != null) {
            mListener.onTimeSelect(this, mSelected.getTime());
        }
    }

    private void select(int column, int position) {
        int field = FIELDS[mColumns.get(column)];
        int value = mMinimums.get(column) + position;
        // A day past the end of the new month becomes its last day.
        int day = field == Calendar.DAY_OF_MONTH ? value : mSelected.get(Calendar.DAY_OF_MONTH);
        mSelected.set(Calendar.DAY_OF_MONTH, 1);
        mSelected.set(field, value);
        mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        clampSelected();
        // Only this wheel and the smaller units can change their items or selection.
        refresh(column);
    }

    private void clampSelected() {
        if (mSelected.before(mStart)) {
            mSelected.setTimeInMillis(mStart.getTimeInMillis());
        } else if (mSelected.after(mEnd)) {
            mSelected.setTimeInMillis(mEnd.getTimeInMillis());
        }
    }

    private void refresh(int fromColumn) {
        for (int column = fromColumn; column < mColumns.size(); column++) {
            int index = mColumns.get(column);
            int field = FIELDS[index];
            int min = sameLargerUnits(mStart, index) ? mStart.get(field) : mSelected.getActualMinimum(field);
            int max = sameLargerUnits(mEnd, index) ? mEnd.get(field) : mSelected.getActualMaximum(field);
            mMinimums.set(column, min);
            List<CharSequence> items = new ArrayList<>();
            for (int value = min; value <= max; value++) {
                long shown = field == Calendar.MONTH ? value + 1 : value;
                int position = value - min;
                items.add(mFormatter == null ? String.valueOf(shown) : mFormatter.format(this, TYPES[index], position, shown));
            }
            mPickerViews.get(column).setItems(items, mSelected.get(field) - min);
        }
    }

    /** Whether the selection matches bound in every unit larger than FIELDS[index]. */
    private boolean sameLargerUnits(Calendar bound, int index) {
        for (int i = 0; i < index; i++) {
            if (bound.get(FIELDS[i]) != mSelected.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    public static class Builder {
        private final Context mContext;
        private final int mType;
        private final OnTimeSelectListener mListener;
        private long mStartMillis = 0;
        private long mEndMillis = System.currentTimeMillis();
        private long mSelectedMillis = System.currentTimeMillis();
        private Formatter mFormatter;

        /** type: the TYPE_ flags of the wheels to show, or-ed together. */
        public Builder(Context context, int type, OnTimeSelectListener listener) {
            mContext = context;
            mType = type;
            mListener = listener;
        }

        public Builder setRangDate(long startMillis, long endMillis) {
            mStartMillis = startMillis;
            mEndMillis = endMillis;
            return this;
        }

        public Builder setSelectedDate(long millis) {
            mSelectedMillis = millis;
            return this;
        }

        public Builder setFormatter(Formatter formatter) {
            mFormatter = formatter;
            return this;
        }

        public TimePicker create() {
            return new TimePicker(this);
        }
    }
}
