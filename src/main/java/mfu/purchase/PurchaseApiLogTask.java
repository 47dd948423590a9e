package mfu.purchase;

import apilog.ApiLogEntry;

/**
 * Dispatches on kind: 10 expects an AdditionalPurchaseFragment and stores the entry in its API log.
 */
public final class PurchaseApiLogTask implements Runnable {

    public final Object target;
    public final int kind;
    public final ApiLogEntry entry;

    public PurchaseApiLogTask(Object target, int kind, ApiLogEntry entry) {
        this.target = target;
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                ((AdditionalPurchaseFragment) target).database.insert(entry);
            }
        }
    }
}
