package orderdetails

import base.ResultViewModel
import orderdetailsmodel.OrderDetails
import spheremodel.UserDetails

/** The order details screen's view model: the loaded order's parts and the Success result wrapping it. */
class OrderDetailsViewModel : ResultViewModel() {
    @JvmField var orderInfo: String? = null
    @JvmField var extraInfo: String? = null
    @JvmField var userDetails: UserDetails? = null

    sealed class Response {
        class Loaded(@JvmField val order: OrderDetails) : Response()
    }
}
