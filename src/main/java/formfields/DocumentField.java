package formfields;

import android.graphics.Canvas;

/**
 * A value drawn onto a form template (the port-in ownership form) at a position given as a
 * fraction of the template's width and height.
 */
public abstract class DocumentField {
    public final String name;
    public final double x;
    public final double y;

    protected DocumentField(String name, double x, double y) {
        this.name = name;
        this.x = x;
        this.y = y;
    }

    /** Draws the value at (x, y) of the canvas. */
    public abstract void draw(Canvas canvas);
}
