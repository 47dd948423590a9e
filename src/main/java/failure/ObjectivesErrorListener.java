package failure;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Dispatches on kind: 28 is the objectives request of ClientHomeFragment2 failing; the objective
 * tiles then open nothing.
 */
public final class ObjectivesErrorListener implements Response.ErrorListener {

    public final int kind;
    public final Object target;

    public ObjectivesErrorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (kind) {
            default:
        }
    }
}
