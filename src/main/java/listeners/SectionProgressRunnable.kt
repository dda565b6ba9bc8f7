package listeners

import com.alsabex.commonui.views.SectionProgressView

/** Splits a section progress bar into [sections] steps and fills the first [level] once it runs. */
class SectionProgressRunnable(
    private val view: SectionProgressView,
    private val sections: Int,
    private val level: Int
) : Runnable {

    override fun run() {
        view.segmentCount = sections
        view.setProgress(level)
    }
}
