/*
 * Scans QR and CODE_39 barcodes with the camera and returns the first newly read text to the
 * caller. onCreate wires the decoder and the result callback and asks for camera permission if it
 * is missing. The callback beeps, shows the frame with the detected points drawn on it, then puts
 * the text in a "barcode_result" extra with RESULT_OK and finishes. Lifecycle calls pause and
 * resume the scanner, and New Relic tracing brackets onCreate and reports start and stop.
 */
package com.alsabex.selfcare.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.alsabex.selfcare.tw.R
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import app.splash.ActivityFinishListener
import app.splash.CameraPermissionListener
import java.util.Arrays

@Instrumented
class BarCodeCaptureActivity() : AppCompatActivity(), TraceFieldInterface {

    /**
     * onRequestPermissionsResult handles only this request code; any other code goes to super.
     */
    @JvmField val cameraPermissionRequestCode = 10201

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var beepManager: com.google.zxing.client.android.BeepManager
    lateinit var barcodeView: DecoratedBarcodeView
    /**
     * Starts empty. The callback ignores a result whose text equals this value, so the same code
     * read twice in a row is handled once.
     */
    var lastScannedText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("BarCodeCaptureActivity")
        // Try entering the trace once
        while (true) {
            try {
                // Only NoSuchFieldError is swallowed. Any other exception leaves
                // onCreate.
                TraceMachine.enterMethod(null, "BarCodeCaptureActivity#onCreate", null)
                break
            } catch (e: NoSuchFieldError) {
                break
            }
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.continuous_scan)
        val view = findViewById<View>(R.id.barcode_scanner)
        // The trace is exited before throwing, so a layout without barcode_scanner does not leave
        // the method trace open.
        if (view == null) {
            TraceMachine.exitMethod()
            throw NullPointerException("null cannot be cast to non-null type com.journeyapps.barcodescanner.DecoratedBarcodeView")
        }
        barcodeView = view as DecoratedBarcodeView
        // Only these two formats are given to the decoder factory.
        val formats: Collection<BarcodeFormat> = Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39)
        barcodeView.barcodeView?.decoderFactory = com.journeyapps.barcodescanner.DefaultDecoderFactory(formats)
        barcodeView.initializeFromIntent(intent)
        // Continuous decoding calls resultCallback for every read; triggerScan below switches to a
        // single decode with the same callback.
        barcodeView.decodeContinuous(resultCallback)
        beepManager = com.google.zxing.client.android.BeepManager(this)
        // When permission is missing, the scanner is resumed from onRequestPermissionsResult once
        // the user grants it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                cameraPermissionRequestCode
            )
        }
        TraceMachine.exitMethod()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The scanner view gets each key first; super handles the key only when the scanner does
        // not consume it.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        barcodeView.resume()

    }

    override fun onPause() {
        super.onPause()
        barcodeView.pause()
    }

    fun pause(view: View) {
        barcodeView.pause()
    }

    fun resume(view: View) {
        barcodeView.resume()
    }

    fun triggerScan(view: View) {
        barcodeView.decodeSingle(resultCallback)
    }

    val resultCallback: com.journeyapps.barcodescanner.BarcodeCallback = object : com.journeyapps.barcodescanner.BarcodeCallback {
        override fun barcodeResult(result: com.journeyapps.barcodescanner.BarcodeResult) {
            // Null text or the previous text skips everything below. Example: "ABC" is accepted,
            // and a second "ABC" that arrives before finish takes effect is ignored.
            if (result.text != null && !result.text.equals(lastScannedText)) {
                lastScannedText = result.text
                // Locks on beepManager so the check of isBeepEnabled and the beep happen together.
                synchronized(beepManager) {
                    if (beepManager.isBeepEnabled) {
                        beepManager.playBeepSoundAndVibrate()
                    }
                }
                // The cast throws if barcodePreview is missing or is not an ImageView.
                val imageView = findViewById<View>(R.id.barcodePreview) as ImageView
                var bitmap = result.bitmap
                val points = result.resultPoints
                // Draw the detected result points onto a copy of the scanned frame
                if (points != null && points.size > 0 && bitmap != null) {
                    // Draws onto a new ARGB_8888 bitmap of the same size, with the scanned frame
                    // copied in at the origin, so the frame from the result is not changed.
                    val annotated = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(annotated)
                    canvas.drawBitmap(bitmap, 0.0f, 0.0f, null)
                    val paint = Paint()
                    // As an ARGB int, -0x100 is 0xFFFFFF00, opaque yellow.
                    paint.color = -0x100
                    // Each point is drawn at half its coordinates, so a point at (200, 100) lands
                    // at (100, 50). Two points give one line of width 4. Four points on a UPC_A or
                    // EAN_13 result give two lines at the default stroke width. Any other count
                    // draws each non-null point with width 10.
                    if (points.size == 2) {
                        paint.strokeWidth = 4.0f
                        canvas.drawLine(points[0].x / 2, points[0].y / 2, points[1].x / 2, points[1].y / 2, paint)
                    } else if (points.size == 4 && (result.barcodeFormat === BarcodeFormat.UPC_A || result.barcodeFormat === BarcodeFormat.EAN_13)) {
                        canvas.drawLine(points[0].x / 2, points[0].y / 2, points[1].x / 2, points[1].y / 2, paint)
                        canvas.drawLine(points[2].x / 2, points[2].y / 2, points[3].x / 2, points[3].y / 2, paint)
                    } else {
                        paint.strokeWidth = 10.0f
                        for (point in points) {
                            if (point != null) {
                                canvas.drawPoint(point.x / 2.0f, point.y / 2.0f, paint)
                            }
                        }
                    }
                    // Without points or a bitmap, the original bitmap, which may be null, is shown
                    // unchanged.
                    bitmap = annotated
                }
                imageView.setImageBitmap(bitmap)
                // The result is set and the activity finishes straight after the preview is
                // updated.
                val intent = Intent()
                intent.putExtra("barcode_result", lastScannedText)
                setResult(RESULT_OK, intent)
                finish()
            }
        }

        // Candidate points found during scanning are ignored.
        override fun possibleResultPoints(resultPoints: List<com.google.zxing.ResultPoint>) {}


    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == cameraPermissionRequestCode) {
            // An empty grantResults array, as when the request is interrupted, counts as denied.
            val cameraPermissionGranted =
                grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

            if (cameraPermissionGranted) {
                barcodeView.resume()


            } else {
                // Because the dialog is cancelable, dismissing it invokes neither listener and
                // leaves the activity open without the camera.
                DialogBuilder(this, 0)
                    .setCancelable(true)
                    .setMessage(R.string.read_camera_permission_disabled)
                    .setPositiveButton(android.R.string.yes, CameraPermissionListener(this, this))
                    .setNegativeButton(android.R.string.no, ActivityFinishListener(this))
                    .create()
                    .show()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onStart() {
        super.onStart()
        // Tells New Relic's state monitor that this activity became visible; onStop reports the
        // matching stop.
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }

    /**
     * The trace handed in by the agent is ignored.
     */
    override fun _nr_setTrace(trace: Trace?) {}
}
