package app.support;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import common.ResourceLookup;
import common.SessionManager;
import core.ApiConstants;

/**
 * The requests of the screens of app/support: urls on the session's domain, sent with the retry
 * policy that serves them.
 */
public final class ApiRequests {

    private ApiRequests() {
    }

    /** An API path on the session's domain, with the session's token. */
    public static String url(Context context, String path) {
        SessionManager session = SessionManager.getInstance(context);
        return ResourceLookup.buildUrl(session, "https://" + session.getDomainName() + session.getApiPath() + path);
    }

    /** What the domain tells of the distributor (name, slogan). */
    public static String domainInfoUrl(Context context) {
        String domain = SessionManager.getInstance(context).getDomainName();
        return "https://" + domain + ApiConstants.DOMAIN_INFO + Uri.encode(domain);
    }

    /** Shows the distributor's name and slogan, as its domain tells them. */
    public static void showDistributor(Context context, TextView into, RetryPolicy policy) {
        send(context, new JsonObjectRequest(Request.Method.GET, domainInfoUrl(context), null, response -> {
            JSONObject info = response.optJSONObject("result");
            if (info != null) {
                into.setText(info.optString("appName") + "\n" + info.optString("slogan"));
            }
        }, null), policy);
    }

    /** Shows the signed-in user's name (and email, when a view is given) from the API's profile. */
    public static void showProfile(Context context, TextView name, TextView email, RetryPolicy policy) {
        send(context, new JsonObjectRequest(Request.Method.GET, url(context, ApiConstants.USER_PROFILE), null, response -> {
            JSONObject profile = response.optJSONObject("result");
            if (profile != null) {
                name.setText(profile.optString("name"));
                if (email != null) {
                    email.setText(profile.optString("email"));
                }
            }
        }, null), policy);
    }

    public static void send(Context context, Request<?> request, RetryPolicy policy) {
        request.setRetryPolicy(policy);
        request.setShouldCache(false);
        Volley.newRequestQueue(context).add(request);
    }
}
