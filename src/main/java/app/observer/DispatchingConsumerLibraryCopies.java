package app.observer;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;

import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable;

import java.util.HashSet;
import java.util.Objects;

// Copy of Firebase in-app-messaging impression-store code merged into DispatchingConsumer's default branch by the shrinker;
// it uses obfuscated/internal library members, so it cannot compile; nothing in the app builds DispatchingConsumer with that kind.
final class DispatchingConsumerLibraryCopies {
    public void accept(Object thisTarget, Object o) {
                final kv.j0_2 target = (kv.j0_2) thisTarget;
                final kw.e_2 campaignResponse = (kw.e_2) o;
                final kv.z store = target.g;
                // Throws NullPointerException when the store field is unset.
                Objects.requireNonNull(store);
                final HashSet<String> payloads = new HashSet<>();
                for (CampaignProto$ThickContent next : campaignResponse.F()) {
                    // Vanilla payloads take D() from J(), and all others take it from E(). The set
                    // keeps each value only once.
                    payloads.add(next.G().equals(CampaignProto$ThickContent.PayloadCase.VANILLA_PAYLOAD) ? next.J().D() : next.E().D());
                }
                payloads.toString();
                // The store is combined with kv.x_2, which receives the collected payloads.
                new MaybeFlatMapCompletable<>(store.a().c(kv.z.c), new kv.x_2(store, payloads)).i();
                return;
    }
}
