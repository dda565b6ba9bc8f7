/*
 * Single-method callback that hands implementers a PortInStatusModel result.
 */
package app.callbacks4

import com.alsabex.selfcare.data.model.PortInStatusModel

interface PortInStatusListener {
    fun onPortInStatus(result: PortInStatusModel)
}
