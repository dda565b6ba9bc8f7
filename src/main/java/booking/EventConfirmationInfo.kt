package booking

import android.os.Parcelable
import app.eventbooking.EventDetails.ShowTiming
import app.eventbooking.EventSeatMap
import app.eventbooking.SeatOfferData
import app.eventbooking.TicketType
import kotlinx.parcelize.Parcelize

/**
 * What the seat screen hands to the booking summary: the event and show picked, the seat category
 * and section, tickets per type, the seats held and the reservation they are held under.
 */
@Parcelize
data class EventConfirmationInfo(
    val productId: String?,
    val eventId: String?,
    val eventTitle: String?,
    val eventInfo: ShowTiming?,
    val seatCategory: EventSeatMap.Category?,
    val seatSection: EventSeatMap.Category.Section?,
    val ticketCounts: HashMap<TicketType, Int>?,
    val selectedSeatIds: ArrayList<Long>?,
    val selectedAddOnIds: ArrayList<Long>?,
    val seatAssignments: SeatOfferData.OfferedSet?,
    val bookingReference: String?
) : Parcelable {
    /** The section the seats are held in. */
    val seatAreaId: String? get() = seatSection?.id
}
