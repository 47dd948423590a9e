package helpers;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.wealthappdistributors.wealthapp.R;

/**
 * The app's theme colour, which the calculators' dials are drawn in.
 */
public final class ThemeConfig {

    private static final ThemeConfig INSTANCE = new ThemeConfig();

    private int themeColor;

    public static ThemeConfig getInstance() {
        return INSTANCE;
    }

    /** Reads the theme colour of the app's resources. */
    public void init(Activity activity) {
        themeColor = ContextCompat.getColor(activity, R.color.colorPrimary);
    }

    public int getThemeColor() {
        return themeColor;
    }
}
