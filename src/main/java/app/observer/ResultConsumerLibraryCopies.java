/*
 * Runs a campaign response against the tracker held in target. While the tracker's b flag is
 * unset, each call counts up d when c is set, and from the fifth count clears c and passes
 * "fresh_install" with false to a.b. It then looks for a content entry in the response whose F()
 * is true. If one is found, it sets b and passes "test_device" with true to a.b. Later calls
 * return at once while b stays set.
 */
package app.observer;

import com.google.internal.firebase.inappmessaging.v1.CampaignProto$ThickContent;
import java.util.Iterator;

// Firebase in-app-messaging test-device helper merged into ResultConsumer by the shrinker (its former default
// branch); it uses obfuscated library internals, so it cannot compile; app code never builds ResultConsumer with it.
final class ResultConsumerLibraryCopies {
    public final Object target = null;

    public final void accept(Object obj) {
        boolean hasTestCampaign = false;
        // The switch on the constant 0 has only a default branch, so its body always runs.
        switch (0) {
            default:
                kv.f1_2 installTracker = (kv.f1_2) this.target;
                kw.e_2 campaignResponse = (kw.e_2) obj;
                if (!installTracker.b) {
                    if (installTracker.c) {
                        int installCount = installTracker.d + 1;
                        installTracker.d = installCount;
                        // With d at 3, a call makes it 4 and nothing more; with d at 4 it becomes
                        // 5, c is cleared, and no later call counts further.
                        if (installCount >= 5) {
                            installTracker.c = false;
                            installTracker.a.b("fresh_install", false);
                        }
                    }
                    // An empty list leaves hasTestCampaign false, so the method returns without
                    // touching b.
                    Iterator<CampaignProto$ThickContent> contentIterator = campaignResponse.F().iterator();
                    while (true) {
                        if (!contentIterator.hasNext()) {
                            break;
                        } else if (contentIterator.next().F()) {
                            hasTestCampaign = true;
                            break;
                        }
                    }
                    if (hasTestCampaign) {
                        installTracker.b = true;
                        installTracker.a.b("test_device", true);
                        a6.b_2.n("Setting this device as a test device");
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
