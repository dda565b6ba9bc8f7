/*
 * Shows the open-source notices as one scrolling text. onCreateView walks licenseList in order.
 * For each group it writes one link per library, followed by the full license text read line by
 * line from a raw resource. The groups are joined into one string, passed through
 * AnalyticsLogger.fromHtml, and set on a TextView whose links can be tapped. licenseList is a
 * property initialised with the fragment, so it is ready before onCreateView runs.
 */
package app.callbacks5

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import analytics.AnalyticsLogger
import app.licenses.Library
import app.licenses.LicenseGroup
import com.alsabex.selfcare.AmApplication
import com.alsabex.selfcare.licenses.License
import com.alsabex.selfcare.tw.R
import com.alsabex.selfcare.ui.fragment.BaseFragment
import java.io.BufferedReader
import java.io.InputStreamReader

class SoftwareLicenseFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_about_softwarelicense, container, false)
        val builder = StringBuilder()
        for (licenseGroup in licenseList) {
            // Without a context no raw resource can be opened, so every group is skipped and the
            // text stays empty.
            val context = context ?: continue

            val textBuilder = StringBuilder()
            licenseGroup.libraries.forEach {
                // Each library becomes an anchor followed by two newlines. With two libraries the
                // group starts with the first anchor, two newlines, the second anchor and two
                // newlines, and then the license follows.
                textBuilder.append("<a href='${it.url}'>${it.name}</a>")
                textBuilder.append('\n')
                textBuilder.append('\n')
            }

            BufferedReader(InputStreamReader(context.resources.openRawResource(licenseGroup.license.getLicenseResId()))).let {
                var line = it.readLine()
                while (line != null) {
                    // readLine strips line endings, so one newline is put back after each line.
                    textBuilder.append(line).append('\n')
                    line = it.readLine()
                }
                it.close()
            }

            builder.append(textBuilder.toString())
            // Two more newlines separate one group's license text from the next group's links.
            builder.append("\n\n")
        }

        view.findViewById<TextView>(R.id.fragment_about_softwarelicense_text).run {
            isClickable = true
            // Lets link spans in the resulting text respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            text = AnalyticsLogger.fromHtml(builder.toString())
        }

        return view

    }

    override fun getToolbarTitle(): String =
        AmApplication.instance.getString(R.string.screen_about_software_licenses)

    override fun getScreenTag(): String = "AboutSoftwareLicenseFragment"

    override fun getInitialMessage(): String = "About - Software License"

    /**
     * Each group pairs one License, whose getLicenseResId gives the raw resource read above, with
     * the libraries listed under it; groups appear on screen in this order.
     */
    private val licenseList = listOf(
        LicenseGroup(
            License.APACHE_LICENSE_V2_0, listOf(
                Library("Glide", "https://github.com/bumptech/glide"),
                Library("OkHttp", "https://github.com/square/okhttp"),
                Library("Gson", "https://github.com/google/gson"),
                Library("Retrofit", "https://github.com/square/retrofit"),
                Library("Koin", "https://github.com/InsertKoinIO/koin"),
                Library("Timber", "https://github.com/JakeWharton/timber"),
                Library("Android PdfViewer", "https://github.com/barteksc/AndroidPdfViewer"),
                Library("RxJava", "https://github.com/ReactiveX/RxJava"),
                Library("ZXing Android Embedded", "https://github.com/journeyapps/zxing-android-embedded")
            )
        ),
        LicenseGroup(
            License.MIT_LICENSE_MOCKITO, listOf(
                Library("Mockito", "https://github.com/mockito/mockito")
            )
        ),
        LicenseGroup(
            License.MIT_LICENSE_YOUTUBE_PLAYER, listOf(
                Library("Android Youtube Player", "https://github.com/PierfrancescoSoffritti/android-youtube-player")
            )
        ),
        LicenseGroup(
            License.BSD_LICENSE_SHIMMER, listOf(
                Library("Shimmer", "https://github.com/facebook/shimmer-android")
            )
        )
    )
}
