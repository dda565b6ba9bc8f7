package util

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

/** Saves images the app shares with other apps. */
object ImageFiles {

    /**
     * Stores [bitmap] as a PNG named [name] where the app shares its files from, as
     * [app.dashboard5.ShareImageUtils.saveBitmapToUri] does.
     */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap, name: String): Uri? =
        app.dashboard5.ShareImageUtils.saveBitmapToUri(context, bitmap, if (name.endsWith(".png", true)) name else "$name.png")

    /**
     * Copies the picked image at [uri] as a JPEG [name] into the app's folder [dir], decoded at
     * 1/[sampleSize] of its size; null when there is no context or it cannot be read or written.
     */
    @JvmStatic
    fun copyToFile(context: Context?, dir: String, name: String, uri: Uri, sampleSize: Int): java.io.File? {
        if (context == null) return null
        return try {
            val options = android.graphics.BitmapFactory.Options().apply { inSampleSize = sampleSize }
            val bitmap = context.contentResolver.openInputStream(uri)?.use {
                android.graphics.BitmapFactory.decodeStream(it, null, options)
            } ?: return null
            val folder = java.io.File(context.getExternalFilesDir(null) ?: context.filesDir, dir)
            if (!folder.exists() && !folder.mkdirs()) return null
            val file = java.io.File(folder, name)
            java.io.FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            file
        } catch (e: java.io.IOException) {
            null
        }
    }
}
