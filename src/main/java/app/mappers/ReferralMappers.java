package app.mappers;

import data.referral.ReferralSummary;
import io.reactivex.functions.Function;

/** Maps of the referral replies. */
public final class ReferralMappers {
    private ReferralMappers() {
    }

    /** The text shared with the referral code: the code summary's referral text and link. */
    public static final Function<ReferralSummary, String> SHARE_DETAILS = summary -> {
        ReferralSummary.ReferralCodeSummary code = summary.getReferralCodeSummary();
        String link = code.getReferralLink();
        return link == null || link.isEmpty() ? code.getReferralText() : code.getReferralText() + " " + link;
    };
}
