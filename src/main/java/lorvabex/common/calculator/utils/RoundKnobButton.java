package lorvabex.common.calculator.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A rotary dial: a knob turned by dragging round its centre. Every STEP_DEGREES of turn is one
 * step; the listener hears the dial's position in steps (up when turned clockwise, down when
 * turned back) and that the turn ended when the finger lifts.
 */
public class RoundKnobButton extends View {

    /** Degrees of turn that make one step. */
    public static final int STEP_DEGREES = 15;

    public interface RotorListener {
        void onRotorChanged(int newValue);

        void onRotorStopped();
    }

    public RotorListener listener;

    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The turn in degrees from the start, clockwise; more than a full turn adds up. */
    private float rotation;
    private float lastAngle;
    private int position;

    public RoundKnobButton(Context context) {
        this(context, null);
    }

    public RoundKnobButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        knobPaint.setColor(0xFFDDDDDD);
        markPaint.setColor(0xFF333333);
        markPaint.setStrokeWidth(6);
    }

    /** Colours the knob and its mark. */
    public void applyTheme(Activity activity, int knobColor, int markColor) {
        knobPaint.setColor(knobColor);
        markPaint.setColor(markColor);
        knobPaint.setAlpha(64);
        invalidate();
    }

    /** Turns the knob to the given percentage of a full turn (0 is the start). */
    public void setRotorPercentage(int percentage) {
        rotation = percentage * 360f / 100;
        position = Math.round(rotation / STEP_DEGREES);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, r, knobPaint);
        double a = Math.toRadians(rotation - 90);
        canvas.drawLine(cx, cy, cx + (float) (Math.cos(a) * r), cy + (float) (Math.sin(a) * r), markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float angle = (float) Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastAngle = angle;
                return true;
            case MotionEvent.ACTION_MOVE:
                float turn = angle - lastAngle;
                // the shorter way round across the ±180° seam
                if (turn > 180) {
                    turn -= 360;
                } else if (turn < -180) {
                    turn += 360;
                }
                lastAngle = angle;
                rotation += turn;
                invalidate();
                int steps = (int) (rotation / STEP_DEGREES);
                if (steps != position) {
                    position = steps;
                    if (listener != null) {
                        listener.onRotorChanged(position);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onRotorStopped();
                }
                return true;
            default:
                return true;
        }
    }
}
