/*
 * Holds a VelriVelApi and a BillsApi so callers get both from one object.
 */
package velrivel.api

import bills.api.BillsApi
import com.alsabex.selfcare.noncircles.ui.velrivel.api.VelriVelApi

class VelriVelRepository(val api: VelriVelApi, val service: BillsApi)
