package imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import util.ImageFiles

/** Captures views as shareable images. */
object ViewImages {
    /** Draws [view] as it is laid out and saves it as a shared image; null without a context or size. */
    @JvmStatic
    fun saveViewAsImageUri(context: Context?, view: View): Uri? {
        if (context == null || view.width == 0 || view.height == 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return ImageFiles.saveBitmap(context, bitmap, "shared_${System.currentTimeMillis()}")
    }
}
