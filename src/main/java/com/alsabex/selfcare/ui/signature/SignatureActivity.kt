/*
 * Builds its layout in code: a header, a drawing pad that takes the remaining height, and two
 * buttons of equal width. Each button sends its click to a listener object that holds the activity
 * and a case number. finishSignature sets the result and closes the screen. The pad keeps all
 * strokes in a single Path, which is redrawn on each invalidate. Its bitmap property draws the
 * current strokes off-screen for the result intent.
 */
package com.alsabex.selfcare.ui.signature

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.listeners.ViewClickHandler
import app.listeners3.ViewClickListener
import com.alsabex.selfcare.tw.R

/**
 * Signing pad for the port-in form, opened for a result by SignatureTile. "signature_header" is
 * shown above the pad. Confirm hands back the drawing under "signature_image" (RESULT_OK), or
 * RESULT_CANCELED when too little was drawn; Cancel hands back RESULT_CANCELED.
 */
class SignatureActivity : AppCompatActivity() {

    /**
     * Set at the start of onCreate. finishSignature reads the drawing from it.
     */
    lateinit var signatureView: SignatureView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        signatureView = SignatureView(this)
        val header = TextView(this)
        // If the extra is missing, the header is left empty.
        header.text = intent.getStringExtra("signature_header")
        val cancel = Button(this)
        cancel.setText(R.string.cancel)
        cancel.setOnClickListener(ViewClickListener(this, 8))
        val done = Button(this)
        done.setText(R.string.confirm)
        done.setOnClickListener(ViewClickHandler(this, 7))
        val buttons = LinearLayout(this)
        // Both buttons have width 0 and weight 1, so they split the row in half.
        buttons.addView(cancel, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        buttons.addView(done, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        val column = LinearLayout(this)
        column.orientation = LinearLayout.VERTICAL
        column.addView(header)
        // Height 0 with weight 1 gives the pad all the height that the header and buttons leave
        // free.
        column.addView(signatureView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        column.addView(buttons)
        setContentView(column)
    }

    /** Ends the pad with RESULT_OK when [signed], else RESULT_CANCELED. */
    fun finishSignature(signed: Boolean) {
        // The bitmap is drawn at this moment from the pad's current size and strokes, and it
        // travels in the intent as a Parcelable.
        if (signed) setResult(RESULT_OK, Intent().putExtra("signature_image", signatureView.bitmap))
        else setResult(RESULT_CANCELED)
        finish()
    }

    /** The pad: finger strokes are added to [path] and drawn in black on white. */
    class SignatureView(context: Context) : View(context) {

        @JvmField
        val path = Path()

        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            style = Paint.Style.STROKE
            // A 6 px stroke with round joins and caps keeps strokes smooth at corners and line
            // ends.
            strokeWidth = 6f
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
        }

        /** The drawing at the pad's size. */
        val bitmap: Bitmap
            get() {
                // Width and height are clamped to at least 1 because createBitmap throws on a size
                // of zero, which the view has before it is laid out.
                val bitmap = Bitmap.createBitmap(maxOf(width, 1), maxOf(height, 1), Bitmap.Config.ARGB_8888)
                // draw runs onDraw into the bitmap's canvas, so the image gets the white
                // background and the black strokes.
                draw(Canvas(bitmap))
                return bitmap
            }

        override fun onDraw(canvas: Canvas) {
            // Filling the canvas white first makes the exported bitmap opaque around the strokes.
            canvas.drawColor(Color.WHITE)
            canvas.drawPath(path, paint)
        }

        /**
         * The view handles touches itself without calling performClick.
         */
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // DOWN starts a new stroke where the finger lands, without joining it to the last
            // stroke. MOVE extends the stroke with straight segments. Other actions, such as UP,
            // skip the redraw but still return true.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> path.moveTo(event.x, event.y)
                MotionEvent.ACTION_MOVE -> path.lineTo(event.x, event.y)
                else -> return true
            }
            invalidate()
            // Returning true keeps the gesture, so the MOVE events that follow DOWN keep arriving
            // here.
            return true
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val NO_VALUE = 0
    }
}
