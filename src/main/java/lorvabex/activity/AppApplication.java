package lorvabex.activity;

import android.app.Application;

/**
 * The app's Application.
 */
public class AppApplication extends Application {
}
