// Stand-in for the chart library's PieChartView: a slice per value, in proportion and colour, clockwise
// from the top, labelled when asked; a touch calls a(index, value) on a slice, else a().
package lecho.lib.hellocharts.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import lecho.lib.hellocharts.e.d;
import lecho.lib.hellocharts.f.e;
import lecho.lib.hellocharts.f.g;

public class PieChartView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private e data;
    private d listener;

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(24);
    }

    public void setPieChartData(e data) {
        this.data = data;
        invalidate();
    }

    public void setOnValueTouchListener(d listener) {
        this.listener = listener;
    }

    private float total() {
        float total = 0;
        for (g slice : data.values) total += slice.value;
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        float x = getWidth() / 2f, y = getHeight() / 2f, r = Math.min(x, y), start = -90, total = total();
        RectF circle = new RectF(x - r, y - r, x + r, y + r);
        for (g slice : data.values) {
            float sweep = 360 * slice.value / total;
            paint.setColor(slice.color);
            canvas.drawArc(circle, start, sweep, true, paint);
            if (data.hasLabels && sweep > 0) {
                double middle = Math.toRadians(start + sweep / 2);
                paint.setColor(Color.BLACK);
                canvas.drawText(slice.label, x + (float) Math.cos(middle) * r * 0.7f, y + (float) Math.sin(middle) * r * 0.7f, paint);
            }
            start += sweep;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_DOWN || data == null || listener == null) return false;
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 450) % 360, end = 0, total = total();
        if (Math.hypot(dx, dy) <= Math.min(getWidth(), getHeight()) / 2f) {
            for (int index = 0; index < data.values.size(); index++) {
                end += 360 * data.values.get(index).value / total;
                if (angle < end) {
                    listener.a(index, data.values.get(index));
                    return true;
                }
            }
        }
        listener.a();
        return true;
    }
}
