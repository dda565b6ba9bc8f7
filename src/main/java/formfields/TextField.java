/*
 * Draws a text value onto a form canvas at the field's fractional position scaled to pixels; y is
 * the text baseline, and a null text draws nothing.
 */
package formfields;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** A text value on a form template; the text size follows the template's width. */
public class TextField extends DocumentField {
    public final CharSequence text;

    public TextField(String name, double x, double y, CharSequence text) {
        super(name, x, y);
        this.text = text;
    }

    @Override
    public void draw(Canvas canvas) {
        if (text == null) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // One fiftieth of the canvas width, so a 1000 px template gives 20 px text.
        paint.setTextSize(canvas.getWidth() / 50f);
        canvas.drawText(text.toString(), (float) (x * canvas.getWidth()), (float) (y * canvas.getHeight()), paint);
    }
}
