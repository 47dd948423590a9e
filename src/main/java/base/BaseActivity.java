package base;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * The activity that every screen of the app extends.
 */
public class BaseActivity extends AppCompatActivity {

    /** Writes the amount into the field grouped the Indian way (1,00,000), unless it is so already. */
    public void setFormattedAmount(String amount, EditText field) {
        String formatted = NumberFormat.getNumberInstance(new Locale("en", "IN")).format(Long.parseLong(amount));
        if (!formatted.equals(field.getText().toString())) {
            field.setText(formatted);
            field.setSelection(formatted.length());
        }
    }
}
