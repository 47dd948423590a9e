package androidx.fragment.app;

import apilog.ApiLogEntry;

import app.home.ClientHomeFragment;

/**
 * Dispatches on kind: 8 writes the entry to the API log of a ClientHomeFragment target.
 */
public final class d_2 implements Runnable {

    public final Object target;
    public final int kind;
    public final ApiLogEntry entry;

    public d_2(Object target, int kind, ApiLogEntry entry) {
        this.target = target;
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                ((ClientHomeFragment) target).apiDataBase.insert(entry);
            }
        }
    }
}
