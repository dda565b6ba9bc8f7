package util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

/** Saves images the app shares with other apps. */
object ImageFiles {

    /** Stores [bitmap] as a PNG named [name] in the shared images; null when it cannot be written. */
    @JvmStatic
    fun saveBitmap(context: Context, bitmap: Bitmap, name: String): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$name.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        val written = resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } ?: false
        return if (written) uri else null
    }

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
