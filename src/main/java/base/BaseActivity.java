package base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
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

    /**
     * Tells that a file was saved, and names it; Open views it (the MediaStore uri, or the file when the uri is
     * empty).
     */
    public void showDownloadDialog(Activity activity, String title, String message, String type, File file, Uri uri) {
        Uri open = uri == null || uri.toString().isEmpty() ? Uri.fromFile(file) : uri;
        new AlertDialog.Builder(activity).setTitle(title).setMessage(file.getName().isEmpty() ? message : message + "\n" + file.getName())
                .setPositiveButton(android.R.string.ok, null)
                .setNeutralButton("Open", (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(open, "application/" + type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)))
                .show();
    }
}
