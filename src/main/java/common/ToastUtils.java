package common;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Short messages, and small helpers of the screens' values.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showToast(Fragment fragment, String message) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** A picked "dd-MM-yyyy" date as the API takes it, "yyyy-MM-dd" ("" when it is no date). */
    public static String convert(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(date));
        } catch (ParseException e) {
            return "";
        }
    }
}
