package onboarding;

import android.app.Activity;

import com.android.volley.Response;

import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

/** POST (no body) of the url that ref holds, as FetchProfilesRequest sends its GET. */
public final class SubmitRequest extends FetchProfilesRequest {

    public SubmitRequest(Ref.ObjectRef<String> ref, Activity activity, Response.Listener<JSONObject> listener,
                         Response.ErrorListener errorListener) {
        super(Method.POST, ref, activity, listener, errorListener);
    }
}
