/*
 * Linearly interpolates between two Integer values and rounds the result to the nearest int.
 */
package app.dashboard5;

import android.animation.TypeEvaluator;

public class IntegerEvaluator implements TypeEvaluator {
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Integer iStart = (Integer) startValue;
        Integer iEnd = (Integer) endValue;
        // Example: start 10, end 20 and fraction 0.25 give 12.5, which rounds to 13.
        float result = iStart + fraction * (iEnd - iStart);
        return Math.round(result);
    }
}
