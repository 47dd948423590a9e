package core;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the app config's lists.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** The FeatureValue of the FeatureList entry of that name, "" when none. */
    public static String getFeatureValue(JSONArray features, String name) {
        return getFeature(features, name).optString("FeatureValue");
    }

    /** The FeatureList entry of that name, empty when none. */
    public static JSONObject getFeature(JSONArray features, String name) {
        for (int i = 0; features != null && i < features.length(); i++) {
            JSONObject feature = features.optJSONObject(i);
            if (feature.optString("FeatureName").equalsIgnoreCase(name)) {
                return feature;
            }
        }
        return new JSONObject();
    }
}
