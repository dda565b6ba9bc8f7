/*
 * Builds a StaticLayout from a text range and its layout options, converting an AndroidX text
 * direction heuristic to the platform one. create calls the platform constructor and repeats the
 * identical call once when it fails with a utext_close message; other IllegalArgumentExceptions,
 * and a second failure, reach the caller.
 */
package app.text;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;

public class TextLayoutCompat {
    public static StaticLayout create(CharSequence charSequence, int start, int end, TextPaint textPaint, int width, Layout.Alignment alignment, float spacingMult, float spacingAdd, boolean includePad, TextUtils.TruncateAt truncateAt, int ellipsizedWidth, int maxLines, TextDirectionHeuristicCompat textDirection) {
        try {
            // Arguments pass through unchanged apart from the direction, which the platform
            // constructor takes between alignment and spacingMult.
            return new StaticLayout(charSequence, start, end, textPaint, width, alignment, toHeuristic(textDirection), spacingMult, spacingAdd, includePad, truncateAt, ellipsizedWidth, maxLines);
        } catch (IllegalArgumentException e) {
            // Retry once when the platform fails with a "utext_close" error
            if (e.getMessage().contains("utext_close")) {
                return new StaticLayout(charSequence, start, end, textPaint, width, alignment, toHeuristic(textDirection), spacingMult, spacingAdd, includePad, truncateAt, ellipsizedWidth, maxLines);
            }
            throw e;
        }
    }

    /**
     * Compares by identity with the AndroidX constants, so only those exact instances map; LOCALE
     * goes to its platform counterpart and anything unmatched, including null, becomes
     * FIRSTSTRONG_LTR.
     */
    public static TextDirectionHeuristic toHeuristic(TextDirectionHeuristicCompat textDirection) {
        if (textDirection == TextDirectionHeuristicsCompat.LTR) {
            return TextDirectionHeuristics.LTR;
        }
        if (textDirection == TextDirectionHeuristicsCompat.RTL) {
            return TextDirectionHeuristics.RTL;
        }
        if (textDirection == TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR) {
            return TextDirectionHeuristics.FIRSTSTRONG_LTR;
        }
        if (textDirection == TextDirectionHeuristicsCompat.FIRSTSTRONG_RTL) {
            return TextDirectionHeuristics.FIRSTSTRONG_RTL;
        }
        if (textDirection == TextDirectionHeuristicsCompat.ANYRTL_LTR) {
            return TextDirectionHeuristics.ANYRTL_LTR;
        }
        TextDirectionHeuristicCompat ltr = TextDirectionHeuristicsCompat.LTR;
        return textDirection == TextDirectionHeuristicsCompat.LOCALE ? TextDirectionHeuristics.LOCALE : TextDirectionHeuristics.FIRSTSTRONG_LTR;
    }
}
