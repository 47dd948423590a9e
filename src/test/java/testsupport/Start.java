package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.wealthappdistributors.wealthapp.R;

import common.SessionManager;

import lorvabex.activity.DomainActivity;
import lorvabex.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.ApiServer;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;

/** The app's start as a user goes through it: the domain on the launcher, then sign-in. */
public final class Start {

    private Start() {
    }

    static {
        // Android's HttpURLConnection percent-encodes what a url may not hold (the screens put
        // selectedUser={"uid":...} into urls); the JDK's sends it raw, which its server refuses.
        try {
            URL jdk = new URL("https://localhost/");
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    StringBuilder encoded = new StringBuilder();
                    for (byte b : url.toString().getBytes(StandardCharsets.UTF_8)) {
                        encoded.append(b > 32 && "\"{}|\\^`<>".indexOf(b) < 0 ? String.valueOf((char) b) : String.format("%%%02X", b & 0xff));
                    }
                    return new URL(jdk, encoded.toString()).openConnection();
                }
            });
        } catch (IOException | Error alreadySet) {
            // one factory a process: an earlier one stays
        }
    }

    /** Types the domain on the launcher and returns the screen it opens next (null if none). */
    public static Intent enterDomain(String domain) throws InterruptedException {
        // a signed-in user, whom a plain start takes to the home, reaches the domain by the home's Login row
        Intent loginRow = SessionManager.getInstance(RuntimeEnvironment.getApplication()).isLoggedIn()
                ? new Intent().putExtra("login_come_from", "Dashboard") : null;
        DomainActivity launcher = Robolectric.buildActivity(DomainActivity.class, loginRow).setup().get();
        ((EditText) launcher.findViewById(R.id.et_domain)).setText(domain);
        launcher.findViewById(R.id.btn_continue).performClick();
        Wait.until(() -> shadowOf(launcher).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
        return shadowOf(launcher).getNextStartedActivity();
    }

    /** The sign-in screen that the stand-in's domain leads to. */
    public static LoginActivity login(ApiServer api) throws InterruptedException {
        return Robolectric.buildActivity(LoginActivity.class, enterDomain(api.domain())).setup().get();
    }

    /** Signs in through the stand-in and returns the home that opens (null when refused). */
    public static Intent signIn(ApiServer api, String user, String password) throws InterruptedException {
        LoginActivity login = login(api);
        ((EditText) login.findViewById(R.id.et_user_name)).setText(user);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        Wait.until(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Signs in through the stand-in and starts the home that opens. */
    public static <A extends Activity> A home(ApiServer api, Class<A> type, String user, String password) throws InterruptedException {
        return Robolectric.buildActivity(type, signIn(api, user, password)).setup().get();
    }
}
