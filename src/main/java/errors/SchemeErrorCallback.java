package errors;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.home.ClientHomeFragment2;

/**
 * Dispatches on kind: 22 expects a ClientHomeFragment2 whose top schemes failed to load; its
 * sections show without them.
 */
public final class SchemeErrorCallback implements Response.ErrorListener {

    public final int kind;
    public final Object target;

    public SchemeErrorCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (kind) {
            default: {
                ClientHomeFragment2 fragment = (ClientHomeFragment2) target;
                fragment.mSectionAdapter.setSections(fragment.getSections());
            }
        }
    }
}
