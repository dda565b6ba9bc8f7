package formfields;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/** A signature on a form template: the bitmap scaled into a box a quarter of the width wide. */
public class SignatureField extends DocumentField {
    public final Bitmap signature;

    public SignatureField(String name, double x, double y, Bitmap signature) {
        super(name, x, y);
        this.signature = signature;
    }

    @Override
    public void draw(Canvas canvas) {
        if (signature == null) {
            return;
        }
        int left = (int) (x * canvas.getWidth());
        int top = (int) (y * canvas.getHeight());
        int width = canvas.getWidth() / 4;
        int height = width * signature.getHeight() / Math.max(1, signature.getWidth());
        canvas.drawBitmap(signature, null, new Rect(left, top, left + width, top + height), null);
    }
}
