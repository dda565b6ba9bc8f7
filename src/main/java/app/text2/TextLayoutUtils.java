/*
 * Size helpers for a text Layout: one gives its height and the other the furthest right edge of
 * any line. Both return 0 for a null layout.
 */
package app.text2;

import android.text.Layout;

public class TextLayoutUtils {
    public static int getLayoutHeight(Layout layout) {
        if (layout == null) {
            return 0;
        }
        return layout.getHeight() - 0;
    }

    public static int getLayoutMaxLineRight(Layout layout) {
        if (layout == null) {
            return 0;
        }
        int lineCount = layout.getLineCount();
        int maxRight = 0;
        for (int line = 0; line < lineCount; line++) {
            // getLineRight returns a float that is truncated here, so 99.7 counts as 99. With no
            // lines the loop doesn't run and the result is 0.
            maxRight = Math.max(maxRight, (int) layout.getLineRight(line));
        }
        return maxRight;
    }
}
