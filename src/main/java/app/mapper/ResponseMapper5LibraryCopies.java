package app.mapper;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;

import io.reactivex.Maybe;
import io.reactivex.internal.operators.maybe.MaybeEmpty;
import io.reactivex.internal.operators.maybe.MaybeJust;

// Copy of a Firebase in-app-messaging supported-layout filter merged into ResponseMapper5 by the shrinker (its former
// default branch); it uses obfuscated library internals, so it cannot compile; the app uses kinds 0 to 4 only.
final class ResponseMapper5LibraryCopies {
    public final Object apply(Object obj) {
        switch (0) {
            default:
                    // Returns a Maybe: it holds the content for the four layouts listed below and
                    // is empty for any other.
                    CampaignProto$ThickContent content = (CampaignProto$ThickContent) obj;
                    Maybe campaign;
                    // Only banner, image-only, modal and card contents are kept. Any other
                    // constant, including one added to the enum later, yields MaybeEmpty.
                    switch (content.C().G()) {
                        case BANNER:
                        case IMAGE_ONLY:
                        case MODAL:
                        case CARD:
                            campaign = new MaybeJust<>(content);
                            break;
                        default:
                            campaign = MaybeEmpty.INSTANCE;
                            break;
                    }
                    return campaign;
        }
    }
}
