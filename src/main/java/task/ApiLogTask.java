package task;

import apilog.ApiLogEntry;

import app.home.ClientHomeFragment2;

/**
 * Dispatches on kind: 11 expects a ClientHomeFragment2 and writes the entry to its API log.
 */
public final class ApiLogTask implements Runnable {

    public final Object target;
    public final int kind;
    public final ApiLogEntry entry;

    public ApiLogTask(Object target, int kind, ApiLogEntry entry) {
        this.target = target;
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                ((ClientHomeFragment2) target).dataBase.insert(entry);
        }
    }
}
