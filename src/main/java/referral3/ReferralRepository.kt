/*
 * Requests the referral ranking page from ReferralApi as an Observable of ReferralSummary and
 * applies ObserveOnTransformer(0) before handing it to subscribers.
 */
package referral3

import app.dashboard5.ObserveOnTransformer
import io.reactivex.Observable
import data.referral.ReferralSummary
import referral2.ReferralApi

class ReferralRepository constructor(@JvmField val api: ReferralApi) {

    fun getReferralDetails(): Observable<ReferralSummary> {
        return api.getReferralRankingPage().compose(ObserveOnTransformer(0))
    }

}
