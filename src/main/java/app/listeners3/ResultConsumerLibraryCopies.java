package app.listeners3;

// Copy of Firebase in-app-messaging's fetch logging merged into ResultConsumer by the shrinker (default kind);
// it uses a library type the app build doesn't have, so it cannot compile; nothing in the app calls it.
final class ResultConsumerLibraryCopies {
    public final void accept(Object value) {
      switch (this.kind) {
         default:
            CampaignResponse response = (CampaignResponse) value;
            // Locale.US keeps the digits ASCII whatever the device locale. For example, 3 messages
            // gives "Successfully fetched 3 messages from backend".
            String message = String.format(Locale.US, "Successfully fetched %d messages from backend", response.getMessages().size());
            AnalyticsLogger.log(message);
            return;
      }
    }
}
