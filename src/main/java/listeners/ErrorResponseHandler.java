package listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import handlers.ErrorHandler;

/**
 * Dispatches on kind: 6 expects a RegisterActivity whose step two failed, and gives its form back.
 */
public final class ErrorResponseHandler implements Response.ErrorListener {

    public final Object target;
    public final int kind;

    public ErrorResponseHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (kind) {
            default: {
                new ErrorHandler(12, target).onErrorResponse(error);
            }
        }
    }
}
