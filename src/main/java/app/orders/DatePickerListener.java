/*
 * Handles the date a user picks in a date dialog on the orders screen. The picked day and month
 * are padded to two digits. The date is shown as dd-MM-yyyy in either the from or the to field of
 * the fragment's form, and the yyyy-MM-dd form is stored in the matching fragment field.
 */
package app.orders;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.databinding.FragmentLayoutBinding;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final boolean isFromDate;
    public final OrdersFragment orders;

    public DatePickerListener(OrdersFragment orders, boolean isFromDate) {
        this.isFromDate = isFromDate;
        this.orders = orders;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        OrdersFragment ordersFragment = this.orders;
        // Picks are ignored unless the picker view is currently shown on screen.
        if (datePicker.isShown()) {
            // The pattern pads single digits, so day 5 becomes "05".
            NumberFormat decimalFormat = new DecimalFormat("00");
            String dayText = decimalFormat.format(dayOfMonth);
            // DatePicker months start at zero, so March arrives as 2 and is written as "03".
            String monthText = decimalFormat.format(month + 1);
            // yyyy-MM-dd is stored, dd-MM-yyyy is shown
            String storedDate = year + "-" + monthText + "-" + dayText;
            String shownDate = dayText + "-" + monthText + "-" + year;
            FragmentLayoutBinding formBinding = ordersFragment.binding;
            // One listener exists per field, and the constructor flag picks which text field and
            // which stored value this pick updates.
            if (isFromDate) {
                formBinding.form.fromDateField.setText(shownDate);
                ordersFragment.fromDate = storedDate;
            } else {
                formBinding.form.toDateField.setText(shownDate);
                ordersFragment.toDate = storedDate;
            }
        }
    }
}
