package core;

import org.json.JSONObject;

import java.util.Comparator;

/**
 * Orders JSON objects by the number that the key holds as text, lowest first.
 */
public final class PriorityComparator implements Comparator<JSONObject> {

    private final String key;

    public PriorityComparator(String key) {
        this.key = key;
    }

    @Override
    public int compare(JSONObject a, JSONObject b) {
        return Integer.compare(a.optInt(key), b.optInt(key));
    }
}
