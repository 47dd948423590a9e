package base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.contact.ContactFragment;
import app.contact.ContactFragment2;
import calc.sipdelay.DelaySipCalculatorFragment;
import calc.sipdelay.SipCalculatorFragment;
import com.wealthappdistributors.wealthapp.R;
import common.SessionManager;
import insurance.InsuranceHomeFragment;
import lorvabex.client.fragments.others.ToolbarFragment;
import lorvabex.common.calculator.CalculatorsActivity;
import lorvabex.common.topscheme.SearchSchemeActivity;
import security.ChangeSecurityFragment;

import java.io.File;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * The activity that every screen of the app extends, with what both hosts (ClientActivity and
 * BrokerActivity) do alike.
 */
public class BaseActivity extends AppCompatActivity {

    /** The screen that shows in a host's content_frame now. */
    public Fragment currentFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back to a host's home (nothing left on the back stack) leaves the shared toolbar as the
        // home had it, as its layout shows it, with no icon reaching a screen that is gone.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            Fragment toolbar = getSupportFragmentManager().findFragmentById(R.id.frag_toolBar);
            if (toolbar instanceof ToolbarFragment && getSupportFragmentManager().getBackStackEntryCount() == 0) {
                ((ToolbarFragment) toolbar).updateToolbar("", true, false, false, false);
                ((ToolbarFragment) toolbar).clickListener = null;
            }
        });
    }

    /** Opens the screen of the given code that both hosts have: 21 is insurance, 39 contact us, 64 the app lock, 75 scheme search. */
    public void openFragment(int screen, Bundle data) {
        switch (screen) {
            case 75:
                startActivity(new Intent(this, SearchSchemeActivity.class));
                break;
            case 21:
                // insurance; tabName "generalInsurance" opens the general tab
                showContent(new InsuranceHomeFragment(), data);
                break;
            case 39:
                // contact us: the v2 screen goes with the home layout "5"
                boolean v2 = "5".equals(SessionManager.getInstance(this).preferences.getString("homeLayout", ""));
                showContent(v2 ? new ContactFragment() : new ContactFragment2(), data);
                break;
            case 64:
                showContent(new ChangeSecurityFragment(), data);
                break;
        }
    }

    /** Opens the calculator of the given code. */
    public void openCalculator(int calculator, Bundle data) {
        switch (calculator) {
            case 1:
            case 3:
                showContent(new SipCalculatorFragment(), data);
                break;
            case 5:
                showContent(new DelaySipCalculatorFragment(), data);
                break;
            default:
                startActivity(new Intent(this, CalculatorsActivity.class).putExtra("calculator", calculator));
        }
    }

    /** Shows the fragment in content_frame, where back returns to the one before. */
    public void showContent(Fragment fragment, Bundle data) {
        fragment.setArguments(data);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment)
                .addToBackStack(null)
                .commit();
    }

    public void setCurrentFragment(Fragment fragment) {
        currentFragment = fragment;
    }

    public void showMessage(Activity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    /** Writes the amount into the field grouped the Indian way (1,00,000), unless it is so already. */
    public void setFormattedAmount(String amount, EditText field) {
        String formatted = NumberFormat.getNumberInstance(new Locale("en", "IN")).format(Long.parseLong(amount));
        if (!formatted.equals(field.getText().toString())) {
            field.setText(formatted);
            field.setSelection(formatted.length());
        }
    }

    /**
     * Tells that a file was saved, and names it; Open views it (the MediaStore uri, or the file
     * through the app's FileProvider when the uri is empty).
     */
    public void showDownloadDialog(Activity activity, String title, String message, String type, File file, Uri uri) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(file.getName().isEmpty() ? message : message + "\n" + file.getName())
                .setPositiveButton(android.R.string.ok, null)
                .setNeutralButton("Open", (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(uri == null || uri.toString().isEmpty() ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file) : uri,
                                "application/" + type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)))
                .show();
    }
}
