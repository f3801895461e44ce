/*
 * Draws five circles in a row, filled in one of two colors according to a score. setStar stores
 * the score and requests a redraw, and the view always measures to a fixed strip 16dp high.
 */
package master.ppk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import master.ppk.R;

/**
 * Five stars as five dots, as many filled as the score.
 */
public class CustomRatingBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float star;

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStar(float star) {
        this.star = star;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 16dp in pixels. The width of six dot sizes holds five dots set 1.2 sizes apart, since
        // the last dot ends at 4.8 + 0.9 = 5.7 sizes.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(size * 6, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getHeight();
        for (int i = 0; i < 5; i++) {
            // The score is rounded before comparing, so 3.5 lights four dots and 3.4 lights three.
            paint.setColor(ContextCompat.getColor(getContext(), i < Math.round(star) ? R.color.color_FE4918 : R.color.color_BFBFBF));
            canvas.drawCircle(size * 1.2f * i + size / 2, size / 2, size * 0.4f, paint);
        }
    }
}
