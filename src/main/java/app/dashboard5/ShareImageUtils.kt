package app.dashboard5

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

/** Saves a picture under the app's files and gives a content Uri that other apps may read. */
object ShareImageUtils {

    /** A ".png" name is saved as PNG, any other as JPEG; null without a context. */
    @JvmStatic
    fun saveBitmapToUri(context: Context?, bitmap: Bitmap, fileName: String): Uri? {
        if (context == null) return null
        val file = File(context.filesDir, fileName)
        val format = if (fileName.endsWith(".png", true)) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
        FileOutputStream(file).use { bitmap.compress(format, 100, it) }
        return FileProvider.getUriForFile(context, context.packageName + ".ui.profile.GenericFileProvider", file)
    }
    /**
     * A copy of [bitmap] with [text] drawn centred across it, its baseline at [heightFraction] of the
     * height, [textSizeSp] sp in [color]; an empty text leaves the copy plain.
     */
    @JvmStatic
    fun drawText(bitmap: Bitmap, text: String?, context: Context, heightFraction: Float, textSizeSp: Int, color: Int): Bitmap {
        val result = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        if (text.isNullOrEmpty()) return result
        val paint = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            textSize = textSizeSp * context.resources.displayMetrics.scaledDensity
            textAlign = android.graphics.Paint.Align.CENTER
        }
        android.graphics.Canvas(result).drawText(text, result.width / 2f, result.height * heightFraction, paint)
        return result
    }
}
