/*
 * Composes a 1080×1920 story picture when Glide delivers the bitmap: a background fill, the image
 * scaled and centred, an optional caption, then a save and hand-off to Instagram. The loaded
 * bitmap is never stored, so onLoadCleared has nothing to do.
 */
package share

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.fragment.app.FragmentActivity
import app.dashboard5.ShareImageUtils
import app.util.AppUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target for the referral Instagram story: draws the loaded image ([ratio] of the story's
 * width) on a [bgColor] (hex, with or without "#") background with [text] under it, saves the
 * story picture and hands it to Instagram's add-to-story intent.
 */
class ShareImageTarget(
    private val ratio: Double,
    private val bgColor: String,
    private val text: String?,
    private val activity: FragmentActivity
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val story = Bitmap.createBitmap(STORY_WIDTH, STORY_HEIGHT, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(story)
        canvas.drawColor(Color.parseColor(if (bgColor.startsWith("#")) bgColor else "#$bgColor"))
        // Ratio is capped at 1, and zero or a negative value falls back to full width; for
        // example, ratio 0.8 gives 1080 × 0.8 = 864.
        val width = (STORY_WIDTH * (if (ratio > 0) ratio.coerceAtMost(1.0) else 1.0)).toInt().coerceAtLeast(1)
        // Height keeps the source aspect ratio, multiplied in Long before dividing; a 400×300
        // source at width 864 gives 864 × 300 / 400 = 648.
        val height = (width.toLong() * resource.height / resource.width.coerceAtLeast(1)).toInt().coerceAtLeast(1)
        // The image is centred vertically, or pinned to the top when it is taller than the story.
        val top = ((STORY_HEIGHT - height) / 2f).coerceAtLeast(0f)
        canvas.drawBitmap(Bitmap.createScaledBitmap(resource, width, height, true), (STORY_WIDTH - width) / 2f, top, null)
        if (!text.isNullOrEmpty()) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                textSize = 56f
                textAlign = Paint.Align.CENTER
            }
            // The caption's baseline sits 120px below the image, but never lower than 60px above
            // the story's bottom edge.
            canvas.drawText(text, STORY_WIDTH / 2f, (top + height + 120f).coerceAtMost(STORY_HEIGHT - 60f), paint)
        }
        // When saving yields no URI, nothing is shared.
        ShareImageUtils.saveBitmapToUri(activity, story, "instagram_story_sharing.jpg")
            ?.let { AppUtils.shareToInstagramStory(activity, it) }
    }

    override fun onLoadCleared(placeholder: Drawable?) {}

    private companion object {
        const val STORY_WIDTH = 1080
        const val STORY_HEIGHT = 1920
    }
}
