/*
 * Draws a white arc that starts at the top, and its sweep shrinks from a full circle to nothing
 * over timeMillis after reStart. timeMillis is three seconds unless set. The remaining share is
 * worked out from the clock on every frame.
 */
package master.ppk.widget.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that empties over the given time, as a countdown.
 */
public class CircleProgressbar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private long timeMillis = 3000L;
    private long startTime;

    public CircleProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(Color.WHITE);
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    /** Starts the countdown again from a full ring. */
    public void reStart() {
        startTime = SystemClock.uptimeMillis();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Remaining share is 1 minus elapsed over total, clamped at zero, so 750 ms into 3000
        // gives 0.75, a 270-degree sweep. Before any reStart, startTime is 0, so nothing is drawn.
        float left = Math.max(0f, 1f - (SystemClock.uptimeMillis() - startTime) / (float) timeMillis);
        bounds.set(6, 6, getWidth() - 6, getHeight() - 6);
        canvas.drawArc(bounds, -90, 360 * left, false, paint);
        // Frames are requested only while some of the ring remains, so the animation stops by
        // itself once the ring is empty.
        if (left > 0) postInvalidateOnAnimation();
    }
}
