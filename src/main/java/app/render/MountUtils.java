/*
 * Applies the bounds from a render tree node to mounted content. mountNodeContent reads the node's
 * bounds and resolved padding and passes them to mountContent, which acts by content type. A View
 * gets its padding, unless it is a HostView, and is measured and laid out again only when forced
 * or when its size or position changed. A Drawable gets its bounds shrunk by the padding. Any
 * other content throws IllegalStateException.
 */
package app.render;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.facebook.rendercore.RenderTreeNode;

import com.facebook.rendercore.HostView;

public class MountUtils {

    public static void mountContent(int left, int top, int right, int bottom, Rect padding, Object content, boolean force) {
        try {
            if (content instanceof View) {
                mountViewBounds((View) content, left, top, right, bottom, padding, force);
            } else if (content instanceof Drawable) {
                // A Drawable takes no padding, so the padding shrinks its bounds instead. For
                // example, bounds 0,0,100,50 with 10 on every side become 10,10,90,40.
                if (padding != null) {
                    left += padding.left;
                    top += padding.top;
                    right -= padding.right;
                    bottom -= padding.bottom;
                }
                ((Drawable) content).setBounds(left, top, right, bottom);
            } else {
                throw new IllegalStateException("Unsupported mounted content " + content);
            }
        } catch (Throwable th2) {
            throw th2;
        }
    }

    public static void mountNodeContent(RenderTreeNode renderTreeNode, Object content, boolean force) {
        Rect bounds = renderTreeNode.getBounds();
        mountContent(bounds.left, bounds.top, bounds.right, bounds.bottom, renderTreeNode.getResolvedPadding(), content, force);
    }

    public static void mountViewBounds(View view, int left, int top, int right, int bottom, Rect padding, boolean force) {
        // Size comes from the outer bounds including padding: left 0 and right 100 give a width of
        // 100.
        int width = right - left;
        int height = bottom - top;
        // HostView content never gets padding from here. Any other view gets it whenever padding
        // is non-null, even if the values are unchanged.
        if (!(padding == null || (view instanceof HostView))) {
            view.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        }
        // Measure and lay out again only when forced or when the bounds changed
        if (force || view.getMeasuredHeight() != height || view.getMeasuredWidth() != width) {
            // MeasureSpec.EXACTLY, so the view is measured at exactly width by
            // height.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        }
        // Position is checked apart from size. A move from 0,0,100,50 to 10,0,110,50 skips
        // measuring but still calls layout.
        if (force || view.getLeft() != left || view.getTop() != top || view.getRight() != right || view.getBottom() != bottom) {
            view.layout(left, top, right, bottom);
        }
    }
}
