/*
 * Fills the "Popular Funds" section of a ClientHomeFragment2 from a top-schemes reply and redraws
 * the sections. The reply string is parsed as JSON. When its status equals
 * ClientHomeFragment2.ZERO, its result array is stored under "schemes" in every section with that
 * name, and SectionAdapter then lists those schemes as rows.
 */
package response;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import app.home.ClientHomeFragment2;

/**
 * Dispatches on kind: 10 expects a ClientHomeFragment2; the top schemes go into its "Popular
 * Funds" section, and the sections are shown.
 */
public final class SchemeResponseListener implements Response.Listener<String> {

    public final Object target;
    public final int kind;
    public final String url;

    public SchemeResponseListener(Object target, int kind, String url) {
        this.target = target;
        this.kind = kind;
        this.url = url;
    }

    @Override
    public final void onResponse(String response) {
        switch (kind) {
            default: {
                ClientHomeFragment2 fragment = (ClientHomeFragment2) target;
                try {
                    JSONObject json = new JSONObject(response);
                    for (JSONObject section : fragment.getSections()) {
                        // The name match ignores case, so "popular funds" matches too; other
                        // sections are left untouched.
                        if (json.optInt("status") == ClientHomeFragment2.ZERO
                                && section.optString("SectionName").equalsIgnoreCase("Popular Funds")) {
                            // When the reply has no result array, optJSONArray gives null, and
                            // org.json's put with a null value removes any earlier schemes key.
                            section.put("schemes", json.optJSONArray("result"));
                        }
                    }
                } catch (JSONException ignored) {
                    // not JSON: the section shows without schemes
                }
                // This runs even when parsing failed, so the sections are still shown as they are.
                fragment.mSectionAdapter.setSections(fragment.getSections());
            }
        }
    }
}
