package apilog;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The one background thread that writes the API log.
 */
public final class ApiExecutor {

    private static final ApiExecutor INSTANCE = new ApiExecutor();

    public final Executor executor = Executors.newSingleThreadExecutor();

    private ApiExecutor() {
    }

    public static ApiExecutor getInstance() {
        return INSTANCE;
    }
}
