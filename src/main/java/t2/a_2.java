package t2;

import apilog.ApiLogEntry;

import mfu.purchase.AdditionalPurchaseFragment;

/**
 * Dispatches on kind: 10 expects an AdditionalPurchaseFragment and stores the entry in its API log.
 */
public final class a_2 implements Runnable {

    public final Object target;
    public final int kind;
    public final ApiLogEntry entry;

    public a_2(Object target, int kind, ApiLogEntry entry) {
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
