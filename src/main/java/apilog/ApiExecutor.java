package apilog;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The one background thread that writes the API log. */
public final class ApiExecutor {

    private static ApiExecutor instance;

    public final Executor executor = Executors.newSingleThreadExecutor();

    public static synchronized ApiExecutor getInstance() {
        if (instance == null) {
            instance = new ApiExecutor();
        }
        return instance;
    }
}
