package bills.ui;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;

// Copy of a Firebase in-app-messaging internal merged into MappingFunction by the shrinker (its default kind);
// it uses classes of a library not served here, so it cannot compile; nothing in the app calls it.
final class MappingFunctionLibraryCopies {
    public final Object apply(Object obj) {
            CampaignProto$ThickContent campaignProto$ThickContent = (CampaignProto$ThickContent) owner;
            Boolean bool = (Boolean) obj;
            return campaignProto$ThickContent;
    }
}
