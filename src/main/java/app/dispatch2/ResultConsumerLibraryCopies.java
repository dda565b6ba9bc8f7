package app.dispatch2;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;

// Copy of a Firebase in-app-messaging internal merged into ResultConsumer by the shrinker (its default case);
// it uses classes of a library not served here, so it cannot compile; nothing in the app calls it.
final class ResultConsumerLibraryCopies {
    public final void accept(Object ex) {
        switch (this.caseId) {
            default: {
                final CampaignProto$ThickContent campaignProto$ThickContent = (CampaignProto$ThickContent) this.target;
                final Boolean b = (Boolean) ex;
                // Only vanilla and experimental payloads are logged; any other payload case logs
                // nothing. A null Boolean is printed as "null".
                if (campaignProto$ThickContent.G().equals(CampaignProto$ThickContent.PayloadCase.VANILLA_PAYLOAD)) {
                    a6.b_2.n(String.format("Already impressed campaign %s ? : %s", campaignProto$ThickContent.J().E(), b));
                }
                else if (campaignProto$ThickContent.G().equals(CampaignProto$ThickContent.PayloadCase.EXPERIMENTAL_PAYLOAD)) {
                    a6.b_2.n(String.format("Already impressed experiment %s ? : %s", campaignProto$ThickContent.E().E(), b));
                }
                return;
            }
        }
    }
}
