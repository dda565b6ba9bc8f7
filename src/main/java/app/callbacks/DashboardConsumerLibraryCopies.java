// Copy of the Firebase in-app-messaging campaign-fetch consumer merged into DashboardConsumer by the shrinker;
// that library is not served here, so it cannot compile; no app code builds a DashboardConsumer with a mode other than 0 to 1.
package app.callbacks;

import campaigns.CampaignResponse;

/** DashboardConsumer.accept()'s former default branch. */
final class DashboardConsumerLibraryCopies {
    public final void accept(Object obj) {
        switch (2){
            default:
                CampaignResponse campaignResponse = (CampaignResponse) obj;
        }
    }
}
