package calc.sipdelay;

import android.os.Handler;
import android.os.Looper;

import java.util.TimerTask;

/**
 * The debounce's end: a second after typing stopped, the calculator recomputes on the UI thread.
 */
public final class RecalculateTask extends TimerTask {

    private final Runnable recompute;

    public RecalculateTask(SipCalculatorFragment fragment) {
        recompute = fragment::calculate;
    }

    public RecalculateTask(DelaySipCalculatorFragment fragment) {
        recompute = fragment::recalculate;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(recompute);
    }
}
