package app.dashboard;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import core.LoadingHelper;

/**
 * The dashboard's failed requests: 0 objectives, 1 broker summary, 12 top funds and market data.
 * Each takes the loader down; the screen keeps what it showed.
 */
public final class ErrorHandler implements Response.ErrorListener {

    public final DashboardFragment target;
    public final int kind;

    public ErrorHandler(DashboardFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        LoadingHelper.hide();
    }
}
