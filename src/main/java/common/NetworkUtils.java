package common;

import java.util.HashMap;
import java.util.Map;

/** What the last file download's answer told in its headers. */
public final class NetworkUtils {

    public static Map<String, String> responseHeaders = new HashMap<>();

    private NetworkUtils() {
    }
}
