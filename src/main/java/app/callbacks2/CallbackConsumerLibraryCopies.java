// Copy of the Firebase in-app-messaging campaign-cache consumer merged into CallbackConsumer by the shrinker;
// that library is not served here, so it cannot compile; no app code builds a CallbackConsumer with a mode above 21.
package app.callbacks2;

import campaign.CampaignHolder;

import campaignmodel.CampaignResponse;

/** CallbackConsumer.accept()'s former default branch. */
final class CallbackConsumerLibraryCopies {
    public final Object target = null;

    public final void accept(Object value) {
        switch (22) {
            // Stores the value as is, and a null value clears the campaign.
            default:
                ((CampaignHolder) this.target).campaign = (CampaignResponse) value;
                return;
        }
    }
}
