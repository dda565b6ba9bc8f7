package app.callbacks6;

import kv.CampaignHolder;
import kv.CampaignItem;

// Copy of Firebase in-app-messaging's campaign-cache reset merged into ResultConsumer by the shrinker (default
// case); it uses library internals the app build doesn't have, so it cannot compile; nothing in the app builds that case.
final class ResultConsumerLibraryCopies {
    public void accept(Object p) {
        switch (caseIndex) {
            default: {
                CampaignHolder this0 = (CampaignHolder) owner;
                Throwable throwable = (Throwable) p;
                // Any error, whatever its type, resets campaigns to az.b_2.r.
                this0.campaigns = (io.reactivex.Maybe<CampaignItem>) (io.reactivex.Maybe) io.reactivex.internal.operators.maybe.MaybeEmpty.r;
                break;
            }
        }
    }
}
