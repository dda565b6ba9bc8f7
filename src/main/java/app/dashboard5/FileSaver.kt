package app.dashboard5

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/** Copies a picked file (profile image or document) into the app's own storage before upload. */
object FileSaver {

    /** Decodes the image at [uri], down-sampled by [sampleSize] (1 = full size), and saves it as JPEG. */
    @JvmStatic
    fun saveImage(context: Context, dirPath: String, fileName: String, uri: Uri, sampleSize: Int): File {
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        val bitmap = context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IOException("Cannot decode image $uri")
        val file = targetFile(context, dirPath, fileName)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    /** Copies the bytes at [uri] unchanged. */
    @JvmStatic
    fun saveDocument(context: Context, dirPath: String, fileName: String, uri: Uri): File {
        val file = targetFile(context, dirPath, fileName)
        val input = context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")
        input.use { inp -> FileOutputStream(file).use { inp.copyTo(it) } }
        return file
    }

    private fun targetFile(context: Context, dirPath: String, fileName: String): File {
        val dir = File(context.filesDir, dirPath)
        if (!dir.exists() && !dir.mkdirs()) throw IOException("Cannot create $dir")
        return File(dir, fileName)
    }
}
