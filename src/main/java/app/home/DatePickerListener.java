package app.home;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Locale;

/**
 * A picked date of the performance report's custom period, as yyyy-MM-dd: shown in its field and
 * kept as the start or end date.
 */
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final ClientHomeFragment fragment;
    public final TextView view;
    public final boolean isStart;

    public DatePickerListener(ClientHomeFragment fragment, TextView view, boolean isStart) {
        this.fragment = fragment;
        this.view = view;
        this.isStart = isStart;
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int day) {
        String date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
        view.setText(date);
        if (isStart) {
            fragment.startDate = date;
        } else {
            fragment.endDate = date;
        }
    }
}
