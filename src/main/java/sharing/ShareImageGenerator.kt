package sharing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/** Builds the images the app shares to Instagram: a background with the share text drawn over it. */
class ShareImageGenerator {
    companion object {
        /**
         * The asset [backgroundAsset] (a plain white story-sized image when the app has no such asset)
         * with [text] centred on it; null without a context.
         */
        fun createShareImage(context: Context?, backgroundAsset: String, text: String?): Bitmap? {
            context ?: return null
            val background = runCatching { context.assets.open(backgroundAsset).use { BitmapFactory.decodeStream(it) } }.getOrNull()
            val bitmap = background?.copy(Bitmap.Config.ARGB_8888, true)
                ?: Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.BLACK
                textSize = bitmap.width / 20f
                textAlign = Paint.Align.CENTER
            }
            Canvas(bitmap).drawText(text.orEmpty(), bitmap.width / 2f, bitmap.height / 2f, paint)
            return bitmap
        }
    }
}
