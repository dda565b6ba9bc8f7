package app.observer;

import android.text.TextUtils;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

// Copy of Firebase in-app-messaging trigger collection merged into StateConsumer's default branch by the shrinker;
// it uses obfuscated/internal library members, so it cannot compile; nothing in the app builds StateConsumer with that kind.
final class StateConsumerLibraryCopies {
    public void accept(Object target, Object obj) {
        Object thisTarget = target;
                kv.b_2 triggerManager = (kv.b_2) thisTarget;
                kw.e_2 campaignResponse = (kw.e_2) obj;
                // This throws NullPointerException on a null target before any work is done.
                Objects.requireNonNull(triggerManager);
                // The set counts a trigger name once even if several campaigns use it. Empty names
                // are skipped.
                HashSet<String> hashSet = new HashSet<>();
                Iterator<CampaignProto$ThickContent> contentIterator = campaignResponse.F().iterator();
                while (contentIterator.hasNext()) {
                    Iterator<av.g_2> triggerIterator = contentIterator.next().I().iterator();
                    while (triggerIterator.hasNext()) {
                        av.g_2 trigger = triggerIterator.next();
                        if (!TextUtils.isEmpty(trigger.C().D())) {
                            hashSet.add(trigger.C().D());
                        }
                    }
                }
                // This only logs. The set passed to c.a is not reduced here, so 60 distinct names
                // are logged once and all 60 are passed on.
                if (hashSet.size() > 50) {
                    a6.b_2.n("Too many contextual triggers defined - limiting to 50");
                }
                hashSet.toString();
                triggerManager.c.a(hashSet);
                return;
    }
}
