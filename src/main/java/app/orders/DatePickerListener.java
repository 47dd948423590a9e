package app.orders;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.databinding.FormLayoutBinding;

import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Writes the picked date into either the from or the to field of OrdersFragment, chosen once at
 * construction.
 */
public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final boolean isFromDate;
    public final OrdersFragment orders;

    public DatePickerListener(OrdersFragment orders, boolean isFromDate) {
        this.isFromDate = isFromDate;
        this.orders = orders;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        boolean isFromDate = this.isFromDate;
        OrdersFragment ordersFragment = this.orders;
        int datePickerId = OrdersFragment.DATE_PICKER_ID;
        // Callbacks from a picker that is not on screen are ignored, leaving the field and the
        // stored date unchanged.
        if (datePicker.isShown()) {
            NumberFormat decimalFormat = new DecimalFormat("00");
            String format = decimalFormat.format((long) dayOfMonth);
            // DatePicker months start at 0, so 1 is added, and "00" pads, e.g. day 7 and month
            // index 2 give "07" and "03".
            String format2 = decimalFormat.format((long) (month + 1));
            // yyyy-MM-dd is stored, dd-MM-yyyy is shown
            String str = year + "-" + format2 + "-" + format;
            String str2 = format + "-" + format2 + "-" + year;
            FormLayoutBinding formBinding = ordersFragment.binding.form;
            if (isFromDate) {
                formBinding.fromDateField.setText(str2);
                ordersFragment.fromDate = str;
            } else {
                formBinding.toDateField.setText(str2);
                ordersFragment.toDate = str;
            }
        }
    }
}
