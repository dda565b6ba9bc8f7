/*
 * Span that applies a fixed Typeface both when the text it covers is measured and when it is
 * drawn.
 */
package expandable

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

  /**
   * Setting the typeface during measurement as well keeps text metrics in line with the drawn
   * glyphs.
   */
  override fun updateMeasureState(p: TextPaint) {
    p.typeface = typeface
  }

  override fun updateDrawState(tp: TextPaint) {
    tp.typeface = typeface
  }

}
