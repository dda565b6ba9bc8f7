package app.campaigns;

import java.io.File;
import java.util.concurrent.TimeUnit;

import androidx.room.RoomDatabase;

import addons.CampaignCache;
import campaigns.CampaignResponse;
import functions.Transform;
import inappmessaging.CampaignsController;
import inappmessaging.ValueHolder;
import inject.DeferredValue;
import inject.ResultFuture;

// Copies of Firebase In-App Messaging cache, injection and Room internals merged into MultiCallbackAdapter by the
// shrinker; they use internal members of libraries not served here, so they cannot compile; nothing in the app calls them.
final class MultiCallbackAdapterLibraryCopies implements CampaignCache.CacheCheck, Transform, DeferredValue.ResultAssigner {
    /**
     * Returns true while the response's expiry lies ahead; the cache file is consulted only when
     * expiry is 0. Example: expiry 0 and file written at T give true until T + 86,400,000 ms. With
     * expiry 0 and no file the result is true.
     */
    @Override
    public boolean isCacheStale(Object object) {
        CampaignsController controller = (CampaignsController) this.receiver;
        CampaignResponse response = (CampaignResponse) object;
        long expiry = response.getExpiryMillis();
        long now = controller.clock.now();
        File file = new File(controller.application.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
        if (expiry != 0L) {
            return now < expiry;
        }
        if (!file.exists()) {
            return true;
        }
        // Without an explicit expiry the cache file counts for one day after it was written.
        return now < TimeUnit.DAYS.toMillis(1L) + file.lastModified();
    }

    @Override
    public void assignFromSupplier(ResultFuture resultFuture) {
        ValueHolder holder = (ValueHolder) this.receiver;
        holder.value = resultFuture.get();
    }

    /**
     * Always returns null; the only effect is the call on the database.
     */
    @Override
    public Object apply(Object object) {
        RoomDatabase database = (RoomDatabase) this.receiver;
        database.i();
        return null;
    }
}
