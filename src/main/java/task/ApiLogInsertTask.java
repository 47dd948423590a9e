package task;

import android.content.Context;

import apilog.ApiLogEntry;

import app.home.ClientHomeFragment;
import lorvabex.common.debugmode.db.ApiDataBase;

/**
 * Dispatches on kind: 8 writes the entry to the API log of a ClientHomeFragment target; 6
 * (BrokerBse_ProfileBrokerActivity) and 7 (BrokerBseOnBoardingActivity)
 * expect an Activity and store the entry in the API log.
 */
public final class ApiLogInsertTask implements Runnable {

    public final Object target;
    public final int kind;
    public final ApiLogEntry entry;

    public ApiLogInsertTask(Object target, int kind, ApiLogEntry entry) {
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
                ApiDataBase.getInstance((Context) target).insert(entry);
            }
        }
    }
}
