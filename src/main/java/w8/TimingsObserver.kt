package w8

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.eventbooking.EventDetails
import app.eventbooking.EventDetails.ShowTiming
import app.eventlisteners.ClickDispatcher
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.EventShowTimingsAdapter
import com.alsabex.selfcare.noncircles.ui.soltavia.ui.SelectEventTimingsFragment

/** Observer of the timing screen's view model; kind 3 lists the loaded show timings and arms the next button. */
class TimingsObserver(private val target: Any, private val kind: Int) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (kind) {
            3 -> (target as SelectEventTimingsFragment).apply {
                val timings = value as List<ShowTiming>
                if (timingsRecyclerView.layoutManager == null) timingsRecyclerView.layoutManager = LinearLayoutManager(context)
                timingsRecyclerView.adapter = EventShowTimingsAdapter(timings, this, timings.firstOrNull()?.title,
                    arguments?.getString("event_url"))
                // Next opens the picked timing's seat sections (ClickDispatcher case 0).
                nextBtn.setOnClickListener(ClickDispatcher(this, EventDetails(arguments?.getString("event_url"), timings), 0))
            }
        }
    }
}
