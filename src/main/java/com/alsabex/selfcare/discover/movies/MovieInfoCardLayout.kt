/*
 * Shows one movie in a card: title, star rating, per-site rating cards, a description cut to a few
 * lines with a clickable label, and a trailer player that opens on tap. The host sets the
 * lifecycle and listener, then calls setMovieInfo, which stores the movie, removes the loading
 * shimmer and fills the views. Tapping the trailer button grows the YouTube player with a height
 * animation and hands the trailer URL to the listener. Truncation waits for layout: a global
 * layout listener reads the measured lines, rewrites the text with the label and attaches a
 * ReadMoreSpan to it.
 */
package com.alsabex.selfcare.discover.movies

import analytics.AnalyticsLogger
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.Lifecycle
import com.alsabex.selfcare.tw.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import app.movies.MovieShowtimesState
import app.observer.MovieCardAnimationListener
import app.observer.PlayerInitListener
import app.observer.ReadMoreSpan
import observer.ResizeAnimation
import specs.ProductSpecs
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import app.dashboard5.ViewUtils

class MovieInfoCardLayout(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    private var movieCardListener: MovieCardListener? = null
    /**
     * Set only by setMovieInfo; reading it before then, for example through a trailer tap, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var movieDetails: MovieShowtimesState.MovieInfo
    /**
     * Must be set before setMovieInfo, because that is where the player is added as an observer;
     * while null, that step is skipped.
     */
    var lifecycle: Lifecycle? = null
    val titleView: TextView
    private val ratingBar: RatingBar
    private val descriptionView: TextView
    private val playTrailerView: View
    private val youtubePlayerView: YouTubePlayerView
    private val ratingLayout: LinearLayout
    var disposables: YouTubePlayer? = null
    private val shimmerLayout: ShimmerFrameLayout


    companion object {
        private const val DEFAULT_POSITION = 0

        /**
         * Makes the player visible and passes the trailer URL to the listener when both exist,
         * then grows the player's height from 0 to videoHeight over 300 ms.
         */
        fun onPlayTrailerClicked(infoCardLayout: MovieInfoCardLayout, view: View) {
            infoCardLayout.youtubePlayerView.visibility = View.VISIBLE
            infoCardLayout.movieDetails.trailerUrl?.let {
                infoCardLayout.movieCardListener?.playTrailer(it)
            }
            val anim = ResizeAnimation(infoCardLayout.youtubePlayerView, 0, infoCardLayout.videoHeight)

            anim.duration = 300L
            anim.setAnimationListener(MovieCardAnimationListener(infoCardLayout))


            infoCardLayout.youtubePlayerView.startAnimation(anim)
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_movie_info_card, this)
        titleView = findViewById(R.id.movieNameTV)
        val watchListCheckBox: AppCompatCheckBox =
            findViewById(R.id.movie_interest_checkbox)
        ratingBar = findViewById(R.id.ratingBar)
        descriptionView = findViewById(R.id.movieDescriptionTV)
        playTrailerView = findViewById(R.id.playTrailerView)
        youtubePlayerView = findViewById(R.id.youtubeVideoView)
        ratingLayout = findViewById(R.id.ratingLayout)
        val rottenTomatoRating: SiteRatingCard = findViewById(R.id.rottenTomatoRating)
        val imdbRating: SiteRatingCard = findViewById(R.id.imdbRating)
        val metaCritic: SiteRatingCard = findViewById(R.id.metaCriticRating)
        shimmerLayout= findViewById(R.id.shimmerLayout)

        playTrailerView.setOnClickListener {
            onPlayTrailerClicked(this, it)

        }
        youtubePlayerView.getYouTubePlayerWhenReady(
            ProductSpecs(this)
        )
        youtubePlayerView.addYouTubePlayerListener(
            PlayerInitListener(this)
        )

    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    private val videoHeight: Int
        get() = resources.getDimensionPixelSize(R.dimen.increment_2)

    fun setLifeCycleOwner(lifecycle: Lifecycle) {
        this.lifecycle = lifecycle
    }

    fun setMovieCardListener(movieInfoCardListener: MovieCardListener) {
        this.movieCardListener = movieInfoCardListener
    }

    fun interface MovieCardListener {
        fun playTrailer(trailerUrl: String)
    }

    fun setMovieInfo(movieDetails: MovieShowtimesState.MovieInfo) {
        this.movieDetails = movieDetails
        setTitle(movieDetails.title)

        shimmerLayout.stopShimmer()
        shimmerLayout.visibility=View.GONE
        descriptionView.text = this.movieDetails.description
        // Cuts the description to 3 lines once it is laid out, with the label taken from the
        // string resource and drawn emphasized.
        truncateDescription(descriptionView, 3, context.resources.getString(R.string.lab_view_more), true)


        // Null and empty trailer URLs both hide the button, so the trailer tap is only offered for
        // movies that have a URL.
        playTrailerView.visibility =
            if (this.movieDetails.trailerUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        ratingBar.visibility = VISIBLE

        // A null list or one without a "star_rating" entry falls back to 0 and hides the bar.
        val starRating = this.movieDetails.ratings?.firstOrNull {
            it.site == "star_rating"
        }?.rating ?: {
            ratingBar.visibility = GONE
            0f
        }.invoke()
        ratingBar.rating = starRating
        lifecycle?.addObserver(youtubePlayerView)

        // ratingLayout shows for any non-null list, even one holding only the star rating entry.
        if (this.movieDetails.ratings == null) {
            ratingLayout.visibility = GONE
        } else ratingLayout.visibility =VISIBLE

            // Each entry fills the child at the same index in ratingLayout, so the layout's child
            // order must follow the list order; the star rating entry keeps its index but leaves
            // that child untouched.
            this.movieDetails.ratings?.forEachIndexed { index, movieRating ->
                if (movieRating.site != "star_rating") {
                    (ratingLayout.getChildAt(index) as SiteRatingCard).apply {
                        visibility = VISIBLE
                        setRatingSite(movieRating.site)
                        setRatingDescription(movieRating.description)
                    }

                }
            }
    }

    abstract class ClickableTextSpan(var emphasized: Boolean) : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = emphasized
            ds.isFakeBoldText = emphasized
            ds.color = Color.parseColor("#FFFFFF")
        }
    }

    /**
     * Only the first call stores the text in the tag, so the tag keeps the full description even
     * after the view shows the cut version. The cut itself runs in ReadMoreLayoutListener because
     * line ends are only known after layout.
     */
    fun truncateDescription(scndTV: TextView, position: Int, text: String, emphasized: Boolean) {
        if (scndTV.tag == null) {
            scndTV.tag = scndTV.text
        }
        scndTV.viewTreeObserver.addOnGlobalLayoutListener(
            ReadMoreLayoutListener(scndTV, position, text, emphasized, this)
        )
    }

    /**
     * Returns a new two-element array with the title's x and y on screen, which is only meaningful
     * once the card is laid out.
     */
    val headerPosition: IntArray
        get() {
            val point = IntArray(2)
            titleView.getLocationOnScreen(point)
            return point
        }

    // Cuts the text after the given line and appends the label as a clickable span
    class ReadMoreLayoutListener(
        private val textView: TextView,
        private val position: Int,
        private val text: String,
        private val expanded: Boolean,
        private val cardLayout: MovieInfoCardLayout
    ) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            val observer = textView.viewTreeObserver
            val currentLayout = textView.layout ?: return
            val correctEllipse: Int = if (position == DEFAULT_POSITION) {
                currentLayout.getLineEnd(0) - text.length + 1
            } else if (position > DEFAULT_POSITION && textView.lineCount > position) {
                currentLayout.getLineEnd(position - 1) - text.length + 1
            } else if (!expanded) {
                currentLayout.getLineEnd(currentLayout.lineCount - 1)
            } else {
                // If the text already fits, the listener is removed and the text is left as it is.
                observer.removeOnGlobalLayoutListener(this)
                return
            }

            // A non-positive cut returns without removing the listener, so the next layout pass
            // tries again.
            if (correctEllipse <= 0) {
                return
            }
            val s: CharSequence = textView.text
            val sProper = s.subSequence(0, correctEllipse)
            val finalText = StringBuilder()
                .append(sProper)
                .append(" ")
                .append(text)

            textView.text = finalText

            // LinkMovementMethod is what lets taps on the ClickableSpan reach ReadMoreSpan.
            textView.movementMethod = LinkMovementMethod.getInstance()
            // The text is passed through AnalyticsLogger.fromHtml and the label is searched for
            // again in the result, so if that step alters the label, no span is added.
            val span = AnalyticsLogger.fromHtml(textView.text.toString())

            val builder = SpannableStringBuilder(span)

            val fullText = span
                .toString()

            if (fullText.contains(text)) {
                addClickablePart(builder, fullText, text, expanded)
            }
            textView.setText(builder, TextView.BufferType.SPANNABLE)

            observer.removeOnGlobalLayoutListener(this)
        }

        private fun addClickablePart(
            str: SpannableStringBuilder,
            text: String,
            readMore: String,
            emphasized: Boolean,
        ) {
            val ssb = str
            val readMoreSpan = ReadMoreSpan(cardLayout,textView, emphasized)
            // The span covers the first occurrence of the label in the full text, so if the
            // description already contains the label earlier, that occurrence gets the span.
            ssb.setSpan(
                readMoreSpan,
                text.indexOf(readMore),
                text.indexOf(readMore) + readMore.length, 0
            )
        }
    }
}
