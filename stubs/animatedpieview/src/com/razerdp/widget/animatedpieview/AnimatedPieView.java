// Stand-in for AnimatedPieView (com.github.razerdp:AnimatedPieView), which the registry doesn't serve:
// the members the app calls, under the short names its release build used.
package com.razerdp.widget.animatedpieview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import com.razerdp.widget.animatedpieview.data.IPieInfo;

/** Draws the slices of its config (a) as a pie, each its share of the values' sum; a tap on a slice tells the config's listener. */
public class AnimatedPieView extends View {
    public AnimatedPieViewConfig a;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AnimatedPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts (draws) the pie of the current config. */
    public void a() {
        invalidate();
    }

    private double total() {
        double sum = 0;
        for (IPieInfo info : a.A) sum += Math.max(0, info.a());
        return sum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (a == null || total() <= 0) return;
        float size = Math.min(getWidth(), getHeight());
        RectF oval = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float start = a.b;
        for (IPieInfo info : a.A) {
            float sweep = (float) (360 * Math.max(0, info.a()) / total());
            paint.setColor(0xFF000000 | info.b());
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP || a == null || a.q == null || total() <= 0) return false;
        double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        double at = ((angle - a.b) % 360 + 360) % 360;
        for (IPieInfo info : a.A) {
            at -= 360 * Math.max(0, info.a()) / total();
            if (at < 0) {
                a.q.e(info);
                return true;
            }
        }
        return false;
    }
}
