/*
 * Mutable holder for loyalty progress data plus an optional title and subtitle.
 */
package app.loyalty2

import com.alsabex.selfcare.noncircles.ui.velrivel.model.component.LoyaltyProgress

class LoyaltyProgressData {
    var progress: LoyaltyProgress.Data? = null

    var title: String? = null

    var subtitle: String? = null
}
