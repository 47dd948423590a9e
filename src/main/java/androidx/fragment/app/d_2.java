package androidx.fragment.app;

import apilog.ApiLogEntry;

import app.home.ClientHomeFragment;
import lorvabex.broker.bseOnboarding.BrokerBse_ProfileBrokerActivity;

/**
 * Dispatches on kind: 8 writes the entry to the API log of a ClientHomeFragment target; 6 expects
 * a BrokerBse_ProfileBrokerActivity and stores the entry in its API log.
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
            case 8:
                ((ClientHomeFragment) target).apiDataBase.insert(entry);
                break;
            default: {
                ((BrokerBse_ProfileBrokerActivity) target).apiDatabase.insert(entry);
            }
        }
    }
}
